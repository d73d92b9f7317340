/*
 * Carries theme values (a background colour string, an icon URL and two nested models) through an
 * Android Parcel. writeToParcel writes the two strings first. Then, for each nested model, it
 * writes an int presence flag followed by that model's own parcel data. CREATOR reads the same
 * sequence in the same order, so adding or reordering a field means changing both sides together.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ThemeModel (
    val backgroundColor: String?,
    val iconUrl: String?,
    val imageConfig: ImageConfigModel?,
    val extraThemeDataModel: ExtraThemeDataModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeModel> = object : Parcelable.Creator<ThemeModel> {
            // Reads fields strictly in write order. The nested models are rebuilt through the
            // creators that kotlinx.parcelize's parcelableCreator resolves for their types, so
            // those types must be Parcelable with a creator.
            override fun createFromParcel(parcel: Parcel): ThemeModel {
                // A leading 0 marks a null value.
                return ThemeModel(
                    backgroundColor = parcel.readString(),
                    iconUrl = parcel.readString(),
                    imageConfig = if (parcel.readInt() == 0) null
                        else parcelableCreator<ImageConfigModel>().createFromParcel(parcel),
                    extraThemeDataModel = if (parcel.readInt() == 0) null
                        else parcelableCreator<ExtraThemeDataModel>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ThemeModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(iconUrl)
        // A null model writes only the 0 flag and no body, which is why the reader checks the flag
        // before deciding whether to read the model.
        when (imageConfig) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                imageConfig.writeToParcel(dest, flags)
            }
        }
        when (extraThemeDataModel) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                extraThemeDataModel.writeToParcel(dest, flags)
            }
        }
    }
}
