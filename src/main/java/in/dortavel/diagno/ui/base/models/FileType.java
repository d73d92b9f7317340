/*
 * Enumerates three content kinds, each with a fixed integer id, and makes them Parcelable by
 * writing only the constant's name, while reading back goes through a shared ParcelCreator.
 */
package in.dortavel.diagno.ui.base.models;

import parcels.FileTypeCompanion;
import diagno.parcel.ParcelCreator;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FileType implements Parcelable {
    IMAGE(1), LOTTIE(2), YOUTUBE(3);

    /**
     * Cached list of the constants in declaration order, handed out by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final FileTypeCompanion Companion = new FileTypeCompanion();
    @NotNull
    public static final Parcelable.Creator<FileType> CREATOR = new ParcelCreator(0);
    private final int id;

    FileType(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The name is written rather than the id, so renaming a constant changes the parcel data,
        // while changing its id does not.
        dest.writeString(name());
    }
}
