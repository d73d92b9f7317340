/*
 * Models five fixed integration environments, Stage, Beta, Prod, TTL and AUTOMATION, as nested
 * subclasses of an abstract base. Each subclass has a private constructor and exposes a single
 * INSTANCE. Each behaves like a value: equals accepts any object of the same class, hashCode
 * returns a fixed per-class constant, and toString returns the class name. Callers can therefore
 * compare environments with equals or by type.
 */
package in.dortavel.diagno.core.utils;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract class DiagnoIntegrationEnvironment  {
    /**
     * This is a singleton: the private constructor leaves INSTANCE as the only Stage object.
     */
    @Keep public static final class Stage extends DiagnoIntegrationEnvironment {

        @NotNull public static final Stage INSTANCE = new Stage();

        private Stage() {
        }

        /**
         * Matching is by type rather than identity, so any Stage equals INSTANCE. hashCode stays
         * consistent with this because every Stage returns the same constant.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof Stage;
        }

        @Override
        public int hashCode() {
            return 1306767955;
        }

        @Override
        @NotNull
        public String toString() {
            return "Stage";
        }
    }

    /**
     * Follows the same singleton, equality and hashCode pattern as Stage.
     */
    @Keep
    public static final class Beta extends DiagnoIntegrationEnvironment {

        @NotNull
        public static final Beta INSTANCE = new Beta();

        private Beta() {
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof Beta;
        }

        @Override
        public int hashCode() {
            return 318728187;
        }

        @Override
        @NotNull
        public String toString() {
            return "Beta";
        }
    }

    /**
     * Follows the same singleton, equality and hashCode pattern as Stage.
     */
    @Keep public static final class Prod extends DiagnoIntegrationEnvironment {

        @NotNull public static final Prod INSTANCE = new Prod();

        private Prod() {
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof Prod;
        }

        @Override
        public int hashCode() {
            return 319157602;
        }

        @Override
        @NotNull
        public String toString() {
            return "Prod";
        }
    }

    /**
     * Follows the same singleton, equality and hashCode pattern as Stage.
     */
    @Keep public static final class TTL extends DiagnoIntegrationEnvironment {

        @NotNull public static final TTL INSTANCE = new TTL();

        private TTL() {
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof TTL;
        }

        @Override
        public int hashCode() {
            return -1375175039;
        }

        @Override
        @NotNull
        public String toString() {
            return "TTL";
        }
    }

    /**
     * Follows the same singleton, equality and hashCode pattern as Stage.
     */
    @Keep public static final class AUTOMATION extends DiagnoIntegrationEnvironment {

        @NotNull public static final AUTOMATION INSTANCE = new AUTOMATION();

        private AUTOMATION() {
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof AUTOMATION;
        }

        @Override
        public int hashCode() {
            return -1316191550;
        }

        @Override
        @NotNull
        public String toString() {
            return "AUTOMATION";
        }
    }

    /**
     * The constructor is private, so only classes nested in this one can extend it, which keeps
     * the set of environments closed at these five.
     */
    private DiagnoIntegrationEnvironment() {
    }
}
