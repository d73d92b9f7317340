/*
 * Runs the audio side of the speaker, mic-data and live-call tests. It picks a callback interface
 * by route type and prepares the AudioManager. When the test starts it raises music volume to the
 * maximum, then passes each headphone or Bluetooth route change to the callback as a request to
 * show or dismiss a dialog. configureAudio must run before startSpeakerTest, because it sets
 * audioManager and creates the lateinit mAudioRouteManager that startSpeakerTest starts. The
 * headphoneConnected and externalAudioPending flags persist across route events, so whichever
 * external route is accepted first decides the dialog until it disconnects.
 */
package speaker.audio

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.telephony.TelephonyManager
import app.systemevents.SystemEventReceiver
import `in`.dortavel.diagno.core.controllers.AudioRouteManager
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataCallback
import `in`.dortavel.diagno.network.tests.livecall.LiveCallCallback

class AudioRouteHandler : AudioRouteManager.AudioRouteChangeListener {

    /**
     * Set only by configureAudio; reading it earlier, as startSpeakerTest does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAudioRouteManager: AudioRouteManager
    var audioManager: AudioManager? = null
    var telephonyManager: TelephonyManager? = null
    /**
     * Holds the connected value of the last accepted headphone event. While true, Bluetooth events
     * change neither externalAudioPending nor the dialog.
     */
    var headphoneConnected = false
    /**
     * Holds the connected value of the last accepted Bluetooth event. While true, headphone events
     * are ignored.
     */
    var externalAudioPending = false
    /**
     * Decides which interface callback is cast to in onAudioRouteChanged: 0 to 2 use
     * PrinoLiaCallback, SPEAKER_MIC_DATA uses PrinoLiaDataCallback, and any other value uses
     * LiveCallCallback.
     */
    val routeType: Int
    val application: Application
    /**
     * Holds whichever callback the chosen constructor received. When it is null, route events
     * still update the flags but notify nobody.
     */
    var callback: Any?
    val stateFilter: IntentFilter
    /**
     * A SystemEventReceiver built with a per-constructor selector and this handler. It is
     * registered against stateFilter only in startSpeakerTest.
     */
    val stateReceiver: BroadcastReceiver

    /** The names the view models register and release the route handler under. */
    val context: Application get() = application
    val intentFilter: IntentFilter get() = stateFilter
    val receiver: BroadcastReceiver get() = stateReceiver

    /**
     * Live-call variant: LIVE_CALL falls into the else branch of onAudioRouteChanged, so callback
     * is used as a LiveCallCallback, and the receiver gets selector 9.
     */
    constructor(
        application: Application,
        callback: LiveCallCallback?,
    ) {
        routeType = LIVE_CALL
        this.application = application
        this.callback = callback
        stateFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        stateReceiver = SystemEventReceiver(9, this)
    }

    /**
     * Speaker-mic-data variant: routeType SPEAKER_MIC_DATA, receiver selector 8.
     */
    constructor(
        application: Application,
        callback: PrinoLiaDataCallback?
    ) {
        routeType = SPEAKER_MIC_DATA
        this.application = application
        this.callback = callback
        stateFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        stateReceiver = SystemEventReceiver(8, this)
    }

    constructor(
        application: Application,
        callback: PrinoLiaCallback?,
        type: Int,
    ) {
        // type is stored as given. For the receiver selector, type 1 gives 3, type 2 gives 7 and
        // any other type gives 2.
        routeType = type
        this.application = application
        this.callback = callback
        // All three constructors listen for the same Bluetooth adapter state action.
        stateFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // the receiver's selector depends on the route type
        stateReceiver = SystemEventReceiver(if (type == 1) 3 else if (type == 2) 7 else 2, this)
    }

    fun configureAudio() {
        audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Passing this makes onAudioRouteChanged the listener for route changes.
        mAudioRouteManager = AudioRouteManager(application, this)

        audioManager?.setMode(AudioManager.MODE_NORMAL)
        // Below Android S the speakerphone is switched off directly. From S on, a transient media
        // audio focus request is made instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            audioManager?.setSpeakerphoneOn(false)
        } else {
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).apply {
                setAudioAttributes(
                    AudioAttributes.Builder().apply {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    }.build()
                )
                // Focus may be granted later. The change listener is empty, so any focus change
                // after the request is ignored.
                setAcceptsDelayedFocusGain(true)
                setWillPauseWhenDucked(true)
                setOnAudioFocusChangeListener { }
            }.build()
            // Not null here because it was set at the top of this method. The value returned by
            // requestAudioFocus is not checked.
            audioManager!!.requestAudioFocus(audioFocusRequest)
        }
    }

    /**
     * Sets STREAM_MUSIC to its maximum index. If that throws, the error is logged, and only a
     * LiveCallCallback is asked either to disable Do Not Disturb or to raise the volume. Route
     * monitoring and the receiver start in both cases.
     */
    fun startSpeakerTest() {
        try {
        audioManager?.let {
            val max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            it.setStreamVolume(AudioManager.STREAM_MUSIC, max, AudioManager.FLAG_ALLOW_RINGER_MODES)
        }
    }catch (e:Exception){
            // Logging has its own catch, so a logging failure cannot stop the callback request
            // below.
            try {
                e.printStackTrace()
                CshLogger.d("SPEAKER_ACTIVITY", e.toString())
            }catch (e2:Exception){
            }
            if ((callback as? LiveCallCallback) != null) {
                // Checks whether the manifest declares ACCESS_NOTIFICATION_POLICY, not whether
                // that access has been granted. Declared leads to requestToDisableDND, and not
                // declared leads to requestToIncreaseVolume.
                val isPermissionGiven = hasNotificationPolicyPermission(application)
                if(isPermissionGiven)
                    (callback as? LiveCallCallback)?.requestToDisableDND()
                else
                    (callback as? LiveCallCallback)?.requestToIncreaseVolume()
            }

        }
        // Runs whether or not the volume change succeeded.
        mAudioRouteManager.onStart()
        application.registerReceiver(stateReceiver, stateFilter)
    }
    /**
     * Scans the package's requested permissions, comparing names without regard to case. A null
     * list, no match or any exception gives false.
     */
    private fun hasNotificationPolicyPermission(context: Context): Boolean {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS)

            val requestedPermissions =
                packageInfo.requestedPermissions
            if (requestedPermissions == null) {
                false
            } else {
                var hasPermission = false
                for (permission in requestedPermissions) {
                    if (permission.equals(
                            Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                            ignoreCase = true
                        )
                    ) {
                        hasPermission = true
                        break
                    }
                }
                hasPermission
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The three branches differ only in the callback interface used; the HEADPHONE and
     * BLUETOOTH logic is the same in each.
     */
    override fun onAudioRouteChanged(source: AudioRouteManager.AudioSource?, connected: Boolean) {
        when (routeType) {
            0, 1, 2 -> {
                when (source) {
                    AudioRouteManager.AudioSource.HEADPHONE -> {
                        // Example: a headphone connects (headphoneConnected becomes true and the
                        // dialog shows), then Bluetooth connects, which is skipped. When the
                        // headphone disconnects, the flag clears and the dialog is dismissed even
                        // if Bluetooth is still on.
                        if (!externalAudioPending) {
                            // Storing connected itself lets a disconnect event clear the flag and
                            // dismiss the dialog.
                            headphoneConnected = connected

                            (callback as PrinoLiaCallback?)?.apply {
                                if (connected) showAlertDialogForRemoveHeadphone()
                                else dismissExternalAudioDialog()
                            }
                        }
                    }

                    AudioRouteManager.AudioSource.BLUETOOTH -> {
                        if (!headphoneConnected) {
                            // A Bluetooth connect accepted here blocks later headphone events
                            // until a Bluetooth disconnect sets this back to false.
                            externalAudioPending = connected

                            (callback as PrinoLiaCallback?)?.apply {
                                if (connected) showAlertDialogForRemoveHeadphone()
                                else dismissExternalAudioDialog()
                            }
                        }
                    }

                    else -> Unit
                }
            }

            SPEAKER_MIC_DATA -> {
                when (source) {
                    AudioRouteManager.AudioSource.HEADPHONE -> {
                        if (!externalAudioPending) {
                            headphoneConnected = connected

                            (callback as PrinoLiaDataCallback?)?.apply {
                                if (connected) showAlertDialogForRemoveHeadphone()
                                else dismissExternalAudioDialog()
                            }
                        }
                    }

                    AudioRouteManager.AudioSource.BLUETOOTH -> {
                        if (!headphoneConnected) {
                            externalAudioPending = connected

                            (callback as PrinoLiaDataCallback?)?.apply {
                                if (connected) showAlertDialogForRemoveHeadphone()
                                else dismissExternalAudioDialog()
                            }
                        }
                    }

                    else -> Unit
                }
            }

            else -> {
                when (source) {
                    AudioRouteManager.AudioSource.HEADPHONE -> {
                        if (!externalAudioPending) {
                            headphoneConnected = connected

                            (callback as LiveCallCallback?)?.apply {
                                if (connected) showAlertDialogForRemoveHeadphone()
                                else dismissExternalAudioDialog()
                            }
                        }
                    }

                    AudioRouteManager.AudioSource.BLUETOOTH -> {
                        if (!headphoneConnected) {
                            externalAudioPending = connected

                            (callback as LiveCallCallback?)?.apply {
                                if (connected) showAlertDialogForRemoveHeadphone()
                                else dismissExternalAudioDialog()
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }



    }

    private companion object {
        /**
         * Kept apart from 0, 1 and 2, which onAudioRouteChanged treats as PrinoLiaCallback
         * types.
         */
        const val SPEAKER_MIC_DATA = 3
        /**
         * Not in 0 to 3, so onAudioRouteChanged sends this type to its LiveCallCallback branch.
         */
        const val LIVE_CALL = 4
    }
}
