package `in`.dortavel.diagno.display

import android.content.Context
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.hardware.HardwareInterface
import `in`.dortavel.diagno.core.hardware.HardwareItem

/**
 * The display tests run on the screen alone: none needs an accessory plugged in.
 */
@Keep
object DisplayHardware : HardwareInterface {
    override fun getRequiredHardware(context: Context, id: String?): HardwareItem? = null
}
