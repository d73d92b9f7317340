package app.location

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.partData.PartPerformanceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The part-performance ticks (the timer's runs) that PartPerformanceData.startNetworkMonitoring schedules: the first
 * stores the city and CPU temperature, the fifth the battery level, each the charging state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartPerformanceTaskTest {

    @Test
    fun firstTickStoresCityAndTemperatureAndTheFifthTheBattery() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        // A new session, as the CEC launch starts one.
        PartPerformance.clearData(app)
        PartPerformanceData.counter = 0
        val task = PartPerformanceTask(app, 18.52, 73.85)

        task.run()
        shadowOf(Looper.getMainLooper()).idle()
        val first = PartPerformance.getData()
        // The task's own geocoder knows no place here, so the city is stored as not found.
        assertEquals("Not found", first.getString("city"))
        assertTrue(first.has("cput"))
        assertFalse(first.has("blm"))
        assertFalse(first.has("ibc"))

        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 58).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        repeat(4) { task.run() }
        val fifth = PartPerformance.getData()
        assertEquals("58.00", fifth.getString("blm"))
        assertEquals("true", fifth.getString("ibc"))
    }

    @Test
    fun networkTypesAreAppendedAndKeptOverARestart() {
        val app: Application = RuntimeEnvironment.getApplication()
        PartPerformance.clearData(app)
        PartPerformance.setData("itowog", "GPS", app)
        PartPerformance.setData("itowog", "WiFi", app)
        // A restart: the session's data is read back from storage.
        PartPerformance.restoreData(app)
        assertEquals("GPS|WiFi", PartPerformance.getData().getString("itowog"))
        // The type seen last, seen again, adds nothing and keeps the list.
        PartPerformance.setData("itowog", "WiFi", app)
        assertEquals("GPS|WiFi", PartPerformance.getData().getString("itowog"))
    }
}
