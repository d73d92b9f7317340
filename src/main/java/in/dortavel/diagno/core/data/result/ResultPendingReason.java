/*
 * Holds the single reason a result can be pending. It is exposed as Kotlin EnumEntries and
 * parcelled with ModelCreator(10) as its CREATOR.
 */
package in.dortavel.diagno.core.data.result;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import creators.ModelCreator;

@Keep
public enum ResultPendingReason implements Parcelable {
    WAITING_RESULT;

    @NotNull
    public static final Parcelable.Creator<ResultPendingReason> CREATOR = new ModelCreator(10);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Writes the constant name, which with only one constant is always WAITING_RESULT.
        dest.writeString(name());
    }
}
