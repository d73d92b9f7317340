/*
 * Runs an accelerometer test. collectSensorInfo must run first: it fetches the SensorManager and
 * the default accelerometer and records the sensor's details. startListening then registers for
 * readings. The first reading whose force passes threshold reports SUCCESS through onResult, with
 * the details as JSON, and unregisters. A failure is reported only when collectSensorInfo throws.
 * cleanUp unregisters early.
 */
package sensor

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.google.gson.Gson
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import java.util.HashMap

class SensorDiagnoseController(
    private val testKey: String,
    private val application: Application,
    private val resultKey: String,
    private val threshold: () -> Number,
    private val onResult: (result: DiagnoseResult, status: DiagnoState) -> Unit
) : BaseDiagnoseController(), SensorEventListener {
    @JvmField
    var sensorManager: SensorManager? = null
    /**
     * Holds the hardware details sent under the "hardware" key of a successful result.
     * sensor_value is added to it when the test passes.
     */
    private val sensorInfo = HashMap<String, Any>()
    private var sensor: Sensor? = null

    /**
     * lastEventTime starts at 0 and changes only when a result fires. eventFired blocks a second
     * result until startListening clears it.
     */
    private var lastEventTime = 0L
    private var eventFired = false

    fun collectSensorInfo() {
        try {
            sensorManager =
                application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // If there is no accelerometer, sensor stays null: no details are recorded, no failure
            // is reported, and startListening then registers nothing.
            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensor?.let {
                sensorInfo["vendor"] = it.vendor
                sensorInfo["type"] = it.type
                sensorInfo["name"] = it.name
                sensorInfo["version"] = it.version
                sensorInfo["max_range"] = it.maximumRange
                sensorInfo["power_con"] = it.power
                sensorInfo["resolution"] = it.resolution
            }

        } catch (ex: Exception) {
            onResult(
                DiagnoseResult(
                    testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NONE)
                ), DiagnoState.Failed
            )
        }
    }

    fun startListening() {
        eventFired = false
        // Does nothing unless collectSensorInfo has set both the manager and the sensor.
        sensorManager?.also { sm ->
            sensor?.also {
                sm.registerListener(
                    this, it, SensorManager.SENSOR_DELAY_UI
                )
            }
        }
    }

    /**
     * Stops the readings startListening registered; nothing happens before collectSensorInfo.
     */
    fun cleanUp() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val v = event.values
                // Events with fewer than three values are ignored.
                if (v != null && v.size >= 3) {
                    val x = v[0]
                    val y = v[1]
                    val z = v[2]

                    // squared magnitude of the acceleration, in units of g squared
                    val gforce = (x * x + y * y + z * z) / 96.17039f

                    val t = event.timestamp
                    // threshold() is read on each event and truncated, e.g. 2.7 becomes 2. At
                    // rest, with z about 9.81, gforce is about 1.0, so a result needs about 1.41 g
                    // of total acceleration.
                    if ((gforce >= threshold().toInt())) {
                        if ((t - lastEventTime) >= 200L) {
                            // Events queued before the unregister below can still arrive, and this
                            // flag keeps them from reporting again.
                            if (!eventFired) {

                                lastEventTime = t
                                eventFired = true
                                val sv = "X : $x" + " Y : $y" + " Z : $z"

                                sensorManager?.unregisterListener(this)

                                sensorInfo["sensor_value"] = sv
                                val sensorInfoMap = HashMap<String, HashMap<String, Any>>()
                                sensorInfoMap["hardware"] = sensorInfo
                                // extraData is JSON like
                                // {"hardware":{"vendor":...,"sensor_value":"X : 0.1 Y : 9.8 Z :
                                // 14.2"}}.
                                onResult(DiagnoseResult(
                                    testKey, resultKey, TestResultStatus.SUCCESS,
                                    extraData = Gson().toJson(sensorInfoMap)
                                ), DiagnoState.Completed
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
