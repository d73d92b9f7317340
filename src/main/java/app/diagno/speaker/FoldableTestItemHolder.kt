/*
 * View holder for speaker test list items that builds each item's footer and responds to fold
 * changes. bindBody clears the footer, then inflates a compact QC layout when the model's maxCount
 * is 1 or, otherwise, a numbered layout in a square body. It then replaces the model's resumedJob
 * with a new continuation. The fold callbacks move phonePosition between OPEN and CLOSE, pausing
 * the test on open and resuming it on close. Because the position is checked first, a repeated
 * event of the same kind does nothing.
 */
package app.diagno.speaker

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.diagnostic.collect.LambdaDispatcher
import app.diagno.resume.ViewModelTaskContinuation
import diagnostics.TestActionRouter
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshNumLayoutBinding
import `in`.dortavel.diagno.ui.base.databinding.CshNumQcLayoutBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import `in`.dortavel.diagno.ui.base.fragments.FoldableStateListener
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import kotlinx.coroutines.launch
import views.layoutInflater
import `in`.dortavel.cec.app.R

class FoldableTestItemHolder(val itemBinding: CshTestListItemLayoutBinding, val lifecycleOwner: FragmentActivity?) : BaseTestItemViewHolder(itemBinding), FoldableStateListener {

    /**
     * Each bind assigns only one of qcBinding or numBinding, and the other keeps whatever an
     * earlier bind left in it.
     */
    var qcBinding: CshNumQcLayoutBinding? = null
    var numBinding: CshNumLayoutBinding? = null
    var foldableManager: FoldableManager? = null
    var statusCollector: SpeakerTestPresenter? = null
    /**
     * It starts at NONE, so the first open or close event always acts.
     */
    var phonePosition: PhonePosition = PhonePosition.NONE

    override fun bindBody(value: BaseTestViewModel) {
        try {
            // Any exception while clearing the footer is ignored, so binding continues.
            itemBinding.bodyFooter.removeAllViews()
        } catch (e: Exception) { }
        // The bound model must be an AbstSpeakerViewModel, or this cast throws.
        val model = value as AbstSpeakerViewModel
        if (model.maxCount == 1) {
            qcBinding = CshNumQcLayoutBinding.inflate(layoutInflater(itemBinding), itemBinding.bodyFooter, true)
            qcBinding?.cshRoot58?.visibility = View.GONE
        } else {
            // The body root, result view and body frame all get foldable_body_width for both width
            // and height. Together with the 1:1 ratio and the zeroed vertical margins and padding
            // below, this keeps the frame square.
            itemBinding.bodyLayout.root.layoutParams.width = itemBinding.bodyFrame.resources.getDimension(R.dimen.foldable_body_width).toInt()
            itemBinding.bodyLayout.root.layoutParams.height = itemBinding.bodyFrame.resources.getDimension(R.dimen.foldable_body_width).toInt()
            itemBinding.resultView.layoutParams.width = itemBinding.bodyFrame.resources.getDimension(R.dimen.foldable_body_width).toInt()
            itemBinding.resultView.layoutParams.height = itemBinding.bodyFrame.resources.getDimension(R.dimen.foldable_body_width).toInt()
            itemBinding.bodyFrame.layoutParams.width = itemBinding.bodyFrame.resources.getDimension(R.dimen.foldable_body_width).toInt()
            itemBinding.bodyFrame.layoutParams.height = itemBinding.bodyFrame.resources.getDimension(R.dimen.foldable_body_width).toInt()
            (itemBinding.bodyFrame.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (itemBinding.bodyFrame.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            (itemBinding.bodyFrame.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
            itemBinding.bodyFrame.setPadding(itemBinding.bodyFrame.paddingLeft, 0, itemBinding.bodyFrame.paddingRight, 0)
            numBinding = CshNumLayoutBinding.inflate(layoutInflater(itemBinding), itemBinding.bodyFooter, true)
            numBinding?.cshRoot58?.visibility = View.VISIBLE
        }
        // Replace any job still running from a previous bind
        model.resumedJob?.cancel(null)
        // The continuation receives the model, this holder and code 19. Because it runs in the
        // model's viewModelScope, its lifetime follows the model rather than the view.
        model.resumedJob = model.viewModelScope.launch(block = ViewModelTaskContinuation(model, this, null, 19))
    }

    override fun onFoldableOpen(viewModel: BaseTestViewModel) {
        if (phonePosition == PhonePosition.OPEN) return
        phonePosition = PhonePosition.OPEN
        // The test is paused with a TestActionRouter(17) callback. Fold observation is not stopped
        // on open.
        viewModel.onPause(DiagnoState.Paused, TestActionRouter(17) as (Boolean) -> Unit)
    }

    override fun onFoldableClosed(viewModel: BaseTestViewModel) {
        if (phonePosition == PhonePosition.CLOSE) return
        phonePosition = PhonePosition.CLOSE
        // Fold observation is stopped before the test resumes, and nothing in this class starts it
        // again.
        foldableManager?.stopObserving()
        viewModel.onResume(DiagnoState.Resumed, LambdaDispatcher(21, this, viewModel) as (Boolean) -> Unit)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
