/*
 * Answers questions about the current audio output and reports changes in the audio route to a
 * listener that can be swapped. onStart registers a headset-plug receiver and a Bluetooth receiver
 * for ACL connect and disconnect events. Each receiver turns an event into an AudioSource plus an
 * added flag and hands it to mListener. onStop clears the listener and unregisters both receivers,
 * so onStart and a new listener are needed before events flow again. The three output queries read
 * AudioManager devices on every call and keep no state of their own.
 */
package `in`.dortavel.diagno.core.controllers

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.annotation.Keep

@Keep
class AudioRouteManager(
    private val mContext: Context,
    var mListener: AudioRouteChangeListener?
) {
    /**
     * A non-null receiver field means that receiver is currently registered with mContext.
     */
    private var mHeadsetPlugReceiver: HeadsetPlugReceiver? = null
    private var mBluetoothReceiver: BluetoothReceiver? = null

    @Keep
    enum class AudioSource {
        BLUETOOTH,
        HEADPHONE
    }

    /**
     * Each receiver is unregistered at most once and then nulled, so a repeated call does nothing
     * and onStart can register fresh receivers later.
     */
    private fun unRegisterReceiver() {
        mHeadsetPlugReceiver?.let {
            mContext.unregisterReceiver(it)
            mHeadsetPlugReceiver = null
        }

        mBluetoothReceiver?.let {
            mContext.unregisterReceiver(it)
            mBluetoothReceiver = null
        }
    }


    /**
     * Only output devices are checked; the result is true when any output is a wired headset or
     * headphones, a USB headset, HDMI, or an aux or line device.
     */
    fun isInputOutputToWiredEarphone(): Boolean {
        val output = (mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        return output.any {
            when (it.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_HDMI,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_AUX_LINE,
                AudioDeviceInfo.TYPE_LINE_ANALOG,
                AudioDeviceInfo.TYPE_LINE_DIGITAL -> true
                else -> false
            }
        }
    }

    /**
     * Both A2DP and SCO outputs count, and an empty device list gives false.
     */
    fun isOutputToBluetoothEarphone(): Boolean {
        val output = (mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return output.any {
            when (it.type) {
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> true
                else -> false
            }
        }
    }

    // The speaker is assumed when no wired or Bluetooth SCO output is present.
    fun isOutputToSpeaker(): Boolean {
        val output = (mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // Calling none on an empty list returns true, so a device that lists no outputs counts as
        // the speaker; an A2DP-only route also returns true here.
        return output.none {
            when (it.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_HDMI,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_AUX_LINE,
                AudioDeviceInfo.TYPE_LINE_ANALOG,
                AudioDeviceInfo.TYPE_LINE_DIGITAL,
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> true
                else -> false
            }
        }
    }

    fun onStart() {
        // This guard stops duplicate registration when onStart runs twice without onStop, because
        // both receivers are created and cleared together.
        if (mBluetoothReceiver == null && mHeadsetPlugReceiver == null) {
            mHeadsetPlugReceiver = HeadsetPlugReceiver()
            mBluetoothReceiver = BluetoothReceiver()
            mContext.registerReceiver(mHeadsetPlugReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
            // One receiver is registered under two filters, and the single unregisterReceiver call
            // for it removes both registrations.
            mContext.registerReceiver(mBluetoothReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED))
            mContext.registerReceiver(mBluetoothReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED))
        }
    }

    fun onStop() {
        // After this line any late event sees a null listener and is dropped, and a restart leaves
        // mListener null until the caller sets it again.
        mListener = null
        unRegisterReceiver()
    }

    @Keep
    interface AudioRouteChangeListener {
        /**
         * The receivers in this class pass a non-null source on every call.
         */
        fun onAudioRouteChanged(source: AudioSource?, isAdded: Boolean)
    }

    @Keep
    inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                // ACL events fire for any Bluetooth device link, including ones that are not audio
                // devices, and all of them are reported as BLUETOOTH.
                BluetoothDevice.ACTION_ACL_CONNECTED -> mListener?.onAudioRouteChanged(
                    AudioSource.BLUETOOTH, true
                )
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> mListener?.onAudioRouteChanged(
                    AudioSource.BLUETOOTH, false
                )
            }
        }
    }

    @Keep
    inner class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                // The plug broadcast uses state 0 for unplugged and 1 for plugged; a missing extra
                // reads as -1 and, like any other value, sends nothing.
                when (intent.getIntExtra("state", -1)) {
                    0 -> mListener?.onAudioRouteChanged(AudioSource.HEADPHONE, false)
                    1 -> mListener?.onAudioRouteChanged(AudioSource.HEADPHONE, true)
                }
            }
        }
    }
}
