/*
 * Lists the four capture test kinds, each pairing a string id with an integer view type, and looks
 * them up in either direction. The enum's static lookup methods forward to the Companion instance,
 * which walks the cached entries list in declaration order and returns the first match or null.
 * Both lookups are linear scans over the four constants, so their cost grows with each constant
 * added.
 */
package in.dortavel.diagno.capture.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum CaptureTestType implements TestTypeInterface {
    /**
     * View types 900 to 903 are distinct and so are the ids, so each lookup below can match at
     * most one constant.
     */
    PDD_SCREEN("pdd_screen", 900),
    PDD_END("pdd_end", 901),
    CAPTURE_HELP("cah", 902),
    PDD_WAIT("pdd_wait", 903),
    ;

    @NotNull
    private final String id;
    private final int viewType;

    CaptureTestType(@NotNull String id, int viewType) {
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

    /**
     * Built once from values() during class setup and shared by both lookups, so a lookup does not
     * copy the values() array each time it runs.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Keep
    @Nullable
    public static CaptureTestType findTestTypeByViewType(@Nullable Integer viewType) {
        return Companion.findTestTypeByViewType(viewType);
    }

    @Keep
    @Nullable
    public static CaptureTestType findViewTypeById(@Nullable String id) {
        return Companion.findViewTypeById(id);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * A null viewType never matches, so the loop runs out of entries and returns null;
         * otherwise the Integer is unboxed for the comparison, e.g. 902 stops at CAPTURE_HELP and
         * 950 returns null.
         */
        @Keep
        @Nullable
        public final CaptureTestType findTestTypeByViewType(@Nullable Integer viewType) {
            Iterator iterator = CaptureTestType.getEntries().iterator();

            CaptureTestType item;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                item = (CaptureTestType)iterator.next();
            } while(viewType == null || item.getViewType() != viewType);

            return item;
        }

        /**
         * Returns the constant, not a view type, whose id equals the argument, e.g. "pdd_end"
         * gives PDD_END; a null or unknown id returns null because no constant has a null id.
         */
        @Keep
        @Nullable
        public final CaptureTestType findViewTypeById(@Nullable String id) {
            Iterator iterator = CaptureTestType.getEntries().iterator();

            CaptureTestType item;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                item = (CaptureTestType)iterator.next();
            } while(!Intrinsics.areEqual(item.getId(), id));

            return item;
        }
    }
}
