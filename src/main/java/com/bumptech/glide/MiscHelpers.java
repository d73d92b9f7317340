package com.bumptech.glide;

import android.os.Parcel;

import enums.entries.EnumEntryList;
import enums.entries.EnumEntryListImpl;

/**
 * App helpers that R8 placed under this package: enum entry lists and parcel writing.
 */
public final class MiscHelpers {

    private MiscHelpers() {
    }

    /** The entries of an enum, from its values() array (slot i holds ordinal i). */
    public static EnumEntryList enumEntries(Enum[] values) {
        return new EnumEntryListImpl(values);
    }

    /** Writes a set Boolean as a 1 marker followed by 1 or 0, the form its creator reads back. */
    public static void writeNullableBoolean(Parcel out, Boolean value) {
        out.writeInt(1);
        out.writeInt(value ? 1 : 0);
    }
}
