package hardwarelist

import android.content.Context
import `in`.dortavel.diagno.cam.CameraHardware
import `in`.dortavel.diagno.capture.CaptureHardware
import `in`.dortavel.diagno.core.hardware.HardwareItem
import `in`.dortavel.diagno.device.DeviceHardware
import `in`.dortavel.diagno.display.DisplayHardware
import `in`.dortavel.diagno.location.LocationHardware
import `in`.dortavel.diagno.multimedia.MultimediaHardware
import `in`.dortavel.diagno.network.ConnectivityHardware
import `in`.dortavel.diagno.sensors.SensorHardware
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import `in`.dortavel.diagno_longduration.LongDurationHardware

/**
 * The hardware the given tests need, in test order and without duplicates: each test's id is
 * offered to the hardware groups in the same order as the filtered list of
 * CompressedDiagnoSdkManager, and the first group that claims it wins.
 */
fun getAllHardware(context: Context, tests: Array<TestUIModel>): List<HardwareItem> {
    val hardwareList = ArrayList<HardwareItem>()
    tests.forEach { test ->
        (CameraHardware.INSTANCE.getRequiredHardware(context, test.id)
            ?: ConnectivityHardware.INSTANCE.getRequiredHardware(context, test.id)
            ?: DeviceHardware.INSTANCE.getRequiredHardware(context, test.id)
            ?: DisplayHardware.getRequiredHardware(context, test.id)
            ?: LocationHardware.INSTANCE.getRequiredHardware(context, test.id)
            ?: MultimediaHardware.INSTANCE.getRequiredHardware(context, test.id)
            ?: SensorHardware.getRequiredHardware(context, test.id)
            ?: LongDurationHardware.INSTANCE.getRequiredHardware(context, test.id)
            ?: CaptureHardware.INSTANCE.getRequiredHardware(context, test.id))?.let { item ->
            if (!hardwareList.contains(item)) {
                hardwareList += item
            }
        }
    }
    return hardwareList
}
