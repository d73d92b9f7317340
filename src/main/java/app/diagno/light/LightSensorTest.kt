/*
 * Runs a light-sensor diagnostic and reports its outcome through listener. readSensorInfo must run
 * first. It obtains the sensor manager and the default light sensor, and reports a NOT_SUPPORTED
 * failure when either step fails or no sensor exists. Otherwise it stores the sensor's properties
 * in hardwareMap. startListening then registers this object for readings, and onSensorChanged
 * completes the test the first time a reading exceeds the threshold from lightValue: it
 * unregisters and sends a success carrying the hardware details as JSON.
 */
package app.diagno.light

import android.app.Application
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

class `LightSensorTest`(
    private val testKey: String,
    private val application: Application,
    private val resultKey: String,
    private val lightValue: () -> Number,
    private val listener: (DiagnoseResult, DiagnoState) -> Unit
) : `BaseDiagnoseController`(), SensorEventListener {

    private var lightSensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    /**
     * Makes the success result go out at most once per listening run; startListening clears it
     * again.
     */
    private var isTriggered: Boolean = false
    private val hardwareMap: HashMap<String, Any> = hashMapOf()

    fun readSensorInfo() {
        try {
            val randomString = "sensor"
            // A failed lookup or cast throws here, and the catch below reports it as
            // NOT_SUPPORTED.
            val manager = application.getSystemService(randomString) as SensorManager
            sensorManager = manager
            lightSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT)
            if (lightSensor == null) {
                val diagnoseResult = DiagnoseResult(
                    testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)
                )
                listener.invoke(diagnoseResult, DiagnoState.Failed)
            } else {
                hardwareMap["vendor"] = lightSensor!!.vendor
                hardwareMap["type"] = lightSensor!!.type
                hardwareMap["name"] = lightSensor!!.name
                hardwareMap["version"] = lightSensor!!.version
                hardwareMap["max_range"] = lightSensor!!.maximumRange
                hardwareMap["power_con"] = lightSensor!!.power
                hardwareMap["resolution"] = lightSensor!!.resolution
            }
        } catch (t: Exception) {
            val diagnoseResult = DiagnoseResult(
                testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)
            )
            listener.invoke(diagnoseResult, DiagnoState.Failed)
        }
    }

    /**
     * Registers nothing unless readSensorInfo found a light sensor, since both fields start out
     * null.
     */
    fun startListening() {
        isTriggered = false
        lightSensor?.let {
            sensorManager?.registerListener(
                this, it, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    fun stopListening() {
        try {
            sensorManager?.unregisterListener(this)
        } catch (_: Throwable) {
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { safeEvenet ->
            if (safeEvenet.sensor.type == Sensor.TYPE_LIGHT) {
                if (safeEvenet.values != null && safeEvenet.values.size >= 1) {
                    // Reading and threshold are both truncated to Int, so a reading of 50.9
                    // against a threshold of 50 gives 50 > 50, which does not trigger.
                    val result = safeEvenet.values[0].toInt()
                    // The threshold is read again on every event, so a changed lightValue applies
                    // to the next reading.
                    val lightValue = this.lightValue.invoke().toInt()
                    if (result > lightValue && !isTriggered) {
                        isTriggered = true
                        stopListening()
                        hardwareMap["sensor_value"] = result.toString()
                        val sensorSummary: MutableMap<String, Any> = hashMapOf()
                        sensorSummary["hardware"] = hardwareMap
                        // Produces an object whose hardware entry holds the sensor properties plus
                        // sensor_value as a string.
                        val advanceInfo = Gson().toJson(sensorSummary)
                        val result = DiagnoseResult(
                            testKey,
                            resultKey,
                            TestResultStatus.SUCCESS,
                            extraData = advanceInfo
                        )
                        listener.invoke(result, DiagnoState.Completed)
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
