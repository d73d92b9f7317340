/*
 * Shows a full-screen dialog holding a calibration view and a multitouch view, and hides the
 * system bars while it is open. The fragment arguments supply the icon URLs and the background
 * colour. These go into the data-binding layout along with the isStarted flow. When the
 * calibration view reports completion, isStarted turns true, startTransaction runs and the outside
 * testListener is told. The close button and the multitouch view's completion also report to that
 * listener. getTxnId reads the transaction id from preferences, creating them on first use.
 */
package app.calibration.multitouch

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.display.tests.multitouch.CalibrationTestListener
import `in`.dortavel.diagno.display.tests.multitouch.MultitouchTestListener
import `in`.dortavel.diagno.display.ui.R
import `in`.dortavel.diagno.display.ui.databinding.CshFragmentBoxMultitouchBinding
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.ui.base.util.Misc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

/**
 * [DialogFragment] that runs the box touchscreen test: a calibration swipe followed by the
 * multitouch check.
 */
class MultitouchFragment : DialogFragment() {

    @JvmField var touchEnabled: Boolean = false

    lateinit var binding: CshFragmentBoxMultitouchBinding

    /**
     * Created on first need by getTxnId or onViewCreated, whichever runs first, from the attached
     * context.
     */
    private var preferences: PreferenceUtils? = null

    /**
     * Notified when this fragment is dismissed.
     */
    var testListener: CalibrationTestListener? = null

    /**
     * Bound into the layout in onViewCreated; because the fragment is the lifecycle owner, setting
     * it true on calibration completion updates the layout with no further calls.
     */
    @JvmField val isStarted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var repository: JarvisRepository? = null

    /**
     * Called by the calibration view once the user has completed the calibration swipe;
     * starts the txn.
     */
    private val calibrationDoneListener = object : CalibrationTestListener {
        // The flag flips first so the layout reacts, then startTransaction runs, and the outside
        // listener is told last.
        override fun onDoneCalibrationTest() {
            isStarted.value = true
            startTransaction()
            testListener?.onDoneCalibrationTest()
        }

        // Only the end of the calibration matters here.
        override fun onRowCount(rows: Int, columns: Int) {}
        override fun onStartCalibrationTest() {}
        override fun onDragFailed() {}
        override fun onMultitouchStart() {}
        override fun onDismissed() {}
    }

    /**
     * Returns the stored box_txn_id only when it is neither null nor empty. Otherwise it shows a
     * long toast (only while a context is attached) and returns null, so a stored empty string
     * gives a toast and null.
     */
    fun getTxnId(): String? {
        if (preferences == null) {
            context?.let { preferences = PreferenceUtils(it) }
        }
        // The first call needs an attached context: if preferences is still null here, this cast
        // throws.
        val preferences = this.preferences as PreferenceUtils

        return preferences.getString("box_txn_id").takeIf {
            !it.isNullOrEmpty()
        } ?: run {
            context?.let {
                Toast.makeText(it, "Txn id can't be null", Toast.LENGTH_LONG).show()
            }
            return null
        }
    }

    fun startTransaction() {
        val txnId = getTxnId()

        runBlocking {

        }
    }

    @JvmField var retryCount: Int = 0

    @JvmField var calibrationStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than onViewCreated.
        setStyle(STYLE_NORMAL, R.style.Theme_Display_DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, and onViewCreated and onDismiss both read it, so they rely on this
        // having run.
        binding = CshFragmentBoxMultitouchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        testListener?.onDismissed()
        // Undoes the hideSystemUI call made in onViewCreated.
        Misc.showSystemUI(binding.root)
    }

    override fun onPause() {
        super.onPause()
        val isCalibrationStarted = isStarted.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(preferences == null) {
                context?.let { preferences = PreferenceUtils(it) }
                preferences as PreferenceUtils
        }

            repository = JarvisRepository(requireActivity().application)
        Misc.hideSystemUI(binding.root)
        // A missing key, or no arguments at all, leaves the value null, and it is bound as null.
        val touchIcon: String? = arguments?.getString("touch_icon_url")
        val cellIcon: String? = arguments?.getString("cell_icon_url")
        val mtBgColor: String? = arguments?.getString("bg_color")
        arguments?.getLong("milles")

        binding.cellIcon = cellIcon
        binding.touchIcon = touchIcon
        binding.mtBgColor = mtBgColor
        binding.isStarted = isStarted
        // Without a lifecycle owner the layout would not observe the isStarted flow, so
        // calibration completion would not show.
        binding.lifecycleOwner = this
        // Applies the values set above right away rather than on the next frame.
        binding.executePendingBindings()
        binding.touchCalibrationView.setOnCalibrationDoneListener(calibrationDoneListener)

        binding.closeMtTest.setOnClickListener {
            // Closing the test is reported to the outside listener as a failed drag.
            testListener?.onDragFailed()
            val txnId = getTxnId()
           runBlocking {

            }
        }

        binding.buttonSkip.setOnClickListener {
            val txnId = getTxnId()
            runBlocking {

            }
        }
        binding.cshMtView.setOnMultitouchListener(object : MultitouchTestListener {
            // The swipe-up view reports no failure or skip; only its completion (onMultitouchComplete).
            fun onFailed() {
                
                runBlocking {

                }
            }

            fun onSkip() {
               
                runBlocking {

                }
            }

            override fun onChangeMtItemVisibility(isVisible: Boolean) {
            }

            override fun onMultitouchComplete() {
                // Completion of the multitouch view is passed on to the outside listener as
                // onMultitouchStart.
                testListener?.onMultitouchStart()

               runBlocking {

                }
            }
        })

        val status = BOXTXNSTATUS.START_SWIPE.value
        val txnId = getTxnId()
       runBlocking {

        }
    }
}
