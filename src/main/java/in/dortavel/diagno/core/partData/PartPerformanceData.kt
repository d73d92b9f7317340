/*
 * Gathers device diagnostics from Android system services: battery readings, SIM presence and
 * signal, Bluetooth, Wi-Fi, network type, CPU temperature and a city name. Some methods return
 * their values, and others write them through PartPerformance.setData under short keys.
 * getNetworkStrength keeps running per-SIM minimum and maximum signal values in this singleton's
 * fields, so the extremes build up across calls. startNetworkMonitoring puts a PartPerformanceTask
 * on a Timer, and stopNetworkMonitoring cancels it. When checkEsimPresence finds an eSIM, the SIM2
 * handling in getNetworkStrength and checkSimPresence stops early.
 */
package `in`.dortavel.diagno.core.partData

import app.location.AddressLookupListener
import app.location.PartPerformanceTask

import androidx.core.content.ContextCompat

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build

import androidx.annotation.Keep

import `in`.dortavel.diagno.core.utils.signal.CshEsimTelephony
import `in`.dortavel.diagno.core.utils.signal.CshTelephonyInfo

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@Keep
object PartPerformanceData {
    /**
     * Hold the current monitoring schedule. startNetworkMonitoring replaces both, and
     * stopNetworkMonitoring cancels the timer but leaves the references set.
     */
    private var mTimer1: Timer? = null
    private var mTt1: TimerTask? = null
    /**
     * Reset to 0 by stopNetworkMonitoring, and only when a timer exists; nothing in this object
     * increments it.
     */
    var counter = 0
    /**
     * A value of 0 means no reading yet, so the first reading always replaces it; a real reading
     * of exactly 0 is also treated as unset.
     */
    private var minSignalValueSim1 = 0
    private var maxSignalValueSim1 = 0
    private var maxSignalValueSim2 = 0
    private var minSignalValueSim2 = 0
    /**
     * Returns null when the service is missing, is not a BluetoothManager, or the device has no
     * adapter.
     */
    private fun getBluetoothAdapter(context: Context): BluetoothAdapter? {
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return bluetoothManager?.adapter
    }

    /**
     * The first matching transport decides the label, so a network that reports both Wi-Fi and
     * cellular gives "WiFi". It returns "Unknown" when there is no connectivity service, no active
     * network or no capabilities.
     */
    private fun getNetworkClass(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCapabilities =
            cm?.getNetworkCapabilities(cm.activeNetwork ?: return "Unknown") ?: return "Unknown"
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                "WiFi" // This will show "WiFi" when connected to a Wi-Fi network
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                "Cellular"
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                "Ethernet"
            }
            else -> {
                "Unknown"
            }
        }
    }

    /**
     * Reassigned on every getNetworkStrength call, so this singleton keeps the context from the
     * latest call alive.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var cshTelephony: CshTelephonyInfo

    /**
     * Refreshes a new telephony snapshot, then handles each SIM whose operator name is non-empty.
     * It appends that SIM's RSSNR to a PartPerformance list, stores its ASU level and updates the
     * running extremes, writing min or max only when it changes. Example for SIM1 readings -95,
     * -80, -100: after the first, min = max = -95; the second raises max to -80; the third lowers
     * min to -100.
     */
    fun getNetworkStrength(mContext: Context) {
        cshTelephony = CshTelephonyInfo(mContext)
        cshTelephony.refresh()

        if ((cshTelephony.getSimOperatorName1()?.isNotEmpty() == true)) {
            val currentSignalValue = cshTelephony.getSignalStrength1()
            PartPerformance.rssnrValue1.add(cshTelephony.getRssnrSim1())
            PartPerformance.setData("sim1Asu", cshTelephony.getAsuLevel1(), mContext)

            // The == 0 check lets the first reading set the minimum even though 0 is larger than
            // any negative reading.
            if ((currentSignalValue < minSignalValueSim1) || (minSignalValueSim1 == 0)) {
                minSignalValueSim1 = currentSignalValue
                PartPerformance.setData("mindbs1", minSignalValueSim1, mContext)
            }
            if ((currentSignalValue > maxSignalValueSim1) || (maxSignalValueSim1 == 0)) {
                maxSignalValueSim1 = currentSignalValue
                PartPerformance.setData("mxdbs1", maxSignalValueSim1, mContext)
            }
        }

        // check sim2 signal strength
        if ((cshTelephony.getSimOperatorName2()?.isNotEmpty() == true)) {
            // On an eSIM match the method returns before recording any SIM2 values;
            // checkEsimPresence may still have written "escn".
            if (checkEsimPresence(mContext)) {
                return
            }

            val currentSignalValue = cshTelephony.getSignalStrength2()
            PartPerformance.rssnrValue2.add(cshTelephony.getRssnrSim2())
            PartPerformance.setData("sim2Asu", cshTelephony.getAsuLevel2(), mContext)

            if ((currentSignalValue < minSignalValueSim2) || (minSignalValueSim2 == 0)) {
                minSignalValueSim2 = currentSignalValue
                PartPerformance.setData("mindbs2", minSignalValueSim2, mContext)
            }
            if ((currentSignalValue > maxSignalValueSim2) || (maxSignalValueSim2 == 0)) {
                maxSignalValueSim2 = currentSignalValue
                PartPerformance.setData("mxdbs2", maxSignalValueSim2, mContext)
            }
        }
    }

    private fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCapabilities =
            cm?.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

     /**
      * The hard cast means a missing Bluetooth service throws here, whereas getBluetoothAdapter
      * returns null in that case.
      */
     @SuppressLint("ServiceCast")
     fun checkBLEVersion(context: Context): String {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val packageManager = context.packageManager

        // Checks run only for an enabled adapter, and the first capability that matches picks the
        // label.
        return if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            // Note: These checks are very basic and not definitive
            when {
                // The SDK_INT guard is needed because these two adapter properties exist only from
                // API 26.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bluetoothAdapter.isLeExtendedAdvertisingSupported -> "Bluetooth 5.2 (BLE)"
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bluetoothAdapter.isLePeriodicAdvertisingSupported -> "Bluetooth 5.1 (BLE)"
                bluetoothAdapter.isMultipleAdvertisementSupported -> "Bluetooth 5.0 (BLE)"
                bluetoothAdapter.isOffloadedFilteringSupported -> "Bluetooth 4.1 (BLE)"
                packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) -> "Bluetooth 4.0 (BLE) or later"
                else -> "Unknown BLE version"
            }
        } else {
            "Bluetooth is disabled"
        }
    }


    fun checkBluetoothStatus(context: Context): Boolean =
        (getBluetoothAdapter(context)?.isEnabled == true)

    /**
     * Below API 28 this always returns false. Otherwise it walks the eUICC subscriptions, and the
     * first one checked without both coarse-location and phone-state permission makes it return
     * false at once. For each subscription it takes the numeric operator from the service state.
     * The first registered cell that isMatchingCellInfo accepts returns true, after storing a
     * non-empty carrier name as "escn".
     */
    fun checkEsimPresence(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cshEsimTelephony = CshEsimTelephony(context)
            val cellInfoList = cshEsimTelephony.getRegisteredTelephonyInfo()
            val subscriptionList = cshEsimTelephony.getEuniceSubscriptionInfoList()

            for (subscriptionInfo in subscriptionList) {
                val telephonyManagerEuicc = cshEsimTelephony.getTelephonyForEuicc(subscriptionInfo.subscriptionId)

                // Check permissions before accessing service state
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    if (telephonyManagerEuicc?.serviceState != null) {
                        val serviceState = telephonyManagerEuicc.serviceState
                        val operator = serviceState?.operatorNumeric

                        if (cellInfoList != null && operator != null) {
                            for (i in cellInfoList) {
                                if (cshEsimTelephony.isMatchingCellInfo(operator, i)) {
                                    val carrierName: String = subscriptionInfo.carrierName.toString()
                                    if (carrierName.isNotEmpty()) {
                                        PartPerformance.setData("escn", carrierName, context)
                                    }
                                    return true
                                }
                            }
                        }
                    }
                } else {
                    // Handle the case where permission is not granted
                    return false
                }
            }
        }
        return false
    }

    /**
     * Writes "s1p"/"s1cn" and "s2p"/"s2cn", building a new CshTelephonyInfo for each read. When an
     * eSIM is detected, neither "s2p" nor "s2cn" is written, so any earlier values stay.
     */
    fun checkSimPresence(context: Context) {
        if (!CshTelephonyInfo(context).getSimOperatorName1().isNullOrEmpty()) {
            PartPerformance.setData("s1p", true, context)
            PartPerformance.setData(
                "s1cn",
                CshTelephonyInfo(context).getSimOperatorName1(),
                context
            )
        } else {
            PartPerformance.setData("s1p", false, context)
        }

        if (!CshTelephonyInfo(context).getSimOperatorName2().isNullOrEmpty()) {
            if (checkEsimPresence(context)) {
                return
            }
            PartPerformance.setData("s2p", true, context)
            PartPerformance.setData(
                "s2cn",
                CshTelephonyInfo(context).getSimOperatorName2(),
                context
            )
        } else {
            PartPerformance.setData("s2p", false, context)
        }
    }

    /**
     * Registering a null receiver only returns the sticky battery intent. A missing health extra
     * defaults to 0, which matches no constant and so yields null, as does a missing intent.
     */
    fun getBatteryHealth(context: Context): String? {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        intent?.let {
            return when (it.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                BatteryManager.BATTERY_HEALTH_COLD -> {
                    "Cold"
                }
                BatteryManager.BATTERY_HEALTH_DEAD -> {
                    "Dead"
                }
                BatteryManager.BATTERY_HEALTH_GOOD -> {
                    "Good"
                }
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> {
                    "OverHeat"
                }
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> {
                    "Over voltage"
                }
                BatteryManager.BATTERY_HEALTH_UNKNOWN -> {
                    "Unknown"
                }
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> {
                    "Unspecified Failure"
                }
                else -> null
            }
        }
        return null
    }

    //  get current battery percentage
    fun getBatteryPer(mContext: Context?): Float? {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = mContext?.registerReceiver(null, intentFilter)
        batteryStatus?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            return 100 * level / scale.toFloat()
        }
        return null
    }

    fun getBatteryStatus(context: Context): String {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, iFilter)

        // Determine battery charging state from return intent.
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

        // Discharging, not-charging, unknown and a missing intent (-1) all map to "NA".
        return when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
            BatteryManager.BATTERY_STATUS_FULL -> "Full"
            else -> "NA"
        }
    }

    // get battery technology
    fun getBatteryTechnology(context: Context): String {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, iFilter)
        // Read from the intent extras; a null intent, a missing extra or an empty string all give
        // "NA".
        val technology =
            batteryStatus?.extras?.getString(BatteryManager.EXTRA_TECHNOLOGY)

        // Handle the case where technology is null or empty
        return if (technology.isNullOrEmpty()) {
            "NA"
        } else {
            technology
        }
    }

    fun getBatteryTemp(context: Context): String? {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        intent?.let {
            // The extra is in tenths of a degree Celsius, so 312 becomes "31.2 C"; a missing extra
            // gives "0.0 C".
            val temperature = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
            return "$temperature C"
        }
        return null
    }

    // get battery voltage
    fun getBatteryVoltage(context: Context): Int? {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, iFilter)
        batteryStatus?.let {
            // Returns -1 when the intent lacks the voltage extra, and null when there is no
            // intent.
            return it.getIntExtra(
                BatteryManager.EXTRA_VOLTAGE,
                -1
            )
        }
        return null
    }

    fun getChargingStatus(context: Context): Boolean {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)

        val status: Int =
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

        // Unlike getBatteryStatus, a full battery counts the same as charging here.
        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
    }

    /**
     * Always answers through onResult. On API 33 and later the lookup is handed to
     * AddressLookupListener and finishes later. Older versions block the calling thread, and an
     * exception, no address or no locality all give "Not found".
     */
    fun getCityName(
        context: Context,
        latitude: Double,
        longitude: Double,
        onResult: (String?) -> Unit
    ) {
        val geocoder = Geocoder(context, Locale.getDefault())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Use the new async version for Android 13+
            geocoder.getFromLocation(latitude, longitude, 1, AddressLookupListener(onResult))
        } else {
            // Use the synchronous version for older Android versions
            val address = try {
                geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()?.locality
            } catch (e: Exception) {
                null
            }
            onResult(address ?: "Not found")
        }
    }

    //  get CPU temperature
    fun getCpuTemperature(): Float {
        var temp: Float
        var process: Process? = null
        try {
            // Runs a shell cat of thermal zone 0 and waits for it to exit before reading the
            // single line.
            process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp")
            process.waitFor()
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val line: String? = reader.use { it.readLine() }
            // The value is divided by 1000, so 45000 gives 45.0. Empty output gives 51.0, and any
            // exception, including a non-numeric line, gives 0.0.
            temp = if (line != null) {
                line.toFloat() / 1000.0f
            } else {
                51.0f
            }

        } catch (e: Exception) {
            temp = 0.0f
        } finally {
            // Runs on both success and failure, so the child process is always released.
            process?.destroy()
        }
        return temp
    }

    /**
     * Reflects only whether CshTelephonyInfo reports dual SIM, not how many SIMs are inserted.
     */
    fun getNumOfSim(context: Context): Int {
        return if (CshTelephonyInfo(context).isDualSIM()) {
            2
        } else {
            1
        }
    }

    /**
     * Stores "ws" as whether Wi-Fi is enabled, and "itowog" as "WiFi" if the active network is
     * Wi-Fi, else "GPS". Both fall back to false/"GPS" on an exception, and "ton" is written
     * either way.
     */
    fun getWifiStatus(context: Context) {
        try {
            val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val isWifiEnabled = wifiManager?.isWifiEnabled == true
            PartPerformance.setData("ws", isWifiEnabled, context)
            if (isWifiConnected(context)) {
                PartPerformance.setData("itowog", "WiFi", context)
            } else {
                PartPerformance.setData("itowog", "GPS", context)
            }
        } catch (e: Exception) {
            PartPerformance.setData("ws", false, context)
            PartPerformance.setData("itowog", "GPS", context)
        }
        val networkType = getNetworkClass(context)
        PartPerformance.setData("ton", networkType, context)
    }

    /**
     * Stops any earlier timer first, so only one schedule runs. Timer.schedule uses a fixed delay:
     * the first run comes after 1000 ms, then each run follows 5000 ms after the previous one
     * started.
     */
    fun startNetworkMonitoring(
        context: Context,
        latitude: Double,
        longitude: Double,
    ) {
        stopNetworkMonitoring()
        mTimer1 = Timer()
        mTt1 = PartPerformanceTask(context, latitude, longitude)
        mTimer1!!.schedule(mTt1, 1000, 5000)
    }

    /**
     * The Timer is cancelled and purged, but mTimer1 is not cleared. A later call therefore
     * cancels the same timer again and resets counter again.
     */
    fun stopNetworkMonitoring() {
        if (mTimer1 != null) {
            counter = 0
            mTimer1!!.cancel()
            mTimer1!!.purge()
        }
    }
}
