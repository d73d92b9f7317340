/*
 * Holds a locale configuration that Gson fills from short JSON keys: an optional default language,
 * a non-null list of languages and a selection flag. It is also Parcelable, writing the default
 * language, then the list size and each language, then the flag as 1 or 0.
 */
package in.dortavel.diagno.ui.base.response;

import diagno.parcel.ParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.dortavel.localization.ui.LanguageResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LocaleConfigWrapperResponse implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<LocaleConfigWrapperResponse> CREATOR = new ParcelCreator(19);

    @SerializedName("dl")
    @Nullable
    private LanguageResponse defaultLanguage;

    @SerializedName("ll")
    @NotNull
    private List<LanguageResponse> languageList;

    @SerializedName("ils")
    private boolean isLanguageSelected;

    @Nullable
    public final LanguageResponse getDefaultLanguage() {
        return this.defaultLanguage;
    }

    @NotNull
    public final List<LanguageResponse> getLanguageList() {
        return this.languageList;
    }

    public final boolean isLanguageSelected() {
        return this.isLanguageSelected;
    }

    public final void setDefaultLanguage(@Nullable LanguageResponse languageResponse) {
        this.defaultLanguage = languageResponse;
    }

    /**
     * A null list throws a Kotlin null-check exception, which keeps the list non-null for
     * writeToParcel, where its size is read without a check.
     */
    public final void setLanguageList(@NotNull List<LanguageResponse> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.languageList = list;
    }

    public final void setLanguageSelected(boolean isLanguageSelected) {
        this.isLanguageSelected = isLanguageSelected;
    }

    public LocaleConfigWrapperResponse(@Nullable LanguageResponse languageResponse, @NotNull List<LanguageResponse> list, boolean isLanguageSelected) {
        // The same null check as the setter, applied when the object is built.
        Intrinsics.checkNotNullParameter(list, "languageList");
        this.defaultLanguage = languageResponse;
        this.languageList = list;
        this.isLanguageSelected = isLanguageSelected;
    }

    public LocaleConfigWrapperResponse(LanguageResponse languageResponse, List list, boolean isLanguageSelected, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 of mask replace the default language with null, the list with a new
        // empty ArrayList and the flag with false.
        this((mask & 1) != 0 ? null : languageResponse, (mask & 2) != 0 ? new ArrayList() : list, (mask & 4) != 0 ? false : isLanguageSelected);
    }

    public LocaleConfigWrapperResponse() {
        // Mask 7 sets all three bits, so the null list passed here is replaced with an empty one
        // before the null check runs.
        this(null, null, false, 7, null);
    }

    // === PARCELABLE === //

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // writeParcelable also handles a null default language, writing a null marker instead of
        // an object.
        parcel.writeParcelable(this.defaultLanguage, flags);
        // The size comes first so a reader knows how many entries follow; two languages write 2
        // and then two parcelables.
        parcel.writeInt(this.languageList.size());
        for (LanguageResponse language : this.languageList) {
            parcel.writeParcelable(language, flags);
        }
        // The boolean is stored as an int, with 1 for true and 0 for false.
        parcel.writeInt(this.isLanguageSelected ? 1 : 0);
    }
}
