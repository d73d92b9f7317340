package `in`.dortavel.diagno.multimedia.tests.garnevia

import androidx.annotation.Keep

/**
 * The box mic report GarneViaViewModel.postResultData sends to the box: the test items measured on this device.
 */
@Keep
data class DeviceReport(
    val testItems: TestItems
)
