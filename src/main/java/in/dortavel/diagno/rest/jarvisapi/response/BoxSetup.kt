/*
 * Carries a box setup read by Gson through the serialized names and flattens it into a Parcel.
 * writeToParcel writes the fields in declaration order, and each nullable child is preceded by a
 * presence marker. Whatever reads the parcel back must consume the values in the same order.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator
import `in`.solralio.api.kotlin.response.APIResponse
import util.FragmentUtilsKt

@Keep
data class BoxSetup(
    @SerializedName(value = "orientation")
    val orientation: String?,
    @SerializedName(value = "lights")
    val lights: List<Light>?,
    @SerializedName(value = "drag")
    val dragScreen: DragScreen?,
    @SerializedName(value = "swipe")
    val swipeScreen: SwipeScreen?,
    @SerializedName(value = "speaker")
    val speaker: Speaker?
) : APIResponse(), Parcelable {

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int
	) {
		with(parcel) {
			writeString(orientation)
            // A null list writes only 0. Otherwise the helper takes flag 1 and the list, and its
            // iterator yields each Light to write itself.
            if (lights == null) writeInt(0) else {
                val iterator = FragmentUtilsKt.writeListHeader(this, 1, lights)
                while (iterator.hasNext()) {
                    (iterator.next() as Light).writeToParcel(this, flags)
                }
            }
            // For each nullable child, 0 means absent and 1 is followed by the child's own fields,
            // so a null swipe writes just 0.
            if( dragScreen == null)writeInt(0) else{writeInt(1)
            dragScreen.writeToParcel(this, flags)}
            if(swipeScreen == null)writeInt(0) else {writeInt(1)
            swipeScreen.writeToParcel(this, flags)}
            if(speaker == null)writeInt(0) else {
                writeInt(1)
                speaker.writeToParcel(this, flags)
            }
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		// Shared creator; the number selects this type.
		@JvmField
		val CREATOR: Parcelable.Creator<BoxSetup> = ParcelCreator(28) as Parcelable.Creator<BoxSetup>
	}
}
