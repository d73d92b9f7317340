/*
 * Provides a base activity that adds four things to LocalizationActivity: fragment swaps inside
 * R.id.fragContainer, one reusable alert dialog, torch control and a hashed device id. It tracks
 * connectivity in two ways. A ConnectivityReceiver is registered in onCreate and unregistered from
 * onDestroy. A NetworkStateCallback is registered in onStart and unregistered in onStop. Both are
 * built with this activity, which implements InternetStateListener through the empty, overridable
 * internetConnected and internetDisconnected hooks. connectivityManager is assigned in onCreate,
 * and the lifecycle order lets onStart and onStop rely on it.
 */
package `in`.dortavel.pdd.common

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import of.ConnectivityReceiver
import of.InternetStateListener
import app.ui.helpers.NetworkStateCallback
import `in`.dortavel.localization.ui.LocalizationActivity
import `in`.dortavel.pdd.R
import java.math.BigInteger
import java.security.MessageDigest

@Keep
open class BaseActivity : LocalizationActivity(), InternetStateListener {
    /**
     * Reading this before onCreate assigns it would throw, because it is lateinit.
     */
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * One instance is used for both registering and unregistering, since the callback must be the
     * same object each time.
     */
    private val networkCallback = NetworkStateCallback(this)
    /**
     * Fetched on the first torch call and then reused.
     */
    private var camManager: CameraManager? = null

    companion object {
        private const val TAG = "BaseActivity"
    }

    /**
     * Holds the dialog from the latest showDialog call, so a later call or onDestroy can dismiss
     * it.
     */
    private var baseAlert: AlertDialog? = null
    /**
     * Kept so that unregisterNetworkChanges can unregister the exact receiver registered in
     * onCreate.
     */
    private var changeReceiver: ConnectivityReceiver? = null

    private fun replaceFrag(frag: Fragment, isAddToBackStack: Boolean = true, BACK_STACK_NAME: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragContainer, frag)
        if (isAddToBackStack) {
            transaction.addToBackStack(BACK_STACK_NAME)
        }
        // Once the fragment manager is destroyed, the transaction is dropped without committing.
        if (!supportFragmentManager.isDestroyed) {
            transaction.commit()
        }
    }

    /**
     * The back stack entry takes the fragment's simple class name, so a fragment of class
     * HomeFragment is pushed as "HomeFragment".
     */
    fun replaceFragment(fragment: Fragment, isAddToBackStack: Boolean = true) {
        replaceFrag(fragment, isAddToBackStack, fragment.javaClass.simpleName)
    }

    /**
     * Always pushes under "show_frag", the same name addFragment uses when showFrag is true.
     */
    fun replaceFragmentWithDefaultBackStack(fragment: Fragment) {
        replaceFrag(fragment, true, "show_frag")
    }

    /**
     * Adds the fragment on top of the container instead of replacing it. Its fully qualified class
     * name serves as its tag, so a second call for an already added class does nothing. showFrag
     * only chooses which back stack name is used.
     */
    fun addFragment(
        fragment: Fragment,
        showFrag: Boolean
    ) {
        try {
            val backStateName = fragment.javaClass.name
            val fragmentPopped = supportFragmentManager.findFragmentByTag(backStateName)
            // A null lookup fails the "!= true" test as well, so a missing tag and a detached
            // fragment both lead to adding.
            if (fragmentPopped?.isAdded != true) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.fragContainer, fragment, backStateName)
                if (showFrag)
                    transaction.addToBackStack("show_frag")
                else
                    transaction.addToBackStack("not_show_frag")
                // Commits even after state has been saved; any exception here is printed and
                // swallowed.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Returns the SHA-256 hash of the device's Android id in base 36
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        var androidId: String? = null
        try {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A missing id returns the literal "-1" without hashing.
            if (androidId == null) {
                return "-1"
            }
            val bytes: ByteArray? = androidId.toByteArray(Charsets.UTF_8)
            val messageDigest = MessageDigest.getInstance("SHA256")
            messageDigest.update(bytes)
            // The digest is read as a signed BigInteger, so a first byte of 0xFF gives a negative
            // number; abs drops the sign before the base-36 conversion.
            androidId = BigInteger(messageDigest.digest()).abs().toString(36)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return androidId
    }

    /**
     * Builds its own manager rather than using the field, so it does not depend on onCreate having
     * run. It returns false when there is no active network or it has no capabilities.
     */
    fun isInternetConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Empty hook; subclasses override it to react when connectivity returns.
     */
    open override fun internetConnected() {

    }

    /**
     * Empty hook; subclasses override it to react when connectivity is lost.
     */
    open override fun internetDisconnected() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeReceiver = ConnectivityReceiver(this)
        registerReceiver(changeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    open override fun onDestroy() {
        // The dialog is dismissed here so it does not outlive the activity's window.
        baseAlert?.dismiss()
        baseAlert = null
        super.onDestroy()
        // Runs after super.onDestroy and removes the receiver registered in onCreate.
        unregisterNetworkChanges()
    }

    override fun onStart() {
        super.onStart()
        // Uses the builder's defaults, adding no capabilities or transports of its own.
        val request = NetworkRequest.Builder()
            .build()
        // Registered on every start and removed on every stop, so callbacks arrive only while the
        // activity is started.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Only one dialog can be on screen: a previous dialog that is still showing is dismissed
     * first. The title defaults to "Alert", and each button passes its DialogInterface to the
     * matching lambda.
     */
    fun showDialog(
        message: String,
        positiveBtnText: String,
        negativeBtnText: String,
        onDialogPositiveBtnClick: (DialogInterface) -> Unit,
        onDialogNegativeBtnClick: (DialogInterface) -> Unit,
        title: String = "Alert"
    ) {
        // A stored dialog that is not showing is not dismissed; it is simply overwritten when
        // baseAlert is reassigned below.
        baseAlert?.let {
            if (it.isShowing) {
                it.dismiss()
                baseAlert = null
            }
        }
        // The dialog is not cancelable, so back presses and outside touches cannot close it; only
        // its two buttons can.
        val builder = AlertDialog.Builder(this)

        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                positiveBtnText,
                DialogInterface.OnClickListener { dialog, id -> onDialogPositiveBtnClick(dialog) }
            )
            .setNegativeButton(
                negativeBtnText,
                DialogInterface.OnClickListener { dialog, id -> onDialogNegativeBtnClick(dialog) }
            )
        baseAlert = builder.create()
        baseAlert?.setTitle(title)

        baseAlert?.show()
    }

    /**
     * Switches the torch off on whichever camera id the system lists first, and does nothing when
     * no cameras are listed. Only CameraAccessException is caught and logged; any other exception
     * propagates.
     */
    fun turnFlashlightOff() {
        try {
            if (camManager == null) camManager = getSystemService(CAMERA_SERVICE) as CameraManager
            camManager?.let {
                if (it.cameraIdList.isNotEmpty()) {
                    it.setTorchMode(it.cameraIdList[0], false)
                }
            }
        } catch (e: CameraAccessException) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Mirrors turnFlashlightOff with the torch mode set to true.
     */
    fun turnFlashlightOn() {
        try {
            if (camManager == null) camManager = getSystemService(CAMERA_SERVICE) as CameraManager
            camManager?.let {
                if (it.cameraIdList.isNotEmpty()) {
                    it.setTorchMode(it.cameraIdList[0], true)
                }
            }
        } catch (e: CameraAccessException) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * changeReceiver is never cleared, so a second call asks to unregister a receiver that is no
     * longer registered; the resulting IllegalArgumentException is caught here.
     */
    open fun unregisterNetworkChanges() {
        try {
            changeReceiver?.let { unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
