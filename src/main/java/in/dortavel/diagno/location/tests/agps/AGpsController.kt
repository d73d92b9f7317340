/*
 * Reads the device location state for the A-GPS diagnostic and reports it as a DiagnoseResult
 * through caller-supplied callbacks. Both public methods look up the LocationManager from the
 * application into the shared mLocationManager field, decide success or failure, and on success
 * serialize each provider's last known fix to JSON in extraData. getGpsState can also ask the
 * caller to enable GPS while gpsEnableRequested is false, and it signals the end through
 * onComplete. getLocationState checks permissions first and only pushes a result.
 */
package `in`.dortavel.diagno.location.tests.agps

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.annotation.Keep

import com.google.gson.Gson

import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem

@Keep
class AGpsController(private val testKey: String, private val application: Application, private val resultKey: String) :
        BaseDiagnoseController() {
    private var mLocationManager: LocationManager? = null

    /**
     * Ends in one of four ways: unsupported failure, success with location data, a call to
     * enableGps, or permission-denied failure. Only the enableGps branch returns without calling
     * onPushData or onComplete. With gpsEnableRequested = true that branch is skipped, so such a
     * call ends in success or in the permission-denied failure.
     */
    @SuppressLint("MissingPermission")
    fun getGpsState(onPushData: (DiagnoseResult) -> Unit, isManualInteractionAllowed: () -> Boolean, enableGps: () -> Unit,
                    gpsEnableRequested: Boolean, resolver: ContentResolver?, onComplete: (DiagnoState) -> Unit) {
        try {
            mLocationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        } catch (exception: Exception) {
            // keeps the previously obtained manager
        }
        if (mLocationManager == null) {
            onPushData(DiagnoseResult(testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)))
            onComplete(DiagnoState.Failed)
        } else if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) || !isLocationModeOff(resolver)) {
            val result = DiagnoseResult(testKey, resultKey, TestResultStatus.SUCCESS)
            val allLocation = HashMap<String, Any>()
            val locationMap = HashMap<String, HashMap<String, Any>>()
            // Example: providers gps and network, with a fix only from gps, give
            // {"gps":{"latitude":…,"longitude":…,"mock_provider":false},"network":{}}. Altitude,
            // accuracy and bearing appear only when the Location reports having them.
            for (l in mLocationManager!!.allProviders) {
                val locationItem = HashMap<String, Any>()
                mLocationManager!!.getLastKnownLocation(l)?.also { lastLocation ->
                    locationItem["latitude"] = lastLocation.latitude
                    locationItem["longitude"] = lastLocation.longitude
                    if (lastLocation.hasAltitude()) locationItem["altitude"] = lastLocation.altitude
                    if (lastLocation.hasAccuracy()) locationItem["accuracy"] = lastLocation.accuracy
                    if (lastLocation.hasBearing()) locationItem["bearing"] = lastLocation.bearing
                    locationItem["mock_provider"] = lastLocation.isFromMockProvider
                }
                locationMap[l] = locationItem
            }
            allLocation["Not last_locations"] = locationMap
            Gson().toJson(locationMap).also { result.extraData = it }
            onPushData(result)
            onComplete(DiagnoState.Completed)
        } else if (!gpsEnableRequested && isManualInteractionAllowed()) {
            enableGps()
        } else {
            onPushData(DiagnoseResult(testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)))
            onComplete(DiagnoState.Failed)
        }
    }

    /**
     * Pushes one result and has no completion callback. It pushes NOT_SUPPORTED when
     * PermissionHelper.hasPermissions returns false or no LocationManager is available. It pushes
     * SUCCESS with the same per-provider JSON as getGpsState when the GPS provider is on, and
     * PERMISSION_DENIED otherwise.
     */
    @SuppressLint("MissingPermission")
    fun getLocationState(onPushData: (DiagnoseResult) -> Unit) {
        if (PermissionHelper.hasPermissions(
                        application.applicationContext,
                        AbstPermissions.toArray(AGpsViewModel.requiredPermission(application) as Array<PermissionItem>)
                )
        ) {
            try {
                mLocationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            } catch (exception: Exception) {
                // keeps the previously obtained manager
            }
            if (mLocationManager == null) {
                onPushData(DiagnoseResult(testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)))
                return
            }
            // Only the GPS provider flag decides here; the location-mode fallback used by
            // getGpsState is not consulted.
            if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val result = DiagnoseResult(testKey, resultKey, TestResultStatus.SUCCESS)
                val allLocation = HashMap<String, Any>()
                for (l in mLocationManager!!.allProviders) {
                    val locationItem = HashMap<String, Any>()
                    mLocationManager!!.getLastKnownLocation(l)?.also { lastLocation ->
                        locationItem["latitude"] = lastLocation.latitude
                        locationItem["longitude"] = lastLocation.longitude
                        if (lastLocation.hasAltitude()) locationItem["altitude"] = lastLocation.altitude
                        if (lastLocation.hasAccuracy()) locationItem["accuracy"] = lastLocation.accuracy
                        if (lastLocation.hasBearing()) locationItem["bearing"] = lastLocation.bearing
                        locationItem["mock_provider"] = lastLocation.isFromMockProvider
                    }
                    allLocation[l] = locationItem
                }
                Gson().toJson(allLocation).also { result.extraData = it }
                onPushData(result)
            } else {
                onPushData(DiagnoseResult(testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)))
            }
        } else {
            onPushData(DiagnoseResult(testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)))
        }
    }

    /**
     * Treats location as off in three cases: on API 29+ when isLocationEnabled is not true, which
     * includes a null manager; on older versions when the LOCATION_MODE secure setting reads 0 or
     * is absent; and whenever either lookup throws.
     */
    private fun isLocationModeOff(resolver: ContentResolver?): Boolean = try {
        if (Build.VERSION.SDK_INT >= 29) mLocationManager?.isLocationEnabled != true
        else Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE, 0) == 0
    } catch (exception: Exception) {
        true
    }
}
