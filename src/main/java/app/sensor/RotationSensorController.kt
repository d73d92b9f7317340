/*
 * Detects whether the device has turned past a threshold, using the accelerometer and
 * magnetometer. initSensors must run first: it looks up both sensors, reports failure through
 * notify if either is missing or the lookup throws, and records the magnetometer's details.
 * startListening registers for both sensors. onSensorChanged smooths each reading, derives the
 * compass heading and captures the first heading as the start. Once the heading exceeds start plus
 * threshold, it stops listening and notifies a success carrying the hardware details as JSON.
 */
package app.sensor

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.google.gson.Gson
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState

class RotationSensorController(
    private val testKey: String,
    private val application: Application,
    private val resultKey: String,
    private val rotationDegreeThreshold: () -> Number,
    private val notify: (result: DiagnoseResult, state: DiagnoState) -> Unit
) : BaseDiagnoseController(), SensorEventListener {

    /**
     * Cleared by startListening and set when success is reported, so events still in flight after
     * unregistering cannot notify a second time.
     */
    private var hasComplete = false
    private var startOrientationValue: Float = 0f
    private var oldDegree = 0f
    /**
     * Incremented on every event; compared against limit to decide when the rotation animation is
     * built.
     */
    private var countDotRotator = 0
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magneticField: Sensor? = null
    /**
     * Magnetometer details from initSensors, serialised into the success result under "hardware".
     */
    private val map = HashMap<String, Any>()
    private val limit = 4

    fun initSensors() {
        try {
            sensorManager =
                (application).getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            magneticField = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            // If either sensor is missing, the test fails here, and startListening will later
            // register nothing because it needs both.
            if (accelerometer == null || magneticField == null) {
                notify(
                    DiagnoseResult(
                        testKey, resultKey,
                        TestResultStatus.FAIL(ResultFailReason.NONE)
                    ), DiagnoState.Failed
                )
                return
            }
            magneticField?.let { sensor ->
                map["vendor"] = sensor.vendor
                map["type"] = sensor.type
                map["name"] = sensor.name
                map["version"] = sensor.version
                map["max_range"] = sensor.maximumRange
                map["power_con"] = sensor.power
                map["resolution"] = sensor.resolution
            }
        } catch (e: Exception) {
            notify(
                DiagnoseResult(
                    testKey , resultKey ,
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                ) , DiagnoState.Failed
            )
        }
    }

    fun startListening() {
        hasComplete = false
        // Registers only when initSensors found both sensors; otherwise no events arrive.
        accelerometer?.let { accelerometerSensor ->
            magneticField?.let { magneticSensor ->
                sensorManager?.registerListener(
                    this ,
                    accelerometerSensor ,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                sensorManager?.registerListener(
                    this ,
                    magneticSensor ,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    fun stopListening() {
        try {
            // Removes this listener from every sensor it was registered for.
            sensorManager?.unregisterListener(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }



    override fun onAccuracyChanged(event: Sensor, value: Int) {
        // Do Nothing
    }

    private val getOrientationValuesFloat = FloatArray(3)
    private val values = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent?) {
        // Low-pass filter: each stored component keeps 97% of its old value and takes 3% of the
        // new reading; for example, an old value of 0 and a reading of 9.8 give 0.294.
        val alpha = 0.97f
        event ?: return
        if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            getOrientationValuesFloat[0] =
                    alpha * getOrientationValuesFloat[0]+ (1 - alpha)* event.values[0]
            getOrientationValuesFloat[1] =
                    alpha * getOrientationValuesFloat[1]+ (1 - alpha)* event.values[1]
            getOrientationValuesFloat[2] =
                    alpha * getOrientationValuesFloat[2] + (1 - alpha) * event.values[2]

        }
        if (event.sensor.type ==  Sensor.TYPE_MAGNETIC_FIELD) {
            values[0] = alpha * values[0] + (1 - alpha) * event.values[0]
            values[1] = alpha * values[1] + (1 - alpha) * event.values[1]
            values[2] = alpha * values[2] + (1 - alpha) * event.values[2]
        }
        val R = FloatArray(9)
        val I = FloatArray(9)
        var degree = -1f
        // getRotationMatrix returns false while the smoothed gravity or field is too small, as at
        // first when one array is still all zero; degree then stays -1, and neither the start nor
        // success is set from it.
        if (SensorManager.getRotationMatrix(R, I, getOrientationValuesFloat, values)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(R, orientation)
            // Azimuth
            degree = Math.toDegrees(orientation[0].toDouble()).toFloat()
            // Maps the azimuth from -180..180 to 0..360; for example, -90 becomes 270.
            degree = (degree + 360.0f) % 360.0f
        }
        // 0f doubles as "not captured yet", so the first degree from a successful matrix becomes
        // the start.
        if (startOrientationValue == 0f && degree != -1f){
            startOrientationValue = degree
        }
        // Post-increment compares the old count, so this runs from the sixth event onward (old
        // count 5 > 4) and on every event after.
        if (countDotRotator++ > limit) {
            val rotateAnimation = RotateAnimation(
                -oldDegree,
                -degree,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // Keeps the last heading so the next animation starts from where this one ends.
            oldDegree = degree
            rotateAnimation.duration = 50
            rotateAnimation.repeatCount = 0
            rotateAnimation.fillAfter = true

        }
        // The threshold is truncated to Int before the comparison; for example, a start of 100 and
        // a threshold of 45.9 need a heading above 145.
        if (degree > startOrientationValue + rotationDegreeThreshold().toInt() &&  !hasComplete)   {
            hasComplete = true
            stopListening()
            // Gson serialises the map here, before sensor_value is added, so that entry is not in
            // this result's JSON.
            val finalValues = hashMapOf("hardware" to map)
            val result = DiagnoseResult(testKey, resultKey,
                TestResultStatus.SUCCESS,
                extraData = Gson().toJson(finalValues))
            map["sensor_value"] = "Rotation : 0.0"
            notify(result, DiagnoState.Completed)
        }
    }
}
