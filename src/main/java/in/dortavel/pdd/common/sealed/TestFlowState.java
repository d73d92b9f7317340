/*
 * Closed set of test-flow states, each a singleton that exposes a mode string and a type string.
 * The base class keeps instance fields for both, defaulting to empty. Each nested state overrides
 * the getters and setters to use static fields of its own class, so a value set on a state is seen
 * by all its users. AutomateFlow starts as automated_box with type screen, WithoutSocketFlow as
 * secondary_wos with type screen, and NotDetected with both empty. toString returns the state's
 * simple name.
 */
package in.dortavel.pdd.common.sealed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract class TestFlowState {
    /**
     * Backing values for the base accessors; the three nested states override all four accessors
     * and keep their values in static fields instead.
     */
    @Keep
    @NotNull
    private String mode = "";
    @Keep
    @NotNull
    private String type = "";

    /**
     * Ignores the marker and forwards to the private constructor. The nested states reach the base
     * through this constructor by passing null, since the no-arg constructor is private.
     */
    public TestFlowState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @NotNull
    public String getMode() {
        return this.mode;
    }

    public void setMode(@NotNull String str) {
        this.mode = str;
    }

    @NotNull
    public String getType() {
        return this.type;
    }

    public void setType(@NotNull String str) {
        this.type = str;
    }

    private TestFlowState() {
    }

    @Keep
    public static final class AutomateFlow extends TestFlowState {
        @NotNull
        public static final AutomateFlow INSTANCE = new AutomateFlow();
        /**
         * Static, so setMode or setType on this state changes the value process-wide for every
         * user of INSTANCE.
         */
        @NotNull
        private static String mode = "automated_box";
        @NotNull
        private static String type = "screen";

        private AutomateFlow() {
            super(null);
        }

        @Override
        @NotNull
        public String getMode() {
            return mode;
        }

        @Override
        public void setMode(@NotNull String str) {
            mode = str;
        }

        @Override
        @NotNull
        public String getType() {
            return type;
        }

        @Override
        public void setType(@NotNull String str) {
            type = str;
        }

        /**
         * Equality is by class alone, and the fixed hashCode below matches it: any two
         * AutomateFlow objects are equal and hash alike.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AutomateFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1023831590;
        }

        @Override
        @NotNull
        public String toString() {
            return "AutomateFlow";
        }
    }

    @Keep
    public static final class NotDetected extends TestFlowState {
        @NotNull
        public static final NotDetected INSTANCE = new NotDetected();
        /**
         * Starts empty, the same as the base defaults.
         */
        @NotNull
        private static String mode = "";
        @NotNull
        private static String type = "";

        private NotDetected() {
            super(null);
        }

        @Override
        @NotNull
        public String getMode() {
            return mode;
        }

        @Override
        public void setMode(@NotNull String str) {
            mode = str;
        }

        @Override
        @NotNull
        public String getType() {
            return type;
        }

        @Override
        public void setType(@NotNull String str) {
            type = str;
        }

        /**
         * Same class-only equality as AutomateFlow, with its own fixed hash.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotDetected)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1847965213;
        }

        @Override
        @NotNull
        public String toString() {
            return "NotDetected";
        }
    }

    @Keep
    public static final class WithoutSocketFlow extends TestFlowState {
        @NotNull
        public static final WithoutSocketFlow INSTANCE = new WithoutSocketFlow();
        @NotNull
        private static String mode = "secondary_wos";
        @NotNull
        private static String type = "screen";

        private WithoutSocketFlow() {
            super(null);
        }

        @Override
        @NotNull
        public String getMode() {
            return mode;
        }

        @Override
        public void setMode(@NotNull String str) {
            mode = str;
        }

        @Override
        @NotNull
        public String getType() {
            return type;
        }

        @Override
        public void setType(@NotNull String str) {
            type = str;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WithoutSocketFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1207444527;
        }

        @Override
        @NotNull
        public String toString() {
            return "WithoutSocketFlow";
        }
    }
}
