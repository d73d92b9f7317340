/*
 * Lists the location test types, each pairing a string id with an int view type; AGPS is the only
 * one. Lookups by id or by view type scan values() in declaration order and return the first
 * match, or null when nothing matches. The static findTestTypeByViewType delegates to the
 * Companion. The static findViewTypeById runs its own loop, with the same result as the Companion
 * method.
 */
package in.dortavel.diagno.location.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum LocationTestType implements TestTypeInterface {
    /**
     * Example: the id "agps" resolves to AGPS, while "AGPS" resolves to null because the
     * comparison is case-sensitive.
     */
    AGPS("agps", 500);

    /**
     * Built once from values() and returned as is by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private final String id;
    private final int viewType;

    private LocationTestType(String str, int i) {
        this.id = str;
        this.viewType = i;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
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
    public static final LocationTestType findTestTypeByViewType(int viewType) {
        return Companion.findTestTypeByViewType(viewType);
    }

    @Keep
    @Nullable
    public static final LocationTestType findViewTypeById(@Nullable String str) {
        // Scans values() in order. On the first equal id it breaks with that entry, and past the
        // end it stores null. A null str matches nothing, since every id is non-null.
        LocationTestType locationTestType;
        LocationTestType[] locationTestTypeArrValues = values();
        int length = locationTestTypeArrValues.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                locationTestType = null;
                break;
            }
            locationTestType = locationTestTypeArrValues[i];
            if (Intrinsics.areEqual(locationTestType.getId(), str)) {
                break;
            }
            i++;
        }
        return locationTestType;
    }

    public static final class Companion {
        @Keep
        @Nullable
        public final LocationTestType findTestTypeByViewType(int viewType) {
            // Returns the first type whose view type equals the argument; 500 gives AGPS and any
            // other number gives null.
            for (LocationTestType type : LocationTestType.values()) {
                if (type.getViewType() == viewType) {
                    return type;
                }
            }
            return null;
        }

        @Keep
        @Nullable
        public final LocationTestType findViewTypeById(@Nullable String id) {
            // Compares with equals, so a null id matches no type and the method returns null.
            for (LocationTestType type : LocationTestType.values()) {
                if (Intrinsics.areEqual(type.getId(), id)) {
                    return type;
                }
            }
            return null;
        }
    }
}
