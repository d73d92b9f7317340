/*
 * Turns the string id of an inline test-list entry into its enum constant, which carries the view
 * type. Both getters come from TestTypeInterface. The static findViewTypeById only hands the
 * lookup to the Companion's scan.
 */
package in.dortavel.diagno.core.data.types;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The inline entries of a test list: the help row (view type 4) and the popup (view type 5,
 * which the list shows with the plain holder).
 */
@Keep
public enum InlineTestType implements TestTypeInterface {
    INLINE_HELP("inline_help", 4),
    INLINE_POPUP("inline_popup", 5);

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private final String id;
    private final int viewType;

    public static final class Companion {
        @Keep
        @Nullable
        public final InlineTestType findViewTypeById(@Nullable String id) {
            // Scans both constants in declaration order. equals is called on the constant's id, so
            // a null id cannot throw; it matches nothing, and null is returned like any unknown
            // id.
            for (InlineTestType testType : InlineTestType.values()) {
                if (testType.id.equals(id)) {
                    return testType;
                }
            }
            return null;
        }
    }

    InlineTestType(@NotNull String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Keep
    @Nullable
    public static InlineTestType findViewTypeById(@Nullable String id) {
        return Companion.findViewTypeById(id);
    }
}
