/*
 * Binds the body of one diagnostic test list item to its view model by launching coroutines in the
 * view model's scope that collect its state and update this holder. The secondary constructors fix
 * viewType and fill the three untyped slots, and bindBody later casts those slots back to the
 * types that viewType implies. Each branch cancels the job it launched before, then stores the new
 * one, so binding the same item again leaves one collector per job field. The mic and sensor-help
 * bodies set their data bindings before starting collectors.
 */
package app.diagno.actions

import android.graphics.PixelFormat
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.diagno.collectors.StatusCollector
import app.diagno.collectors.VisualizerCollector
import app.diagno.factories.InstanceFactory
import app.rotation.AutoRotationController
import app.sensors.SensorHelpStatusCollector
import app.telnorex.sink.SilentSinkFirst
import app.telnorex.sink.SilentSinkSecond
import app.telnorex.sink.SilentSinkThird
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel
import `in`.dortavel.diagno.display.tests.ixdatra.IxdaTraViewModel
import `in`.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel
import `in`.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel
import `in`.dortavel.diagno.sensors.tests.help.SensorHelpViewModel
import `in`.dortavel.diagno.sensors.types.SensorTestType
import `in`.dortavel.diagno.sensors.ui.databinding.CshSensorHelpItemLayoutBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import `in`.dortavel.diagno.ui.multimedia.databinding.CshBodyMicBinding
import `in`.dortavel.diagno.ui.multimedia.views.CshVisualizerView
import app.diagnostic.collect.StateCollector as ViewModelStatusCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lcd.deadpixel.StatusObserverContinuation

/**
 * Holder for several test bodies; [viewType] selects the body and decides what the
 * three untyped slots hold (bindings, texts, a lazy controller or running jobs).
 */
class TestItemHolder private constructor(
    binding: CshTestListItemLayoutBinding,
    private val viewType: Int,
    @JvmField val fragment: FragmentActivity?,
    @JvmField var listBinding: Any? = null,
    @JvmField var detailBinding: Any? = null,
    @JvmField var jobs: Any? = null
) : BaseTestItemViewHolder(binding) {

    /**
     * viewType 4 reaches the else branch; the three slots start null and later hold the three
     * TelnoRex jobs.
     */
    constructor(binding: CshTestListItemLayoutBinding, fragment: FragmentActivity?) : this(binding, 4, fragment)

    /**
     * viewType 0 stores text in listBinding and str in detailBinding.
     */
    constructor(binding: CshTestListItemLayoutBinding, fragment: FragmentActivity?, text: String?, str: String?) : this(binding, 0, fragment, text, str)

    /**
     * viewType 3 keeps the list binding in listBinding and the mic body binding in detailBinding.
     */
    constructor(binding: CshTestListItemLayoutBinding, bodyBinding: CshBodyMicBinding, fragment: FragmentActivity?) : this(binding, 3, fragment, binding, bodyBinding)

    /**
     * viewType 1 puts a Lazy in jobs, so the controller is only built when a sensor-help bind
     * first reads it as an AutoRotationController.
     */
    constructor(binding: CshTestListItemLayoutBinding, sensorHelpItemLayoutBinding: CshSensorHelpItemLayoutBinding, fragment: FragmentActivity?) : this(binding, 1, fragment, binding, sensorHelpItemLayoutBinding, lazy(InstanceFactory(3)))

    /**
     * viewType 2 keeps testKey in listBinding and the list binding in detailBinding.
     */
    constructor(testKey: String, binding: CshTestListItemLayoutBinding, fragment: FragmentActivity?) : this(binding, 2, fragment, testKey, binding)

    /**
     * The view model passed must be the type that viewType expects, or the cast in its branch
     * throws ClassCastException.
     */
    override fun bindBody(value: BaseTestViewModel) {
        val testUIModel: TestUIModel
        when (viewType) {
            0 -> {
                val ixdaTraViewModel = value as IxdaTraViewModel
                // With no activity nothing is launched, because the collector needs it.
                fragment?.let {
                    // Cancelling first keeps a single status collector alive when the same view
                    // model is bound again.
                    ixdaTraViewModel.resumedJob?.cancel()

                    ixdaTraViewModel.resumedJob = ixdaTraViewModel.viewModelScope.launch {
                        ixdaTraViewModel.currentStatus.collect(
                            ViewModelStatusCollector(ixdaTraViewModel, this@TestItemHolder, 1, it)
                        )
                    }
                }
            }

            1 -> {
                // The cast fails if the model's current value is null or of another type.
                testUIModel = value.uiModel().value as TestUIModel
                testUIModel.isCollapsible = false
                val binding = detailBinding as CshSensorHelpItemLayoutBinding
                binding.testUIModel = testUIModel
                binding.testViewModel = value
                // The help body borrows the list binding's lifecycle owner, so both bindings
                // observe under the same lifecycle.
                binding.lifecycleOwner = (listBinding as CshTestListItemLayoutBinding).lifecycleOwner
                // Applies the new variables at once instead of on the next frame.
                binding.executePendingBindings()
                if (fragment != null) {
                    val sensorHelpViewModel = value as SensorHelpViewModel
                    sensorHelpViewModel.resumedJob?.cancel()
                    val sensorsData = sensorHelpViewModel.sensorData
                    // The orientation listener is turned off only when sensorData holds the
                    // AUTO_ROTATION id, before the new collector starts.
                    if (sensorsData.contains(SensorTestType.AUTO_ROTATION.id)) {
                        ((jobs as Lazy<*>).value as AutoRotationController).disableOrientationListener()
                    }
                    // The collector object is passed as the coroutine body itself and is stored as
                    // resumedJob for the next cancel.
                    sensorHelpViewModel.resumedJob = sensorHelpViewModel.viewModelScope.launch(
                        block = SensorHelpStatusCollector(sensorHelpViewModel, sensorsData, this, fragment)
                    )
                }
            }

            2 -> {
                if (fragment != null) {
                    val lCDColorViewModel = value as LCDColorViewModel
                    // Same cancel-then-relaunch pattern as the other branches, kept in resumedJob.
                    lCDColorViewModel.resumedJob?.cancel()
                    lCDColorViewModel.resumedJob = lCDColorViewModel.viewModelScope.launch(
                        block = StatusObserverContinuation(lCDColorViewModel, this, fragment)
                    )
                }
            }

            3 -> {
                val bodyBinding = detailBinding as CshBodyMicBinding
                // Pending bindings run first so the visualizer view is in place before its surface
                // is configured.
                bodyBinding.executePendingBindings()
                val visualizer: CshVisualizerView = bodyBinding.visualizerView
                visualizer.setZOrderOnTop(true)
                val holder: SurfaceHolder = visualizer.getHolder()
                // Placing the surface on top with a translucent format lets transparent pixels
                // show the content beneath it.
                holder.setFormat(PixelFormat.TRANSLUCENT)
                val abstMicViewModel = value as AbstMicViewModel
                // Three separate jobs are kept: the visualizer feed and two StatusCollector runs
                // that differ only by their int argument, so each is cancelled alone.
                abstMicViewModel.resumedJob?.cancel()
                abstMicViewModel.resumedJob = abstMicViewModel.viewModelScope.launch(
                    block = VisualizerCollector(
                        abstMicViewModel,
                        this,
                        visualizer
                    )
                )
                abstMicViewModel.dialogJob?.cancel()
                abstMicViewModel.dialogJob = abstMicViewModel.viewModelScope.launch(
                    block = StatusCollector(
                        abstMicViewModel,
                        this,
                        1
                    )
                )
                abstMicViewModel.customVisualizerJob?.cancel()
                abstMicViewModel.customVisualizerJob = abstMicViewModel.viewModelScope.launch(
                    block = StatusCollector(
                        abstMicViewModel,
                        this,
                        0
                    )
                )
            }

            else -> {
                // Covers viewType 4 and any other value not matched above.
                if (fragment != null) {
                    val telnoRexViewModel = value as TelnoRexViewModel

                    (listBinding as Job?)?.cancel()

                    (detailBinding as Job?)?.cancel()

                    (jobs as Job?)?.cancel()

                    // These jobs live in this holder rather than in the view model, so only this
                    // holder's earlier launches are cancelled.
                    listBinding = telnoRexViewModel.viewModelScope.launch(
                        block = SilentSinkFirst(
                            telnoRexViewModel,
                            this,
                            fragment
                        )
                    )
                    detailBinding = telnoRexViewModel.viewModelScope.launch(
                        block = SilentSinkSecond(
                            telnoRexViewModel,
                            this,
                            fragment
                        )
                    )

                    jobs = telnoRexViewModel.viewModelScope.launch(
                        block = SilentSinkThird(
                            telnoRexViewModel,
                            this,
                            fragment
                        )
                    )
                }
            }
        }
    }

    /**
     * Shared helper that collectors can call without a holder instance.
     */
    companion object {
        @JvmStatic
        public fun showToast(fragment: FragmentActivity, str: String?) {
            // A null or empty message shows no toast.
            if (str?.isNotEmpty() == true) {
                Toast.makeText(fragment, str, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
