/*
 * Runs a gyroscope check. initSensor looks up the default gyroscope and records its hardware
 * details, or reports a NOT_SUPPORTED failure; startListening then registers for readings. Each
 * reading raises per-axis peak values. Once all three peaks exceed the threshold, the listener
 * unregisters and reports success with the hardware details as JSON. The done flag keeps that
 * report to one per startListening, and cleanUp unregisters if the test ends early.
 */
package app.sensor2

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

class GyroscopeTest(
    val testKey: String,
    val application: Application,
    val resultKey: String,
    val thresholdProvider: () -> Number,
    val callback: (DiagnoseResult, DiagnoState) -> Unit
) : BaseDiagnoseController(), SensorEventListener {

    /**
     * Hardware details filled by initSensor and kept across restarts; sensor_value is overwritten
     * on each success.
     */
    private val results = HashMap<String, Any?>()
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    private var maxX = 0f
    private var maxY = 0f
    private var maxZ = 0f
    var done = false

    fun initSensor() {
        try {
            sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            // With no gyroscope on the device, the test fails at once; results stay empty and
            // startListening registers nothing.
            if (sensor == null) {
                callback.invoke(
                    DiagnoseResult(
                        testKey = testKey,
                        key = resultKey,
                        status = TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                    ), DiagnoState.Failed
                )
            } else {
                results["vendor"] = sensor?.vendor
                results["type"] = sensor?.type
                results["name"] = sensor?.name
                results["version"] = sensor?.version
                results["max_range"] = sensor?.maximumRange
                results["power_con"] = sensor?.power
                results["resolution"] = sensor?.resolution
            }
        } catch (ex: Exception) {
            callback.invoke(
                DiagnoseResult(
                    testKey = testKey,
                    key = resultKey,
                    status = TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                ), DiagnoState.Failed
            )
        }

    }

    fun startListening() {
        // Rearms the one-shot report. The peak values start again from 0f.
        done=false
        maxX = 0f
        maxY = 0f
        maxZ = 0f
        sensor?.also {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!=null && event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            val value = event.values ?: return
            // Readings with fewer than three values are dropped before the axes are indexed.
            if(value.size < 3) return
            val xValue = event.values[0]
            val yValue = event.values[1]
            val zValue = event.values[2]
            // Only positive peaks count: the maxima start at 0f, so rotation in the negative
            // direction on an axis never raises its peak.
            if (maxX < xValue) maxX = xValue
            if (maxY < yValue) maxY = yValue
            if (maxZ < zValue) maxZ = zValue

            // The threshold is read again on every reading, and the comparison is strict. With
            // threshold 2, events (3,0,0), (0,2.5,0) and (0,0,2.1) give peaks 3, 2.5 and 2.1 and
            // pass on the third event, while a peak of exactly 2 would not pass.
            val threshold = thresholdProvider.invoke().toFloat()
            // done stops a second report from readings delivered before the unregistration below
            // takes effect.
            if (maxX > threshold && maxY > threshold && maxZ > threshold && !done) {
                done = true
                // Records the reading that crossed the threshold, not the peaks; in the example
                // above it is x : 0.0 Y : 0.0 Z: 2.1.
                val sensorValue = "x : $xValue Y : $yValue Z: $zValue"
                try {
                    sensorManager?.unregisterListener(this@GyroscopeTest)
                } catch (ex: Throwable) {
                }
                results["sensor_value"] = sensorValue
                val metaInfo = HashMap<String, Any>()
                // The JSON has one key, hardware, which holds the results map.
                metaInfo["hardware"] = results
                val result = DiagnoseResult(
                    testKey = testKey,
                    key = resultKey,
                    status = TestResultStatus.SUCCESS,
                    extraData = Gson().toJson(metaInfo),
                )

                callback.invoke(result, DiagnoState.Completed)
            }
        }
    }

    /** Stops the readings startListening registered. */
    fun cleanUp() {
        sensorManager?.unregisterListener(this)
    }
}
