/*
 * Builds the rows of a permission screen and keeps their status current. The rows come from the
 * SDK config's permission list, or are all seven rows when that list is null or empty, and are
 * published through permissionItems. updateStatus runs every row through checkPermission, which
 * sets the row's expanded, selected and history state from runtime grants and, for the Internet
 * row, from connectivity. updateSimStatus and updateBluetoothStatus set expanded from outside
 * signals. Three Compose flags record whether Bluetooth or location was requested and whether all
 * permissions were granted; they are set by the request and set methods and read by the getters.
 */
package `in`.dortavel.cdp.ui.composeScreens.cecPermission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import app.hardware.util.HardwareUtils
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.common.api.response.LegoSdkConfigResponse
import `in`.dortavel.diagno.ui.base.util.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings.AppSettings
import settings.PreferenceUtils2
import app.compose.state.ListItemState

class CecPermissionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Keys compared against each entry of the config's permissionList. An entry that matches none
     * of them adds no row.
     */
    companion object {
        const val BLUETOOTH = "Bluetooth"
        const val CAMERA = "Camera"
        const val INTERNET = "Internet"
        const val LOCATION = "Location"
        const val MICROPHONE = "Microphone"
        const val PHONESTATE = "PhoneState"
        const val PHONESTATEMSG = "PhoneStateMsg"
        const val SIM = "Sim"
    }

    // Shared settings instance is created lazily on first use
    val sdkConfig: LegoSdkConfigResponse? = run {
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings(PreferenceUtils2(application))
        }
        // Evaluated once during construction, and every later read of sdkConfig uses this stored
        // result, null included.
        AppSettings.instance!!.loadSdkConfig()
    }

    private val resourceProvider = ResourceProvider(application.applicationContext)

    private val _permissionItems =
        MutableStateFlow<List<ListItemState>>(emptyList<ListItemState>())
    val permissionItems: StateFlow<List<ListItemState>> =
        _permissionItems.asStateFlow()

    /**
     * Compose states hold these flags. They start false and only the public request and set
     * methods change them, always to true.
     */
    private val permissionsGrantedState = mutableStateOf(false)
    private val bluetoothRequestedState = mutableStateOf(false)
    private val locationRequestedState = mutableStateOf(false)

    /**
     * The formatted version string, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    val appVersion: String = getApplication<Application>().let { application: Application ->
        try {
            val packageInfo = application.packageManager
                .getPackageInfo(application.packageName, 0)
            application.getString(
                R.string.version,
                packageInfo.versionName
            )
        } catch (_: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * The count field marks the row kind: 1 for runtime-permission rows, 2 for SIM and 3 for
     * Internet. checkPermission and updateSimStatus branch on these values.
     */
    init {
        val cameraItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.camera),
                R.drawable.ic_camera_circle,
                1,
                listOf(Manifest.permission.CAMERA)
            )

        val audioItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.microphone),
                R.drawable.ic_mic_circle,
                1,
                listOf(Manifest.permission.RECORD_AUDIO)
            )

        val locationItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.location),
                R.drawable.ic_location_circle,
                1,
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )

        val phoneStateItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.phone_state),
                R.drawable.ic_call_circle,
                1,
                listOf(Manifest.permission.READ_PHONE_STATE)
            )

        val phoneStateMsgItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.phone_state_registration) ,
                R.drawable.ic_call_circle,
                1,
                listOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_SMS
                )
            )

        // This row has an empty permission list, so checkPermission always finds it granted and
        // expands it.
        val simItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.sim),
                R.drawable.ic_sim_circle,
                2,
                emptyList<String>()
            )

        // This row has no runtime permission, so its status depends only on the connectivity check
        // in checkPermission.
        val internetItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.internet),
                R.drawable.ic_internet_circle,
                3,
                emptyList<String>()
            )

        // BLUETOOTH_CONNECT is added only on Android 12 (S) and later. BLUETOOTH_ADMIN is in both
        // lists, and updateBluetoothStatus uses it to find this row.
        val bluetoothItemState: ListItemState =
            ListItemState(
                resourceProvider.getString(R.string.bluetooth),
                R.drawable.ic_bluetooth_inactive,
                1,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) else listOf(Manifest.permission.BLUETOOTH_ADMIN)
            )

        val list: MutableList<ListItemState> = java.util.ArrayList<ListItemState>()

        val permissionRequired: List<String>? = sdkConfig?.permissionList

        // With a null config or a null or empty list, all seven rows are shown in this fixed
        // order. The SIM row is included without the device check that the configured path
        // applies.
        if (permissionRequired.isNullOrEmpty()) {
            list.addAll(
                listOf(
                    cameraItemState,
                    audioItemState,
                    locationItemState,
                    phoneStateItemState,
                    simItemState,
                    internetItemState,
                    bluetoothItemState
                )
            )
        } else {
            // Rows keep the config's order, and a repeated name adds the same row object again.
            // For example, ["Sim","Camera"] on a device whose phone type is NONE yields only the
            // camera row.
            sdkConfig?.permissionList?.iterator()?.forEach { permissionItem ->
                when (permissionItem) {
                    LOCATION -> {
                        list += locationItemState
                    }

                    INTERNET -> {
                        list += internetItemState
                    }

                    PHONESTATE -> {
                        list += phoneStateItemState
                    }

                    PHONESTATEMSG -> {
                        list += phoneStateMsgItemState
                    }

                    BLUETOOTH -> {
                        list += bluetoothItemState

                    }

                    SIM -> {
                        if (isDeviceSimSupport(application.applicationContext))
                            list += simItemState
                    }

                    MICROPHONE -> {
                        list += audioItemState
                    }

                    CAMERA -> {
                        list += cameraItemState
                    }

                }

            }
        }

        // The list is published once, after all rows are chosen.
        _permissionItems.value = list
    }

    private fun setBluetoothRequested(value: Boolean) {
        bluetoothRequestedState.value = value
    }

    private fun setLocationRequested(value: Boolean) {
        locationRequestedState.value = value
    }

    private fun setPermissionsGranted(value: Boolean) {
        permissionsGrantedState.value = value
    }

    fun getBluetoothRequested(): Boolean {
        return bluetoothRequestedState.value
    }

    fun getLocationRequested(): Boolean {
        return locationRequestedState.value
    }

    fun getPermissionsGranted(): Boolean {
        return permissionsGrantedState.value
    }

    /**
     * True only when shouldShowTnc is not explicitly false and the template is non-empty. A null
     * config therefore gives false, because its template is null.
     */
    fun getShouldShowTnc(): Boolean {
        val shouldShowTnc = sdkConfig?.shouldShowTnc != false // default true

        val termsAndCondTemplate: String? = sdkConfig?.termsAndCondTemplate

        return shouldShowTnc && !termsAndCondTemplate.isNullOrEmpty()
    }

    /**
     * Changes the given item's states in place and returns that same object. Any single denied
     * permission marks the whole row denied.
     */
    private fun checkPermission(
        context: Context,
        item: ListItemState,
        requested: Boolean
    ): ListItemState {
        val permissions: List<String> = item.items

        val expanded: MutableState<Boolean> = item.expanded

        val selected: MutableState<Boolean> = item.selected

        val history: MutableList<String?> = item.history

        // One denied permission marks the whole item denied. An empty items list, as on the SIM
        // entry, leaves the value granted. The Internet entry also needs a working connection.
        var value = PackageManager.PERMISSION_GRANTED
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                value = PackageManager.PERMISSION_DENIED
            }
        }
        // The Internet row counts as denied whenever there is no valid internet access.
        if (item.count == 3 && !HardwareUtils.hasValidInternetAccess(context)) {
            value = PackageManager.PERMISSION_DENIED
        }
        // A granted row drops its messages and shows as expanded and not selected.
        if (value == PackageManager.PERMISSION_GRANTED) {
            history.clear()
            expanded.value = true
            selected.value = false
        } else {
            // The requested branch runs after the screen has asked for access. It can append a
            // message on every call, so history grows with each denied request.
            if (requested) {
                if (item.count == 1) {
                    // Becomes true if any of the row's permissions may show a rationale. If
                    // context is not an Activity, it stays false and the settings message is used.
                    var rationale = false
                    permissions.forEach { permission ->
                        if (context is Activity && ActivityCompat.shouldShowRequestPermissionRationale(
                                context,
                                permission
                            )
                        ) {
                            rationale = true
                        }
                    }
                    // When no rationale is available after a request, the row gets the
                    // go-to-settings message and collapses unselected. Otherwise it gets the
                    // grant-access message and becomes selected.
                    if (!rationale) {
                        history.add(
                            resourceProvider.getString(R.string.tap_go_to_go_to_settings_to_grant_access)
                        )
                        selected.value = false
                        expanded.value = false
                    } else {
                        history.add(
                            resourceProvider.getString(R.string.grant_access)
                        )
                        selected.value = true
                    }

                } else if (item.count == 3) {
                    // Connectivity is checked again here. If it has come back since the earlier
                    // check, the row is treated as granted.
                    if (HardwareUtils.hasValidInternetAccess(context)) {
                        history.clear()
                        expanded.value = true
                        selected.value = false
                    } else {
                        history.add(
                            resourceProvider.getString(R.string.grant_access)
                        )
                        selected.value = true
                    }
                }
            } else {
                // A passive check adds the grant-access message only when history is empty, so
                // repeated passive checks don't stack duplicates.
                if (history.size == 0) {
                    history.add(
                        resourceProvider.getString(R.string.grant_access)
                    )
                    selected.value = true
                }
            }
        }
        return item
    }

    /**
     * Reports SIM support when the telephony phone type is anything other than PHONE_TYPE_NONE.
     */
    fun isDeviceSimSupport(context: Context): Boolean {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    fun requestBluetooth() {
        setBluetoothRequested(true)
    }

    fun requestLocation() {
        setLocationRequested(true)
    }

    fun setAllPermissionGranted() {
        setPermissionsGranted(true)
    }

    /**
     * Sets expanded only on the first row whose permissions include BLUETOOTH_ADMIN, and the break
     * stops the search there. A list without that row is left unchanged.
     */
    fun updateBluetoothStatus(enabled: Boolean) {
        val list: MutableList<ListItemState> = _permissionItems.value.toMutableList()

        for (item in list) {
            if (item.items.contains(Manifest.permission.BLUETOOTH_ADMIN)) {
                val expanded: MutableState<Boolean> = item.expanded
                expanded.value = enabled
                break
            }
        }
        _permissionItems.value = list
    }

    /**
     * Every row with count 2 is expanded only for "ready" or "loaded", ignoring case. For example,
     * "LOADED" gives true, while "ABSENT" or null gives false.
     */
    fun updateSimStatus(simState: String?) {
        val list: MutableList<ListItemState> = _permissionItems.value.toMutableList()

        list.forEach { item ->
            if (item.count == 2) {// sim item
                val expanded: MutableState<Boolean> = item.expanded
                expanded.value =
                    simState.equals("ready", true) || simState.equals("loaded", true)
            }
        }
        _permissionItems.value = list
    }

    /**
     * Checks every row with the same requested flag. The list is a new list holding the same item
     * objects, and checkPermission changes their states in place.
     */
    fun updateStatus(context: Context, requested: Boolean) {
        val list: MutableList<ListItemState> = _permissionItems.value.toMutableList()

        list.forEachIndexed { index, _ ->
            list[index] = checkPermission(context, list[index], requested)
        }
        _permissionItems.value = list
    }


}
