/*
 * Wraps a numbered action and its receiver in one object that can be called as a no-argument
 * function returning Any?. The constructor stores a kind and a target. Each invoke switches on the
 * kind, casts the target to the type that case expects, and calls one method on it. Whoever builds
 * the runner must pair the kind and target correctly, because a mismatched target fails with a
 * ClassCastException only when it is invoked, not when it is built.
 */
package actions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import animation.AnimationState
import controller.BoxQrController as IxdaTraController
import app.diagno.logging.DiagnoCallbackPresenter
import app.diagno.timer.TestItemViewHolder
import theme.AppTheme
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.cdp.config.DiagnoCecManager
import `in`.dortavel.cdp.ui.main.CecScanningActivity
import `in`.dortavel.cdp.ui.main.MainActivity
import `in`.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel
import `in`.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel
import `in`.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel
import `in`.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel
import `in`.dortavel.diagno.cam.tests.photo.front.FrontCameraViewModel
import `in`.dortavel.diagno.cam.tests.photo.frontsecondary.FrontSecondaryCameraViewModel
import `in`.dortavel.diagno.cam.tests.video.VideoCameraViewModel
import `in`.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel
import `in`.dortavel.diagno.network.tests.livecall.one.LiveCallOneViewModel
import `in`.dortavel.diagno.network.tests.livecall.two.LiveCallTwoViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim0ViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim1ViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim2ViewModel
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrTestFragment
import esim.lambdas.ViewModelActionRunner
import app.tnc.SelvaVikQuesDialogFragment
import app.tnc.RestrictSheetFragment
import app.tnc.TncDialogFragment
import app.status.StatusCallback
import app.camera.continuation.CameraItemViewHolder
import `in`.dortavel.cec.app.R

/**
 * Implements the function type directly, so an instance can be passed wherever a () -> Any?
 * callback is accepted and run with a plain call.
 */
internal class ActionRunner : () -> Any? {
    /**
     * Declared nullable, but every case casts it to a non-null type, so a null target throws as
     * soon as the runner is invoked.
     */
    private val target: Any?
    private val kind: Int

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The result is whatever the chosen call returns, except in the cases that end with an
     * explicit Unit. Any kind outside 0 to 28, including negatives, runs no action and instead
     * returns the target holder's fragment as a LifecycleOwner.
     */
    override fun invoke(): Any? = when (this.kind) {
        0 -> (target as BoxPhotoCameraViewModel).resetStartedCamera()
        // Reads the animation's current value, which must be a Number, and returns it as a Float;
        // for example, an Int value of 3 comes back as 3.0f.
        1 -> ((target as AnimationState<*>).value as Number).toFloat()
        2 -> (target as FCheckPhotoCameraViewModel).resetOnStart()
        3 -> (target as MultiCameraViewModel).clearPermissionRequested()
        4 -> {
            // The row's helper is the presenter that shows its dialogs.
            val targetViewHolder = (target as TestItemViewHolder).helper as DiagnoCallbackPresenter?
            if (targetViewHolder != null) {
                // This one context serves both as the base and as the argument when the localized
                // context is built, and the failure message string is read from that localized
                // context.
                val context = targetViewHolder.context as Context
                targetViewHolder.showFailureDialog(
                    AppTheme.localizedContext(context, LocalizationUtility, context).getString(R.string.action_failed_message)
                )
            }
            // Unit is returned whether or not a dialog was shown, so a row without a presenter
            // makes this case a no-op.
            Unit
        }
        5 -> (target as PhotoCameraViewModel).clearPermissionRequested()
        6 -> (target as Sim0ViewModel).checkPermissions()
        7 -> (target as LiveCallOneViewModel).onSkip()
        8 -> (target as FrontCameraViewModel).setStarted(false)
        9 -> (target as LiveCallTwoViewModel).onSkip()
        10 -> (target as FrontSecondaryCameraViewModel).setStarted(false)
        11 -> (target as SelvaVikViewModel).setStarted(false)
        12 -> (target as JarvisLocalRepository).createJarvisApiService()
        13 -> (target as JarvisRepository).createJarvisApiService()
        14 -> (target as CecScanningActivity).finish()
        15 -> (target as VideoCameraViewModel).resetStartCameraFlags()
        16 -> (target as IvrTestFragment).finishTest()
        17 -> (target as Sim1ViewModel).onSkip()
        18 -> (target as Sim2ViewModel).onSkip()
        19 -> (target as SplitApiRepository).createSplitApiServices()
        20 -> {
            (target as IxdaTraController).onTestPassed.invoke()
            Unit
        }
        21 -> {
            (target as ViewModelActionRunner).invoke()
            Unit
        }
        22 -> {
            (target as ActionRunner).invoke()
            Unit
        }
        23 -> (target as SelvaVikQuesDialogFragment).dismiss()
        24 -> {
            // The listener is cast before anything else runs, so a listener that is not a
            // MainActivity throws and neither notification below happens.
            val activity = (target as RestrictSheetFragment).listener as MainActivity
            // The global callback is notified only when it is set; the activity handler runs
            // either way, after it.
            DiagnoCecManager.cecCallback?.onPackageRestricted()
            activity.handlePackageRestricted()
            Unit
        }
        25 -> (target as TncDialogFragment).dismiss()
        26 -> (target as LCDBacklightViewModel).resetStartedLCDBacklight()
        27 -> {
            (target as StatusCallback).invoke()
            Unit
        }
        // Kinds 27 and 28 make the same call, so either number gives the same outcome for a
        // StatusCallback target.
        28 -> {
            (target as StatusCallback).invoke()
            Unit
        }
        else -> (target as CameraItemViewHolder).fragment as LifecycleOwner
    }
}
