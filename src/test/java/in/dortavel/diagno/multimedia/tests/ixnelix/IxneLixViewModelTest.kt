/*
 * Drives IxneLixViewModel through initController, onPause and onSkip under Robolectric, and uses a
 * stub PrinoLiaCallback whose only live method counts remove-headphone alerts. The count is how
 * the test sees whether a headset-plug broadcast still reaches the view model's receiver at each
 * stage. After the skip, the shadow application is also asked whether any receiver still matches
 * the headset-plug or Bluetooth state intents.
 */
package `in`.dortavel.diagno.multimedia.tests.ixnelix

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The box speaker test's audio route: kept over a pause for the resume, released when the test ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxneLixViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A "state" extra of 1 marks the headset as plugged in, which is the case that should raise
     * the remove-headphone alert.
     */
    private val headsetIn = Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1)
    /**
     * Only showAlertDialogForRemoveHeadphone increments this, so it counts plug broadcasts that
     * reached a registered receiver.
     */
    private var headphoneDialogs = 0

    /**
     * Every callback except the headphone alert is a no-op, so the counter is the only effect the
     * test observes.
     */
    private val callback = object : PrinoLiaCallback {
        override fun dismissExternalAudioDialog() {}
        override fun finishCallback() {}
        override fun requestToDisableDND() {}
        override fun requestToIncreaseVolume() {}
        override fun showAlertDialogForRemoveHeadphone() { headphoneDialogs++ }
    }

    /**
     * The broadcast is delivered on the main looper, so idling it here makes the receiver run
     * before the caller's assertion.
     */
    private fun plugHeadset() {
        app.sendBroadcast(headsetIn)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routeIsFollowedOverAPauseAndReleasedWhenTheTestEnds() {
        val viewModel = IxneLixViewModel(app, SavedStateHandle())
        viewModel.initController(callback)
        viewModel.onPause(DiagnoState.Paused) {}
        shadowOf(Looper.getMainLooper()).idle()
        plugHeadset()
        // One alert after the pause shows that the receiver stayed registered while paused.
        assertEquals(1, headphoneDialogs)

        viewModel.onSkip()
        shadowOf(Looper.getMainLooper()).idle()
        plugHeadset()
        // The count is still 1 after the skip, so the second plug reached no receiver.
        assertEquals(1, headphoneDialogs)
        assertFalse(shadowOf(app).hasReceiverForIntent(headsetIn))
        assertFalse(shadowOf(app).hasReceiverForIntent(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)))
    }
}
