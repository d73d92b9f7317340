package `in`.dortavel.diagno.diagno.deviceinfo

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.annotation.Keep
import java.io.IOException
import java.io.RandomAccessFile
import java.util.regex.Pattern

@Keep
object CdpUtil {

    /**
     * Returns the current application's [android.content.pm.PackageInfo.versionName],
     * or null if package info couldn't be found.
     */
    fun getAppVersionName(context: Context): String? {
        return try {
            val packageInfo = context
                .packageManager
                .getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getSensorInfo(context: Context): List<CdpSensorInfo>? {
        return (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .getSensorList(Sensor.TYPE_ALL)?.let {
                // Keeps sensors whose type string or name contains "prox" in any case, so
                // "Proximity Sensor" matches. A null sensor list gives null.
                it.filter { it.stringType.contains("prox", true) || it.name.contains("prox", true) }
                    .map { sensor ->
                        CdpSensorInfoKt.toCdpSensor(sensor)
                    }
            }
    }

    /**
     * Returns value total RAM of system as double in KBs.
     *
     * @return value total RAM as double in KBs.
     */
    fun getTotalRamInKiloBytes(): Double {
        var result = 0.0
        try {
            val r = RandomAccessFile("/proc/meminfo", "r")
            // Only the first line of /proc/meminfo is read, which on Linux is the total, such as
            // "MemTotal: 3891252 kB".
            val load = r.readLine()
            // Get the Number value from the string
            val p = Pattern.compile("(\\d+)")
            val m = p.matcher(load)
            var value = ""
            // The last run of digits on the line wins, so "MemTotal: 3891252 kB" gives 3891252.
            while (m.find()) {
                value = m.group(1)
            }
            r.close()
            result = value.toDouble()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return result
    }

}
