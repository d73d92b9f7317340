/*
 * Runs a proximity sensor check. initSensor looks up the default proximity sensor and records its
 * hardware details. startDiagnose registers this object as the listener, and onSensorChanged
 * reports success through onComplete once the sensor has gone active twice. startDiagnose does
 * nothing while the manager or sensor is null, so initSensor must run first; unregisterListener
 * clears the reading history and count, and startDiagnose clears the sent flag.
 */
package `in`.dortavel.diagno.sensors.tests.proximity

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import androidx.annotation.Keep

import com.google.gson.Gson

import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState

@Keep
class ProximityController(private val testKey: String, val application: Application, private val resultKey: String, val onComplete: (DiagnoseResult, DiagnoState) -> Unit) :
    BaseDiagnoseController(), SensorEventListener {

  private var mSensorManager: SensorManager? = null

  private var mSensor: Sensor? = null

  private var lastSensorValue: Int? = null

  private var isResultSent = false

  private var sensorChangeCount = 0

  private var extradata = hashMapOf<String, Any?>()

  /**
   * If the service lookup or cast throws, a FAIL result goes to onComplete. A device with no
   * proximity sensor leaves mSensor null and sends nothing.
   */
  fun initSensor() {
    try {
      (application.getSystemService(Context.SENSOR_SERVICE) as SensorManager).also {
        mSensorManager = it
      }.getDefaultSensor(Sensor.TYPE_PROXIMITY).also {
        mSensor = it
        mSensor?.let { sensor ->
          extradata["vendor"] = sensor.vendor
          extradata["type"] = sensor.type
          extradata["name"] = sensor.name
          extradata["version"] = sensor.version
          extradata["max_range"] = sensor.maximumRange
          extradata["power_con"] = sensor.power
          extradata["resolution"] = sensor.resolution
        }
      }
    } catch (e: Exception) {
      DiagnoseResult(
          testKey,
          resultKey,
          TestResultStatus.FAIL(ResultFailReason.NONE)
      ).also {
        onComplete(it, DiagnoState.Failed)
      }
    }
  }

  /**
   * Example with a maximum range of 5: readings 5, 0, 5 count once, skip the 0 as inactive, then
   * count again and send SUCCESS. A repeated 5 is dropped by the duplicate check before it is
   * counted.
   */
  override fun onSensorChanged(event: SensorEvent?) {
    event ?: return
    event.values ?: return
    if (!(event.sensor.type == Sensor.TYPE_PROXIMITY && event.values.isNotEmpty())) return
    event.values[0].toInt().let { value ->
      if (lastSensorValue == null)
        lastSensorValue = value
      else if (lastSensorValue == value)
        return
      lastSensorValue = value

      // Active means a positive reading or one equal to the maximum range. With no sensor stored
      // it is always false.
      val isActiveVal = (mSensor?.let { sensorDat ->
        value > 0 && value.toFloat() != sensorDat.maximumRange
      } ?: false) || (mSensor?.let { sensorDat -> value.toFloat() == sensorDat.maximumRange } ?: false)

      if (!isActiveVal)
        return
      ++sensorChangeCount
      // The first active reading only arms the check, and isResultSent keeps later readings from
      // sending a second result.
      if (sensorChangeCount <= 1 || isResultSent) return
      isResultSent = true
      DiagnoseResult(
        testKey,
        resultKey,
        TestResultStatus.SUCCESS
      ).also {
        extradata["sensor_value"] = value
        // The JSON has one key, hardware, which wraps the sensor details and the last reading.
        it.extraData = Gson().toJson(hashMapOf("hardware" to extradata))
        onComplete(it, DiagnoState.Completed)
      }
    }
  }

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
  }

  fun startDiagnose() {
    isResultSent = false
    mSensorManager?.let { manager ->
      mSensor?.let { sensor ->
        manager.registerListener(
          this, sensor, SensorManager.SENSOR_DELAY_UI
        )
      }
    }
  }

  fun unregisterListener() {
    lastSensorValue = null
    sensorChangeCount = 0
    try {
      mSensorManager?.unregisterListener(this)
    } catch (e: Exception) {
    }
  }

}
