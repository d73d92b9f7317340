package `in`.dortavel.diagno.sensors

import android.content.Context
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.hardware.HardwareInterface
import `in`.dortavel.diagno.core.hardware.HardwareItem

/**
 * The sensor tests use the phone's own sensors: none needs an accessory plugged in.
 */
@Keep
object SensorHardware : HardwareInterface {
    override fun getRequiredHardware(context: Context, id: String?): HardwareItem? = null
}
