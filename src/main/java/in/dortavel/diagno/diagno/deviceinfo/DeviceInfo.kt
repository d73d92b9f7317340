/*
 * Collects a snapshot of the Android device's hardware, identity and state into a Parcelable
 * DeviceInfo, and writes it into a JSONObject request body. Builder.build(context, …) does all the
 * probing in one pass: IMEIs, su and test-keys checks, emulator hints, /proc and /sys files,
 * display modes, last known location, network address, camera sizes, battery capacity and a hashed
 * ANDROID_ID. It then copies the results into a new instance and pushes battery, SIM, Bluetooth
 * and admin data through PartPerformance. Later, toJson uses udid, imei and productId to decide
 * how much of that state goes into the request. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package `in`.dortavel.diagno.diagno.deviceinfo

import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.partData.PartPerformanceData
import `in`.dortavel.diagno.core.utils.CshSystemProperties
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.diagno.R
import app.hardware.util.HardwareUtils
import android.util.Patterns
import sysinfo.CpuFilter
import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Display
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.math.BigInteger
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructors are private, so instances come only from Builder or the Parcel CREATOR. Every
 * field starts at its declared default, so a lightly built instance sends those defaults wherever
 * toJson reads them.
 */
class DeviceInfo private constructor() : Parcelable {
    /**
     * Builder never assigns plid, serid or force. They keep these defaults unless restored from a
     * Parcel, and toJson sends them unchanged.
     */
    private var plid: String? = "20"
    private var serid: String? = "2"
    private var pddTransactionId: String? = null
    var udid: String? = null
    private var force: Int = 1
    private var manufacturer: String? = null
    private var brand: String? = null
    private var model: String? = null
    var deviceOS: String? = null
    private var chipSet: String? = null
    var processorArchitecture: String? = null
    var processorCores: String? = null
    /**
     * Read-only view of productId. Only build(pid) and the Parcel constructor set that field.
     */
    val pid: String?
        get() = productId

    private var productId: String? = null
    private var processorCoresCpu: String? = null
    private var processorCoresSys: String? = null
    /**
     * Total memory in kB, parsed from the first line of /proc/meminfo. It stays 0.0 when that read
     * fails with an IOException.
     */
    private var ramInKiloBytes: Double = 0.0
    /**
     * Sum of the totalSpace of several mount points, in bytes.
     */
    var storageInBytes: Double = 0.0
    var imei: String? = null
        private set
    /**
     * This field is filled only from a Parcel. Builder collects IMEIs into a local list and stores
     * them joined in imei instead.
     */
    private var imeiList: List<String>? = null
    var deviceId: String? = null
    private var userAgent: String? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var ipAddress: String? = null
    /**
     * Decimal strings that stay at "0.0" when no last known location is available.
     */
    var longitude: String? = "0.0"
    var latitude: String? = "0.0"
    private var deviceOsName: String? = null
    /**
     * These lists are not parceled, so an instance recreated from a Parcel keeps these empty
     * defaults.
     */
    var backCamPixelList: List<Long>? = ArrayList()
    var frontCamPixelList: List<Long>? = ArrayList()
    /**
     * Capacity in mAh, taken from PowerProfile or from the charge-counter fallback in build.
     */
    var batteryCapacity: Int = 0
    private var buildId: String? = null
    var platform: String? = null
    var androidId: String? = null
    private var rootedString: String? = null
    /**
     * Set to 1 when any root check produced a value other than "NA", otherwise 0. rootedString
     * holds the value that triggered it.
     */
    var rooted: Int = 0

    private var emulatedString: String? = null
    private var emulated: Int = 0

    var allowImeiBlank: Boolean = false
    var imeiUrl: String = ""
    /**
     * IMEI supplied by the caller, kept only when no IMEI could be read from the phone.
     * setPartPerformanceData prefers it over imei, and toJson sends it as t_imei.
     */
    private var tempImei: String? = null


    /**
     * Builder class for DeviceInfo object
     */
    @Keep
    class Builder {
        private var deviceInfo: DeviceInfo = DeviceInfo()

        /**
         * Light instance that carries only udid and imei. If toJson reaches its detail block for
         * this instance, the hardware fields go out with their defaults.
         */
        fun build(imei: String, udid: String): DeviceInfo {
            val info = DeviceInfo()
            info.udid = udid
            info.imei = imei
            return info
        }

        /**
         * Instance with only productId set. For it, toJson emits mpid instead of the hardware
         * fields.
         */
        fun build(pid: String): DeviceInfo {
            val info = DeviceInfo()
            info.productId = pid
            return info
        }

        /**
         * Create DeviceInfo object
         */
        fun build(
            context: Context?,
            deviceType: String?,
            deviceId: String?,
            tempIMEI: String? = null
        ):
                DeviceInfo {
            // Every probe below runs on the calling thread, including process launches and file
            // reads, so the caller waits until all of them finish.
            val manufacturer = Build.MANUFACTURER
            val buildId = Build.ID
            var rooted = 0
            var rootedString = ""
            var emulated = 0
            var emulatedString = "NA"
            var ramInKiloBytes = 0.0
            var storageInBytes = 0.0
            val chipSet: String
            val processorArchitecture: String?
            val processorCores: String
            var processorCoresCpu = "NA"
            var processorCoresSys = "NA"
            var backCamPixelList: List<Long>? = null
            var frontCamPixelList: List<Long>? = null
            var batteryCapacity = 0.0
            var platform: String?
            var androidId: String? = null
            var latitude = "0.0"
            var longitude = "0.0"
            var tempImei = tempIMEI

            var imei: String? = null
            var udid: String?

            /****
             * Reading the IMEIs needs the READ_PHONE_STATE permission,
             * any failure here is ignored
             */

            val imeis: HashSet<String> = HashSet<String>()
            // Filled in slot order by the loop below. A failure part way through keeps the IMEIs
            // read so far.
            val imeiList: MutableList<String> = ArrayList()

            // context must be non-null, because it is dereferenced with !! here and used unchecked
            // throughout build.
            val telephonyManager =
                context!!.getSystemService(Context.TELEPHONY_SERVICE)
                    as TelephonyManager?

            try {
                // getImei exists from API 26, so older releases read the same slot through
                // getDeviceId. A SecurityException thrown without READ_PHONE_STATE lands in the
                // empty catch.
                if (SDK_INT >= Build.VERSION_CODES.O) {
                    for (i in 0 until (telephonyManager?.phoneCount ?: 0)) {
                        imeiList.add(telephonyManager!!.getImei(i))
                    }
                } else {
                    for (i in 0 until (telephonyManager?.phoneCount ?: 0)) {
                        imeiList.add(telephonyManager!!.getDeviceId(i))
                    }
                }
            } catch (ignored: Exception) {
            }

            // The HashSet drops duplicates, so two slots reporting the same value become one
            // entry. Its iteration order does not have to follow slot order.
            imeis.addAll(imeiList)

            val stringBuilder: StringBuilder? = StringBuilder()
            if (imeis.isEmpty()) {
                stringBuilder!!.append("")
            } else {
                stringBuilder!!.append(HardwareUtils.joinWithPipe(*imeis.toTypedArray()))
            }

            //Check IMEI if not null or blank
            imei = stringBuilder.toString()
            // Null rather than an empty string, so that toJson's put("imei", imei) leaves the key
            // out instead of sending a blank value.
            if (imei.isNullOrEmpty())
                imei = null



            platform = Build.VERSION.RELEASE
            val deviceOSVersion = Build.VERSION.RELEASE
            val deviceOSName = "Android"
            val model = Build.MODEL
            val brand = Build.BRAND
            // User agent read from the http.agent system property. It may be null.
            val userAgent = System.getProperty(SITE_ID)

            // udid comes from the deviceId argument, while deviceType is what ends up in the
            // deviceId field further down.
            udid = deviceId

            /**
             * Looks for the su binary through `which`; on a device that isn't rooted
             * nothing is found and the next checks are used
             */

            val foo: Array<Array<String>> = arrayOf(
                arrayOf("/system/xbin/which", "su"),
                arrayOf("/system/bin/which", "su"), arrayOf("which", "su")
            )

            // Each candidate command runs in turn. The first one whose standard output yields a
            // line marks the device as rooted and stops the loop. If a which binary is missing,
            // exec throws, the error is swallowed and the next command is tried.
            var process: Process? = null
            for (cmd in foo) {
                try {
                    process = Runtime.getRuntime().exec(cmd)
                    if (BufferedReader(InputStreamReader(process.inputStream)).readLine() != null) {
                        rootedString = HardwareUtils.joinWithPipe(*cmd)
                        process.destroy()
                        break
                    }
                } catch (ignored: Throwable) {
                } finally {
                    // The finally block also runs on break, so every started process is destroyed.
                    process?.destroy()
                }
            }

            /**
             * Fallback: look for su in the known binary paths
             */
            if (TextUtils.isEmpty(rootedString)) {

                // This check runs only when no which command reported su. The first path that
                // exists becomes rootedString.
                val paths = arrayOf(
                    "/system/app/Superuser.apk", "/sbin/su",
                    "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                    "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su"
                )
                rootedString = ""
                for (path in paths) {
                    if (File(path).exists()) {
                        rootedString = path
                        break
                    }
                }

                /**
                 * Fallback: check whether the build is signed with test-keys
                 */
                if (TextUtils.isEmpty(rootedString)) {
                    // Build.TAGS containing test-keys is the last root hint. When it is absent
                    // too, rootedString becomes "NA".
                    val tags = Build.TAGS
                    rootedString = if (tags != null && tags.contains(
                            "test-keys"
                        )
                    ) ROOTED_INFO_TEST_KEYS else ""

                    if (TextUtils.isEmpty(rootedString)) {
                        rootedString = "NA"
                    }
                }
            }
            // Any result other than "NA" from the three checks counts. For example, finding
            // "/system/xbin/su" gives rooted = 1 and sends that path as rsa.
            rooted = if (rootedString != "NA") 1 else 0


            //**
            //*> D E V I C E  E M U L A T I O N <*//
            //

            /**
             * checking is device is emulator or not
             */
            var emulationInfoBs = ""
            // The emulator checks run in order and stop at the first hint. They are: this
            // shared-folder path under external storage, an empty ANDROID_ID, Build.PRODUCT equal
            // to google_sdk or sdk, an empty sensor list, and finally an os.version containing
            // x86.
            val BST_FOLDER = Environment.getExternalStorageDirectory().toString() +
                    File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder"
            val bstSharedFolder = File(BST_FOLDER)
            if (bstSharedFolder.exists()) {
                emulationInfoBs = bstSharedFolder.absolutePath
            }
            // Each later check runs only while emulationInfoBs is still empty. A non-empty string,
            // including "NA", ends the chain.
            if (TextUtils.isEmpty(emulationInfoBs)) {
                val androidId = Settings.Secure
                    .getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                emulationInfoBs = if (TextUtils.isEmpty(androidId)) {
                    EMULATION_INFO_DEVICE_ID_EMPTY
                } else if (Build.PRODUCT == EMULATION_INFO_GOOGLE_SDK) {
                    EMULATION_INFO_GOOGLE_SDK
                } else if (Build.PRODUCT == EMULATION_INFO_SDK) {
                    EMULATION_INFO_SDK
                } else ""
                if (TextUtils.isEmpty(emulationInfoBs)) {
                    // A sensor list with entries yields "NA" and ends the chain. So the os.version
                    // check below runs only when no SensorManager is returned.
                    val sensorManager =
                        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                    emulationInfoBs = if (sensorManager == null) {
                        ""
                    } else if (sensorManager.getSensorList(Sensor.TYPE_ALL).isEmpty()) {
                        EMULATION_INFO_SENSOR_MANAGER_NOT_FOUND
                    } else {
                        "NA"
                    }
                    if (TextUtils.isEmpty(emulationInfoBs)) {
                        val operatingSystem = System.getProperty("os.version")
                        emulationInfoBs = if (operatingSystem != null && operatingSystem
                                .contains(EMULATION_INFO_OS_X86)
                        ) {
                            EMULATION_INFO_OS_X86
                        } else ""
                        if (TextUtils.isEmpty(emulationInfoBs)) {
                            emulationInfoBs = "NA"
                        }
                    }
                }
            }
            // When every check came back "NA", emulated stays 0 and emulatedString stays "NA".
            if (emulationInfoBs != "NA") {
                emulated = 1
                emulatedString = emulationInfoBs

            }


            //
            //*> R A M  I N F O R M A T I O N <*//
            //

            ramInKiloBytes = 0.0
            // Only IOException is caught here, so ramInKiloBytes stays 0.0 when the file cannot be
            // opened or read.
            try {
                val reader = RandomAccessFile(DIR_LINE, DIR_ANDROID)
                val load = reader.readLine()
                // Get the Number value from the string
                val m = Pattern.compile(DIR_PATTERN).matcher(load)
                var value = ""

                // The loop overwrites value on each match, so the last digit run on the first line
                // wins. For example, "MemTotal: 3841236 kB" gives 3841236.0.
                while (m.find()) {
                    value = m.group(1) as String
                }
                reader.close()
                ramInKiloBytes = value.toDouble()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }


            //
            //*> S T O R A G E <*//
            //

            var vt_ro = 0L
            // File.totalSpace returns 0 for a path that names no partition, so a missing mount
            // adds nothing to the sum.
            try {
                val ro = File("/storage")
                vt_ro = ro.totalSpace
            } catch (ignored: Exception) {
            }
            var vt_cache = 0L
            try {
                val cache = File("/cache")
                vt_cache = cache.totalSpace
            } catch (ignored: Exception) {
            }

            // The paths are added one by one. For example, 1,000 from /storage, 200 from /cache,
            // 3,000 from /system and 50,000 from the data directory give storageInBytes 54,200.0.
            var vt = 0L + vt_ro + vt_cache
            try {
                val system = File("/system")
                vt += system.totalSpace
            } catch (ignored: Exception) {
            }
            vt += Environment.getDataDirectory().totalSpace
            storageInBytes = vt.toDouble()


            /**
             * @internal Hardware information for CHIPSET, processorArchitecture,
             * cpu cores and information from /proc/cpu
             */
            val systemArchitecture = System.getProperty("os.arch")
            // The core count is formatted as a decimal string, so 8 becomes "8".
            val sb = StringBuilder()

            var nbCoresEnvironment = 0
            // availableProcessors reports the processors the runtime may use. The value 0 is kept
            // only if the call throws.
            try {
                nbCoresEnvironment = Runtime.getRuntime().availableProcessors()
            } catch (ignored: Throwable) {
            }
            sb.append(nbCoresEnvironment)
            val processorCoresEnv = sb.append(
                ""
            ).toString()

            val c = StringBuilder()
            val DIR_CPU = "/proc/cpuinfo"
            // Stays "NA" when /proc/cpuinfo is missing or unreadable, or has no Hardware line.
            var chipsetInfo = "NA"
            val fileCPUInfo = File(DIR_CPU)
            if (fileCPUInfo.exists()) {
                try {
                    val br = BufferedReader(FileReader(fileCPUInfo))
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        // Splitting on ":" and trimming turns "Hardware\t: ABC123" into the key
                        // "Hardware" and the value "ABC123". A value that contains another colon
                        // keeps only its first segment.
                        val values = line!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (values.size > 1 && values[0].trim { it <= ' ' }
                                .equals("hardware", ignoreCase = true)) {
                            chipsetInfo = values[1].trim { it <= ' ' }
                            break
                        }
                    }
                    br.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }


            chipSet = chipsetInfo
            processorArchitecture = systemArchitecture
            processorCores = processorCoresEnv
            // Second pass over /proc/cpuinfo that counts processor entries. Any failure resets the
            // count to 0.
            var nbCoresFrequency = 0
            try {
                if (fileCPUInfo.exists()) {
                    val filereader = FileReader(DIR_CPU)
                    val bf = BufferedReader(filereader)
                    var line: String? = null
                    while ((bf.readLine().also { line = it }) != null) {
                        val res = arrayOf(line!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray())
                        // The key must equal "processor" exactly after trimming. So lines
                        // "processor : 0" through "processor : 7" count 8, and a line whose value
                        // is not an integer is skipped.
                        if (res[0].size > 1 && res[0][0].trim { it <= ' ' } == "processor") {
                            // Only lines with a numeric processor index are counted
                            try {
                                res[0][1].trim { it <= ' ' }.toInt()
                                nbCoresFrequency++
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    bf.close()
                }
            } catch (e: Throwable) {
                nbCoresFrequency = 0
            }


            c.append(nbCoresFrequency)
            val processorCoresCPU = c
                .append("")
                .toString()


            processorCoresCpu = processorCoresCPU


            //
            //*> T H R E A D S : sys <*//
            //

            val d = StringBuilder()
            // Counts the entries of /sys/devices/system/cpu/ that CpuFilter accepts. listFiles
            // returns null when the directory cannot be listed, which gives 0.
            var nbCoresSys = 0
            try {
                val dir = File(DIR_CPU_DEVICES)
                val files = dir.listFiles(CpuFilter())
                nbCoresSys = files?.size ?: 0

            } catch (ignored: Throwable) {
            }
            processorCoresSys = d.append(nbCoresSys)
                .append("")
                .toString()

            /**
             * @internal Screen information
             */
            val dpiInfo = ArrayList<Int>()
            // Width and height stay 0 when no WindowManager is returned, since the Point starts at
            // 0,0.
            val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val size = Point()
            if (wm != null) {
                val display: Display = wm.defaultDisplay
                var hightres: Display.Mode? = null
                // Picks the supported mode with the largest physicalHeight. For example, modes
                // 720x1600 and 1080x2400 give 1080x2400. Because the comparison is strict, the
                // first mode wins a tie.
                val supportedModes = display.supportedModes
                if (supportedModes != null && supportedModes.isNotEmpty()) {
                    // Use the supported mode with the highest physical height
                    var highestheight = 0
                    for (mode in supportedModes) {
                        if (mode != null && highestheight < mode.physicalHeight) {
                            highestheight = mode.physicalHeight
                            hightres = mode
                        }
                    }
                    // getRealSize is the fallback when there is no mode list or no mode has a
                    // positive height.
                    if (hightres != null) {
                        size.x = hightres.physicalWidth
                        size.y = hightres.physicalHeight
                    } else {
                        display.getRealSize(size)
                    }
                } else {
                    display.getRealSize(size)
                }
            }

            dpiInfo.add(
                size.x
            )
            dpiInfo.add(size.y)

            val screenHeight: Int
            val screenWidth: Int
            if (dpiInfo.size < 2) {
                screenHeight = 0
                screenWidth = screenHeight
            } else {
                screenWidth = dpiInfo[0]
                screenHeight = dpiInfo[1]
            }
            /***
             * get the latitude and longitude location of the device.
             */
            var location: Location? = null
            // Only the fine location permission is checked. Without it, latitude and longitude
            // stay "0.0".
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    val mLocationManager = context
                        .getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    if (mLocationManager != null) {
                        // Uses the last known fix only and makes no new request: GPS first, then
                        // the network provider when GPS has none.
                        location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (location == null) {
                            try {
                                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                } catch (e: Exception) {
                    location = null
                }
            }
            if (location != null) {
                longitude = StringBuilder().append(location.longitude).toString()
                latitude = StringBuilder().append(location.latitude).toString()
            }
            /**
             * @internal Network information
             */
            var ip = ""
            // Collections.list drains the enumeration on the first pass, so the outer while runs
            // once and all interfaces are walked inside it.
            try {
                val en = NetworkInterface
                    .getNetworkInterfaces()
                loop@ while (en.hasMoreElements()) {
                    val interfaces =
                        Collections.list(en)
                    for (networkInterface in interfaces) {
                        val enumIpAddr = networkInterface.inetAddresses
                        for (inetAddress in Collections.list(enumIpAddr)) {
                            // Addresses are uppercased before matching. Patterns.IP_ADDRESS
                            // matches dotted IPv4 text, so an IPv6 address fails and the walk
                            // moves on to the next address.
                            if (!inetAddress.isLoopbackAddress) {
                                ip = inetAddress.hostAddress.uppercase(Locale.getDefault())
                                val matcher = Patterns.IP_ADDRESS
                                    .matcher(ip)
                                if (matcher.matches()) {
                                    break@loop
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }


            // If the walk ends without a match, ip still holds the last address seen. This
            // re-check clears it to an empty string.
            val matcher = Patterns.IP_ADDRESS.matcher(ip)
            if (!matcher.matches()) {
                ip = ""
            }
            /**
             * @internal Camera pixel
             */
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Runs only with CAMERA permission. Otherwise both lists stay null and toJson
                // writes no camera keys.
                frontCamPixelList = HardwareUtils
                    .getOutputSizesForFacing(0, context)
                backCamPixelList = HardwareUtils
                    .getOutputSizesForFacing(1, context)
            }

            /**
             * @internal Battery capacity
             */
            try {
                // PowerProfile is a hidden platform class reached by reflection. Any reflection
                // failure leaves batteryCapacity at 0.0 for the fallback below.
                val mPowerProfile = Class.forName(POWER_PROFILE_CLASS).getConstructor(
                    Context::class.java
                ).newInstance(context)

                batteryCapacity = Class
                    .forName(POWER_PROFILE_CLASS)
                    .getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile) as Double
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // toInt truncates, so 3999.9 becomes 3999. A value at or below 0 switches to the
            // BatteryManager fallback.
            var capacity = batteryCapacity.toInt()
            if (capacity <= 0) {
                // This fallback divides the charge counter by the charge percentage and scales it
                // to 100%. For example, 2,500,000 at 50 gives 2,500,000 / 50 * 100 = 5,000,000,
                // stored as 5,000. Unlike PowerProfile, the charge counter is reported in
                // microampere-hours, so the result is divided by 1000 to give milliampere-hours.
                val batteryManager =
                    context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
                capacity = if (batteryManager == null) {
                    // When there is no BatteryManager, the capacity stays 0.
                    0
                } else {
                    (batteryManager
                        .getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                        .toFloat() / batteryManager
                        .getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) * 100f / 1000f)
                        .toLong().toInt()
                }
            }
            /**
             * @internal Hashed Android id
             */
            try {
                // The raw ANDROID_ID is replaced by a hash before it is stored or sent. A null ID
                // becomes ANDROID_ID_NULL.
                androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                androidId = if (androidId == null) {
                    ANDROID_ID_NULL
                } else {
                    // The digest bytes are read as a signed number, made non-negative by abs(),
                    // and written in base 36 using the digits 0-9 and a-z.
                    BigInteger(
                        MessageDigest.getInstance("SHA256")
                            .digest(androidId.toByteArray())
                    ).abs().toString(36)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Copies every probe result into a fresh instance. Inside apply, plain names on the
            // right resolve to build's locals, which take precedence over the instance's members
            // of the same name.
            val deviceInfo = DeviceInfo().apply {
                this.udid = udid
                this.manufacturer = manufacturer
                this.brand = brand
                // getDeviceModel may replace Build.MODEL with a mapped model string, so the local
                // model value above is not what gets stored.
                this.model = getDeviceModel()
                this.deviceOS = deviceOSVersion
                this.deviceOsName = deviceOSName
                this.chipSet = chipSet
                this.processorArchitecture = processorArchitecture
                this.processorCores = processorCores
                this.processorCoresCpu = processorCoresCpu
                this.processorCoresSys = processorCoresSys
                this.ramInKiloBytes = ramInKiloBytes
                this.storageInBytes = storageInBytes
                this.rootedString = rootedString
                this.rooted = rooted
                this.emulatedString = emulatedString
                this.emulated = emulated
                this.imei = imei
                // tempImei is stored only when no IMEI was read, so a read IMEI always takes
                // precedence over the caller's value.
                if (this.imei.isNullOrEmpty())
                    this.tempImei = tempImei
                this.userAgent = userAgent
                this.screenWidth = screenWidth
                this.screenHeight = screenHeight
                this.ipAddress = ip
                this.latitude = latitude
                this.longitude = longitude
                this.backCamPixelList = backCamPixelList
                this.frontCamPixelList = frontCamPixelList
                this.batteryCapacity = capacity
                this.buildId = buildId
                this.platform = platform
                this.androidId = androidId
                // deviceType fills deviceId only when it is non-empty. Otherwise deviceId stays
                // null.
                if (!TextUtils.isEmpty(deviceType)) {
                    this.deviceId = deviceType
                }

                /***
                 * Setting Part Performance Data
                 */
                setPartPerformanceData(this, context)
            }



            return deviceInfo
        }

        /**
         * Tries the SYS_PROP_KEYS properties in list order. It returns the mapped model for the
         * first property value that equals a MODEL_NAME_TO_MODEL_MAP key, ignoring case.
         */
        private fun getDeviceModel(): String? {
            // Look for device model names and return mapped device model if available in the map
            SYS_PROP_KEYS.forEach { key ->
                CshSystemProperties.read(key)?.let { value ->
                    MODEL_NAME_TO_MODEL_MAP.keys.firstOrNull { it.equals(value, true) }
                        ?.let { return MODEL_NAME_TO_MODEL_MAP[it] }
                }
            }

            // Reached only when no property matched. The return inside the forEach lambda above
            // leaves the whole function on the first match.
            return Build.MODEL
        }

        /**
         * Called from inside build's apply block after all fields are set, so it sees the final
         * latitude, imei and batteryCapacity.
         */
        private fun setPartPerformanceData(deviceInfo: DeviceInfo, context: Context?) {
            if (context == null) {
                return
            }

            // start network monitoring
            val lat = deviceInfo.latitude
            val lon = deviceInfo.longitude
            // Without a location the strings are "0.0", not empty, so monitoring still starts,
            // with 0.0, 0.0.
            if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {
                val latDouble = lat.toDouble()
                val lonDouble = lon.toDouble()
                PartPerformanceData.startNetworkMonitoring(context, latDouble, lonDouble)
            }

            // Uses tempImei when present, else imei, else an empty string, and splits it on "|".
            // "111|222" gives imei1 "111" and imei2 "222". A single value fills both keys, and an
            // empty string fills both with "".
            PartPerformance.setBatteryInfo(
                "imei1",
                (deviceInfo.tempImei ?: deviceInfo.imei
                ?: "").split(*arrayOf("|")).first(), context
            )

            PartPerformance.setBatteryInfo(
                "imei2",
                (deviceInfo.tempImei ?: deviceInfo.imei
                ?: "").split(*arrayOf("|")).last(), context
            )

            val cdpSessionId =  PreferenceUtils(context).getCdpSessionId()
            PartPerformance.setBatteryInfo(
               "cdpSessionId", cdpSessionId, context)

            PartPerformance.setData("ibc", PartPerformanceData.getChargingStatus(context),context)
            PartPerformance.setData("nos", PartPerformanceData.getNumOfSim(context),context)
            PartPerformance.setData("btv", PartPerformanceData.checkBLEVersion(context),context)
            PartPerformance.setData("bts", PartPerformanceData.checkBluetoothStatus(context),context)
            PartPerformanceData.getWifiStatus(context)
            PartPerformanceData.checkSimPresence(context)
            PartPerformance.setData("esimP", PartPerformanceData.checkEsimPresence(context),context)
            // bc reuses the capacity already chosen in build rather than taking a fresh reading.
            PartPerformance.setData("bc", deviceInfo.batteryCapacity,context)
            PartPerformance.setData("bt", PartPerformanceData.getBatteryTemp(context),context)
            PartPerformance.setData("bli", PartPerformanceData.getBatteryPer(context),context)
            PartPerformance.setData("bh", PartPerformanceData.getBatteryHealth(context),context)
            PartPerformance.setData("bs", PartPerformanceData.getBatteryStatus(context),context)
            PartPerformance.setData("btech", PartPerformanceData.getBatteryTechnology(context),context)
            PartPerformance.setData("bv", PartPerformanceData.getBatteryVoltage(context),context)

            // Last step. It returns early without writing anything when no admin is active.
            getAdminApp(context)


        }

        private fun getAdminApp(context: Context?) {
            if (context == null) return
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            // activeAdmins returns null when no admin is active. Both null and an empty list skip
            // the write.
            val adminApp = devicePolicyManager.activeAdmins?.map { it.packageName }
            if (adminApp.isNullOrEmpty()) return
            // joinToString uses ", " as its separator, so two admins give "com.a.x, com.b.y".
            adminApp.joinToString { it }.let { adminAppStr ->
                PartPerformance.setData("admin_packages", adminAppStr,context)
            }
        }


    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The camera lists,
     * pddTransactionId, allowImeiBlank and imeiUrl are not in the parcel, so they keep their
     * defaults.
     */
    private constructor(source: Parcel) : this() {
        plid = source.readString()
        serid = source.readString()
        force = source.readInt()
        manufacturer = source.readString()
        productId = source.readString()
        udid = source.readString()
        brand = source.readString()
        model = source.readString()
        deviceOS = source.readString()
        chipSet = source.readString()
        processorArchitecture = source.readString()
        processorCores = source.readString()
        processorCoresCpu = source.readString()
        processorCoresSys = source.readString()
        ramInKiloBytes = source.readDouble()
        storageInBytes = source.readDouble()
        rooted = source.readInt()
        rootedString = source.readString()
        emulated = source.readInt()
        emulatedString = source.readString()
        // createStringArrayList pairs with writeStringList. A null list written there reads back
        // as null.
        imeiList = source.createStringArrayList()
        imei = source.readString()
        deviceId = source.readString()
        userAgent = source.readString()
        screenWidth = source.readInt()
        screenHeight = source.readInt()
        ipAddress = source.readString()
        latitude = source.readString()
        longitude = source.readString()
        deviceOsName = source.readString()
        batteryCapacity = source.readInt()
        buildId = source.readString()
        platform = source.readString()
        androidId = source.readString()
        tempImei = source.readString()
    }

    /**
     * Adds entries to the caller's params in place and returns nothing. The pddTransactionId used
     * here is the parameter, not the field of the same name.
     */
    @Throws(JSONException::class)
    fun toJson(
        params: JSONObject, isImeiFirst: Boolean = true, pddTransactionId: String? = null,
        context: Context? = null
    ) {
        // org.json removes the key when the value is null, so a device without an IMEI sends no
        // imei entry.
        params.put("imei",imei)

        if (pddTransactionId != null) {
            params.put("pddTxnId", pddTransactionId)
        }
        //UDID can be empty
        if(!TextUtils.isEmpty(udid))
            params.put("udid", udid)
        /**
         *  If IMEI priority is first, the details are only added when UDID or IMEI
         *  is empty
         */
        if (isImeiFirst) {
            // IMEI-first mode: the hardware block goes out only when udid or imei is missing. With
            // both present, only imei, udid and the optional pddTxnId are sent.
            if (TextUtils.isEmpty(udid) || imei.isNullOrEmpty()) {
                // A non-empty productId replaces the whole hardware block with a single mpid
                // entry.
                if (TextUtils.isEmpty(productId)) {
                    //Adding additional fields to set PDD for IMEI
                    params.put("aib",if (!imei.isNullOrEmpty()) {0} else {1})
                    // Several values are sent under two keys each, for example brand under both
                    // odb and bn. Both keys carry the same value.
                    params.put("odmf", manufacturer)
                    params.put("odb", brand)
                    params.put("odm", model)
                    params.put("bn", brand)
                    params.put("pn", model)
                    params.put("os", deviceOS)
                    params.put("s_osn", deviceOsName)
                    params.put("s_os", deviceOsName)
                    params.put("cps", chipSet)
                    params.put("s_chi", chipSet)
                    params.put("parch", processorArchitecture)
                    params.put("pcs", processorCores)
                    params.put("s_cor", processorCores)
                    params.put("pc_cpu", processorCoresCpu)
                    params.put("pc_sys", processorCoresSys)
                    params.put("ram", ramInKiloBytes)
                    params.put("s_ram", ramInKiloBytes)
                    params.put("ds", storageInBytes)
                    params.put("s_sto", storageInBytes)
                    params.put("idr", rooted)
                    params.put("ir", rooted)
                    params.put("rsa", rootedString)
                    params.put("esa", emulatedString)
                    params.put("ide", emulated)
                    params.put("did", deviceId)
                    params.put("ua", userAgent)
                    params.put("s_scrw",screenWidth)
                    params.put("s_scrh", screenHeight)
                    params.put("l_ip",ipAddress)
                    params.put("l_lat",latitude)
                    params.put("l_lon",longitude)
                    // A null list, as when CAMERA permission was missing, writes no camera keys.
                    // Index 0 uses the bare prefix, and later indices are appended to the same
                    // builder before each put.
                    var i = 0
                    var stringBuilder = StringBuilder().append("s_fcam")
                    while (frontCamPixelList != null && i < frontCamPixelList!!.size) {
                        if (i == 0) {
                            params.put(stringBuilder.toString(), frontCamPixelList!![i])
                        } else {
                            stringBuilder.append(i)
                            params.put(stringBuilder.toString(), frontCamPixelList!![i])
                        }
                        i++
                    }
                    i = 0
                    stringBuilder = StringBuilder().append("s_bcam")
                    while (backCamPixelList != null && i < backCamPixelList!!.size) {
                        if (i == 0) {
                            params.put(stringBuilder.toString(), backCamPixelList!![i])
                        } else {
                            stringBuilder.append(i)
                            params.put(stringBuilder.toString(), backCamPixelList!![i])
                        }
                        i++
                    }
                    // s_batt carries the capacity in mAh from build. A value of 0 means neither
                    // capacity source gave a positive number.
                    params.put("s_batt", batteryCapacity)
                    params.put("buid", buildId)
                    params.put("s_plat", platform)
                    params.put("plid", plid)
                    params.put("serid", serid)
                    params.put("force", force)
                    params.put("s_locked",0)
                    params.put("haid",androidId)
                    params.put("t_imei", tempImei)
                    // Without a context, ige falls back to 0 and imeiUrl is left out.
                    params.put("ige", context?.resources?.getInteger(R.integer.pdd_guided_mode_vertical)
                        ?: 0)
                    params.put("dlv", 0)
                    params.put("s_pro", Build.HARDWARE)
                    params.put("expCode",3)
                    if (context != null) {
                        params.put("imeiUrl", PreferenceUtils(context).getString(PreferenceUtils.IMEI_URL))
                    }

                    val manufacturerName = Build.MANUFACTURER
                    // For a manufacturer whose name starts with CONST_SAMSUNG, ignoring case, fl
                    // is set to 1 only when the property read here equals CONST_ACTIVE, ignoring
                    // case. Otherwise fl is absent.
                    if (manufacturerName.startsWith(CONST_SAMSUNG, true)) {
                        DiagnoSystemProperties.read("knox.kg.state")
                            ?.takeIf { it.isNotEmpty() && it.equals(CONST_ACTIVE, true) }
                            ?.let {
                                params.put("fl", 1)
                            }
                    }

                    // Add device fingerprint
                    Build.FINGERPRINT.let {
                        // Build.FINGERPRINT is sent unchanged.
                        params.put("fp", it)
                    }

                } else {
                    // Only mpid identifies the device in this case. None of the collected hardware
                    // fields are sent.
                    params.put("mpid", productId)
                }
            }
        }
        /**
         * If IMEI priority is last, the details are only added when UDID is empty.
         */
        else {
            // IMEI-last mode: only a missing udid opens the block, so a present udid suppresses it
            // even when imei is null. The block below repeats the IMEI-first block key for key, so
            // a change to one needs the same change in the other.
            if (TextUtils.isEmpty(udid)) {
                // As in the IMEI-first branch, a non-empty productId sends only mpid.
                if (TextUtils.isEmpty(productId)) {
                    //Adding additional fields to set PDD for IMEI
                    params.put("aib",if (!imei.isNullOrEmpty()) {0} else {1})
                    params.put("odmf", manufacturer)
                    params.put("odb", brand)
                    params.put("odm", model)
                    params.put("bn", brand)
                    params.put("pn", model)
                    params.put("os", deviceOS)
                    params.put("s_osn", deviceOsName)
                    params.put("s_os", deviceOsName)
                    params.put("cps", chipSet)
                    params.put("s_chi", chipSet)
                    params.put("parch", processorArchitecture)
                    params.put("pcs", processorCores)
                    params.put("s_cor", processorCores)
                    params.put("pc_cpu", processorCoresCpu)
                    params.put("pc_sys", processorCoresSys)
                    params.put("ram", ramInKiloBytes)
                    params.put("s_ram", ramInKiloBytes)
                    params.put("ds", storageInBytes)
                    params.put("s_sto", storageInBytes)
                    params.put("idr", rooted)
                    params.put("ir", rooted)
                    params.put("rsa", rootedString)
                    params.put("esa", emulatedString)
                    params.put("ide", emulated)
                    params.put("did", deviceId)
                    params.put("ua", userAgent)
                    params.put("s_scrw",screenWidth)
                    params.put("s_scrh", screenHeight)
                    params.put("l_ip",ipAddress)
                    params.put("l_lat",latitude)
                    params.put("l_lon",longitude)
                    var i = 0
                    var stringBuilder = StringBuilder().append("s_fcam")
                    while (frontCamPixelList != null && i < frontCamPixelList!!.size) {
                        if (i == 0) {
                            params.put(stringBuilder.toString(), frontCamPixelList!![i])
                        } else {
                            stringBuilder.append(i)
                            params.put(stringBuilder.toString(), frontCamPixelList!![i])
                        }
                        i++
                    }
                    i = 0
                    stringBuilder = StringBuilder().append("s_bcam")
                    while (backCamPixelList != null && i < backCamPixelList!!.size) {
                        if (i == 0) {
                            params.put(stringBuilder.toString(), backCamPixelList!![i])
                        } else {
                            stringBuilder.append(i)
                            params.put(stringBuilder.toString(), backCamPixelList!![i])
                        }
                        i++
                    }
                    params.put("s_batt", batteryCapacity)
                    params.put("buid", buildId)
                    params.put("s_plat", platform)
                    params.put("plid", plid)
                    params.put("serid", serid)
                    params.put("force", force)
                    params.put("s_locked",0)
                    params.put("haid",androidId)
                    params.put("t_imei", tempImei)
                    // Same fallbacks as the other branch: ige is 0 without a context, and imeiUrl
                    // is added only when a context is given.
                    params.put("ige", context?.resources?.getInteger(R.integer.pdd_guided_mode_vertical)
                        ?: 0)
                    params.put("dlv", 0)
                    params.put("s_pro", Build.HARDWARE)

                    params.put("expCode",3)
                    if (context != null) {
                        params.put("imeiUrl", PreferenceUtils(context).getString(PreferenceUtils.IMEI_URL))
                    }
                    val manufacturerName = Build.MANUFACTURER
                    // Same manufacturer-prefix and property check as the IMEI-first branch, so fl
                    // appears only on a match.
                    if (manufacturerName.startsWith(CONST_SAMSUNG, true)) {
                        DiagnoSystemProperties.read("knox.kg.state")
                            ?.takeIf { it.isNotEmpty() && it.equals(CONST_ACTIVE, true) }
                            ?.let {
                                params.put("fl", 1)
                            }
                    }
                    // Add device fingerprint
                    Build.FINGERPRINT.let {
                        params.put("fp", it)
                    }
                } else {
                    // Same single mpid entry as the IMEI-first branch.
                    params.put("mpid", productId)
                }
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order defines the parcel layout. Any added field must be written here and read at
     * the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(plid)
        dest.writeString(serid)
        dest.writeInt(force)
        dest.writeString(manufacturer)
        dest.writeString(productId)
        dest.writeString(udid)
        dest.writeString(brand)
        dest.writeString(model)
        dest.writeString(deviceOS)
        dest.writeString(chipSet)
        dest.writeString(processorArchitecture)
        dest.writeString(processorCores)
        dest.writeString(processorCoresCpu)
        dest.writeString(processorCoresSys)
        dest.writeDouble(ramInKiloBytes)
        dest.writeDouble(storageInBytes)
        dest.writeInt(rooted)
        dest.writeString(rootedString)
        dest.writeInt(emulated)
        dest.writeString(emulatedString)
        dest.writeStringList(imeiList)
        dest.writeString(imei)
        dest.writeString(deviceId)
        dest.writeString(userAgent)
        dest.writeInt(screenWidth)
        dest.writeInt(screenHeight)
        dest.writeString(ipAddress)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(deviceOsName)
        dest.writeInt(batteryCapacity)
        dest.writeString(buildId)
        dest.writeString(platform)
        dest.writeString(androidId)
        dest.writeString(tempImei)
    }

    companion object {
        private const val ROOTED_INFO_TEST_KEYS = "test-keys"
        /**
         * Used as a System property key to read the user agent in build.
         */
        private const val SITE_ID = "http.agent"
        private const val EMULATION_INFO_DEVICE_ID_EMPTY = "Device Id empty"
        private const val EMULATION_INFO_GOOGLE_SDK = "google_sdk"
        private const val EMULATION_INFO_SDK = "sdk"
        private const val EMULATION_INFO_SENSOR_MANAGER_NOT_FOUND = "Sensor Manager not found"
        private const val EMULATION_INFO_OS_X86 = "x86"
        /**
         * DIR_LINE is the file read for memory, and DIR_ANDROID is the RandomAccessFile mode it is
         * opened with.
         */
        private const val DIR_LINE = "/proc/meminfo"
        private const val DIR_ANDROID = "r"
        /**
         * Matches each run of decimal digits. Capturing group 1 is the whole run.
         */
        private const val DIR_PATTERN = "(\\d+)"
        private const val DIR_CPU_DEVICES = "/sys/devices/system/cpu/"
        /**
         * Looked up by name at runtime. If the class or its method is not present, build falls
         * back to BatteryManager.
         */
        private const val POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile"
        /**
         * Stored as androidId when ANDROID_ID is null, so a missing ID sends "-1" instead of a
         * hash.
         */
        private const val ANDROID_ID_NULL = "-1"

        private const val CONST_SAMSUNG = "samsung"
        private const val CONST_ACTIVE = "Active"

        /**
         * Keys are compared ignoring case, so their mixed casing does not matter. The values are
         * what getDeviceModel returns in place of Build.MODEL.
         */
        private val MODEL_NAME_TO_MODEL_MAP = mapOf(
            "narzo 50i" to "RMX3231-1",
            "realme c11 2021" to "RMX3231-2",
            "realme narzo n55" to "RMX3710-1",
            "realme c55" to "RMX3710-2",
            "realme narzo 60 pro 5g" to "RMX3771-1",
            "realme 11 pro 5g" to "RMX3771-2",
            "realme c67 5g" to "RMX3782-2",
            "realme narzo 60x 5g" to "RMX3782-1",
            "oppo a11k" to "CPH2083-1",
            "oppo a12" to "CPH2083-2",
            "redmi 9t" to "M2010J19SI-1",
            "redmi 9 power" to "M2010J19SI-2",
            "realme narzo n65 5g" to "RMX3997-1",
            "realme c65 5g" to "RMX3997-2",
            "realme 12x 5g" to "RMX3998-1",
            "realme narzo 70x 5g" to "RMX3998-2",
            "Xiaomi Redmi 9" to "M2004J19C-1",
            "Xiaomi Redmi 9 PRIME" to "M2004J19C-2",
            "Realme P3X 5G" to "RMX3944-1",
            "Realme Narzo 80x 5G" to "RMX3944-2",
            "Realme C61" to "RMX3933-1",
            "Realme Narzo N61" to "RMX3933-2",
            "Realme C71" to "RMX5313-1",
            "Realme Narzo 80 Lite 4G" to "RMX5313-2",
            "Realme C63" to "RMX3939-1",
            "Realme Narzo N63" to "RMX3939-2"
        )

        /**
         *To get system property based on keys.
         */
        private val SYS_PROP_KEYS = arrayListOf(
            "ro.oppo.market.name",
            "ro.vendor.oplus.market.name",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = object : Parcelable.Creator<DeviceInfo> {
            // createFromParcel delegates to the private Parcel constructor, and newArray only
            // sizes an array of nulls.
            override fun createFromParcel(source: Parcel): DeviceInfo = DeviceInfo(source)

            override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * The Parcel constructor in the form the shared parcel creator calls it (it passes null for the
     * unused second argument); typed Any? so it stays apart from the compiler's own accessor.
     */
    constructor(source: Parcel, unused: Any?) : this(source)
}
