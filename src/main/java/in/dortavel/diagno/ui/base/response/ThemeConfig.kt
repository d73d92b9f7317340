/*
 * Holds optional light and dark Theme values, read from JSON keys "light" and "dark", and
 * parcelable between Android components.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ThemeConfig(
    @SerializedName("light")
    val lightTheme: Theme?,

    @SerializedName("dark")
    val darkTheme: Theme?
) : Parcelable
