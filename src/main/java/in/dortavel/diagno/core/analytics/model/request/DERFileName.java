/*
 * Maps a free-form name to one of eight constants by comparing it case-insensitively against each
 * constant's own name, falling back to OLX. The string passed to each constant's constructor plays
 * no part in the lookup.
 */
package in.dortavel.diagno.core.analytics.model.request;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum DERFileName {

    ABC("abc"),
    APPLE("apple"),
    ADISHWAR("adishwar"),
    OLX("olx"),
    DIAGNO("diagno"),
    TTL("TTL"),
    AUTOMATION("automation"),
    SINGLE_SOURCE("singleSource");

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // The value is not kept
    DERFileName(String value) {
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** Kotlin callers reach the companion's lookup as a static call. */
    @Keep
    @NotNull
    public static DERFileName getFilename(@NotNull String name) {
        // Delegates to the companion instance, so both entry points give the same result for the
        // same input.
        return Companion.getFilename(name);
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }

        /**
         * This constructor only delegates to the private one; the marker argument is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Case-insensitive lookup by constant name; unknown names fall back to OLX
        @Keep
        @NotNull
        public final DERFileName getFilename(@NotNull String name) {
            // Locale.ROOT keeps the lowercasing independent of the device locale; under a Turkish
            // locale, for example, "I" would otherwise lowercase to a dotless i.
            String lowerCase = name.toLowerCase(Locale.ROOT);
            String lowerCase2 = ABC.name().toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase2)) {
                return ABC;
            }
            String lowerCase3 = APPLE.name().toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase3)) {
                return APPLE;
            }
            String lowerCase4 = ADISHWAR.name().toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase4)) {
                return ADISHWAR;
            }
            String lowerCase5 = OLX.name().toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase5)) {
                return OLX;
            }
            String lowerCase6 = DIAGNO.name().toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase6)) {
                return DIAGNO;
            }
            String lowerCase7 = TTL.name().toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase7)) {
                return TTL;
            }
            String lowerCase8 = "AUTOMATION".toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase8)) {
                return AUTOMATION;
            }
            // Constant names use underscores, so "single_source" matches SINGLE_SOURCE.
            // "singleSource" lowercases to "singlesource", matches nothing and returns OLX.
            String lowerCase9 = "SINGLE_SOURCE".toLowerCase(Locale.ROOT);
            if (lowerCase.equals(lowerCase9)) {
                return SINGLE_SOURCE;
            }
            // Any input matching none of the eight names lands here, so a misspelt name returns
            // the same result as "olx".
            return OLX;
        }
    }
}
