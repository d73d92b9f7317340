/*
 * Binds one row of a diagnostic test list to its test view model. Each binding starts a coroutine
 * in that view model's scope. The holder is built through one of several constructors that fill a
 * fixed set of slots: the main binding, an item slot, an optional activity, a view type and an
 * optional helper. bindBody then uses the view type to pick which view model class to cast to and
 * which coroutine block to launch. Before launching, it cancels the job left in the view model's
 * resumedJob, so a rebind replaces the earlier job instead of adding a second one.
 */
package app.diagno.timer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.capture.help.CaptureHelpStatusObserver
import app.diagno.biometric.CollectStatusLambda
import app.diagno.coroutines.ViewModelSuspendLambda
import app.diagno.resume.ViewModelTaskContinuation
import app.dispatch.ViewModelCoroutine
import app.rotation.AutoRotationController
import app.rotation.AutoRotationStatusJob
import display.lcd.LcdBacklightStatusCollector
import `in`.dortavel.diagno.capture.tests.CaptureHelpViewModel
import `in`.dortavel.diagno.capture.ui.databinding.CshCaptureHelpItemLayoutBinding
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel
import `in`.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel
import `in`.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel
import `in`.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel
import `in`.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel
import `in`.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel
import `in`.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import kotlinx.coroutines.launch
import backlight.BacklightHelper

/**
 * The private primary constructor takes every slot, and each public constructor below forwards to
 * it. itemBinding and helper are typed Any?, so bindBody casts them back to the type its view type
 * expects, and a mismatch only shows up as a failed cast when the row is bound.
 */
internal class TestItemViewHolder private constructor(
    binding: CshTestListItemLayoutBinding,
    @JvmField val itemBinding: Any?,
    @JvmField val lifecycleOwner: FragmentActivity?,
    val viewType: Int,
    @JvmField var helper: Any?
) : BaseTestItemViewHolder(binding) {

    /**
     * This constructor and the next produce identical holders: helper null, item slot holding the
     * binding. They differ only in parameter order.
     */
    constructor(
        lifecycleOwner: FragmentActivity?,
        binding: CshTestListItemLayoutBinding,
        viewType: Int
    ) : this(
        binding = binding,
        helper = null,
        itemBinding = binding,
        lifecycleOwner = lifecycleOwner,
        viewType = viewType
    )

    constructor(
        binding: CshTestListItemLayoutBinding,
        lifecycleOwner: FragmentActivity?,
        viewType: Int
    ) : this(
        binding = binding,
        helper = null,
        itemBinding = binding,
        lifecycleOwner = lifecycleOwner,
        viewType = viewType
    )

    // Here the item slot holds the given number instead of the binding.
    constructor(
        binding: CshTestListItemLayoutBinding,
        lifecycleOwner: FragmentActivity?,
        itemValue: Int?,
        viewType: Int
    ) : this(
        binding = binding,
        helper = null,
        itemBinding = itemValue,
        lifecycleOwner = lifecycleOwner,
        viewType = viewType
    )

    /**
     * Only this constructor supplies the AutoRotationController that case 3 of bindBody casts
     * helper to. A viewType-3 holder built any other way has a null helper, and that cast fails.
     */
    constructor(
        binding: CshTestListItemLayoutBinding,
        lifecycleOwner: FragmentActivity?
    ) : this(
        binding = binding,
        helper = AutoRotationController(0),
        itemBinding = binding,
        lifecycleOwner = lifecycleOwner,
        viewType = 3
    )

    /**
     * Fixes viewType to 16 and stores the capture-help binding as helper. Case 16 of bindBody
     * needs both this helper and the main binding in itemBinding.
     */
    constructor(
        binding: CshTestListItemLayoutBinding,
        helperBinding: CshCaptureHelpItemLayoutBinding,
        lifecycleOwner: FragmentActivity?
    ) : this(
        binding = binding,
        helper = helperBinding,
        itemBinding = binding,
        lifecycleOwner = lifecycleOwner,
        viewType = 16
    )

    /**
     * For viewType 2 the helper is a BacklightHelper built from testKey, and the item slot holds
     * the binding. For any other view type the helper is null and the item slot holds the key
     * string. For example, viewType 5 with key "k" gives itemBinding == "k". Such a holder must
     * not use viewType 16, whose branch casts itemBinding to the binding type.
     */
    constructor(
        testKey: String,
        binding: CshTestListItemLayoutBinding,
        lifecycleOwner: FragmentActivity?,
        viewType: Int
    ) : this(
        binding = binding,
        helper = if (viewType == 2) BacklightHelper(
            testKey,
            10
        ) else null,
        itemBinding = if (viewType == 2) binding else testKey,
        lifecycleOwner = lifecycleOwner,
        viewType = viewType
    )

    /**
     * Each branch casts value to the class its view type expects, so a view model of another class
     * throws ClassCastException. Branches 0 to 3, 12, 13 and 16 launch nothing while the activity
     * is null. The remaining branches launch whether or not there is an activity.
     */
    override fun bindBody(value: BaseTestViewModel) {
        // Read once into a local so that every branch tests the same reference.
        val activity = this.lifecycleOwner
        // viewType picks the test view model this holder is bound to.
        when (this.viewType) {
            0 -> {
                if (activity != null) {
                    var ref = value as SelvaVikViewModel
                    // Cancelling the stored job first means only the job launched below stays
                    // referenced from resumedJob after a rebind.
                    ref.resumedJob?.cancel(null)
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = StatusCollectorCoroutine(ref, this, activity, null)
                    )
                }
            }

            1 -> {
                if (activity != null) {
                    var ref = value as FaceIdViewModel
                    ref.resumedJob?.cancel(null)
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = CollectStatusLambda(ref, this, activity, null)
                    )
                }
            }

            2 -> {
                if (activity != null) {
                    var ref = value as LCDBacklightViewModel
                    ref.resumedJob?.cancel(null)
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = LcdBacklightStatusCollector(ref, this, activity, null)
                    )
                }
            }

            3 -> {
                if (activity != null) {
                    var ref = value as AutoRotationViewModel
                    ref.resumedJob?.cancel(null)
                    (this.helper as AutoRotationController).disableOrientationListener()
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = AutoRotationStatusJob(ref, this, activity, null)
                    )
                }
            }

            4 -> {
                // Unlike the activity-based branches above, this one has no activity check, so the
                // job starts even when the holder has no activity.
                var ref = value as AudioJackViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 12)
                )
            }

            5 -> {
                var ref = value as BoxEarSpeakerViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 13)
                )
            }

            6 -> {
                var ref = value as GarneViaViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 14)
                )
            }

            7 -> {
                var ref = value as IxneLixViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 15)
                )
            }

            8 -> {
                var ref = value as FCheckEarSpeakerViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 16)
                )
            }

            9 -> {
                var ref = value as BrineMexViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 17)
                )
            }

            10 -> {
                var ref = value as FCheckSpeakerViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 18)
                )
            }

            11 -> {
                var ref = value as PrinoLiaViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 22)
                )
            }

            12 -> {
                // The cast comes before the activity check, so a view model of the wrong class
                // throws even when no job would be launched.
                var ref = value as GroupPreviewViewModel
                if (activity != null) {
                    ref.resumedJob?.cancel(null)
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = ViewModelTaskContinuation(ref, this, null, 23)
                    )
                }
            }

            13 -> {
                var ref = value as GroupSummaryViewModel
                if (activity != null) {
                    ref.resumedJob?.cancel(null)
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = ViewModelTaskContinuation(ref, this, null, 24)
                    )
                }
            }

            14 -> {
                var ref = value as PrinoLiaDataViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelTaskContinuation(ref, this, null, 28)
                )
            }

            15 -> {
                var ref = value as EsimLiveCallViewModel
                ref.resumedJob?.cancel(null)
                // Branches 15 and 17 build their block with ViewModelCoroutine rather than
                // ViewModelTaskContinuation, each with its own integer.
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelCoroutine(ref, this, null, 3)
                )
            }

            16 -> {
                // If the view model's UI model value is null or of another type, this cast throws
                // before any binding is touched.
                val uiModel = value.uiModel().value as TestUIModel
                // The helper binding is only present when the holder was built with the
                // capture-help constructor. Built any other way, this cast fails.
                val binding = this.helper as CshCaptureHelpItemLayoutBinding
                binding.testUIModel = uiModel
                binding.testViewModel = value
                // The helper layout observes with the same lifecycle owner as the main row
                // binding.
                binding.lifecycleOwner = (this.itemBinding as CshTestListItemLayoutBinding).lifecycleOwner
                val ref = value as CaptureHelpViewModel
                // Applies the model values set above immediately, so the helper layout reflects
                // them before the status job starts.
                binding.executePendingBindings()
                if (activity != null) {
                    ref.resumedJob?.cancel(null)
                    // CaptureHelpStatusObserver takes the activity before the holder, the reverse
                    // of the argument order the other collector blocks use.
                    ref.resumedJob = ref.viewModelScope.launch(
                        block = CaptureHelpStatusObserver(ref, activity, this, null)
                    )
                }
            }

            17 -> {
                var ref = value as FCheckVolumeButtonViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelCoroutine(ref, this, null, 19)
                )
            }

            else -> {
                // Any view type outside 0 to 17 falls through to this branch and is treated as a
                // volume button test. An unexpected view type with another view model therefore
                // fails on this cast.
                var ref = value as VolumeButtonViewModel
                ref.resumedJob?.cancel(null)
                ref.resumedJob = ref.viewModelScope.launch(
                    block = ViewModelSuspendLambda(ref, this, null, 0)
                )
            }
        }
    }

    companion object {
        const val MODE_B0: Int = 0
        const val MODE_B: Int = 0
        const val MODE_C0: Int = 0
        const val MODE_C: Int = 0
        const val MODE_H: Int = 0
        const val MODE_L: Int = 0
        const val MODE_M: Int = 0
        const val MODE_Q: Int = 0
        const val MODE_X: Int = 0
        const val MODE_Y: Int = 0
        const val MODE_Z: Int = 0
        const val MODE: Int = 0
    }
}
