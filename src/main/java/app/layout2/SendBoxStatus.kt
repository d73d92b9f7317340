package app.layout2

import app.calibration.multitouch.MultitouchFragment
import `in`.dortavel.diagno.rest.api.BoxEventData
import n0.EventCollector

suspend fun MultitouchFragment.sendBoxStatus(
    boxId: String?,
    testName: String,
    model: BoxEventData
) {
    // A null boxId returns at once, so nothing is sent or collected.
    val boxIdFinal = boxId ?: return
    repository?.sendBoxStatus(
        boxIdFinal,
        testName,
        "box_multitouch",
        model
    )?.collect(EventCollector(10, this, testName))
}
