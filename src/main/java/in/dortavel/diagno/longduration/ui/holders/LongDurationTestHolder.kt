/*
 * Chooses and builds the list-item view holder for each long-duration test row from its view type.
 * Before inflating a type-specific body into the shared item layout, it reshapes that layout.
 */
package `in`.dortavel.diagno.longduration.ui.holders

import app.diagnostic.collect.TestBodyViewHolder
import app.stress.ui.LongDurationHelpViewHolder
import app.stress.ui.StressViewHolder

import android.view.LayoutInflater
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import `in`.dortavel.diagno.longduration.ui.databinding.CshLongDurationHelpBinding
import `in`.dortavel.diagno.longduration.ui.databinding.CshStressViewBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.AbstTestHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.base.holder.UnknownTestViewHolder
import `in`.dortavel.diagno_longduration.types.LongDurationTestType

@Keep
class LongDurationTestHolder(activity: FragmentActivity?, val viewLifecycleOwner: LifecycleOwner) :
    AbstTestHolder(activity) {
    /**
     * Example: a view type that findTestTypeByViewType maps to TEMPERATURE hides bodyFrame and
     * inflates the stress view into bodyFooter. The view is attached at once because the third
     * inflate argument is true.
     */
    override fun getViewHolder(itemView: CshTestListItemLayoutBinding, viewType: Int): BaseTestItemViewHolder? {
        return when (LongDurationTestType.findTestTypeByViewType(viewType)) {
            LongDurationTestType.TEMPERATURE, LongDurationTestType.CPU_PERFORMANCE, LongDurationTestType.STRESS_BATTERY -> {
                itemView.bodyFrame.visibility = View.GONE
                StressViewHolder(
                    itemView,
                    CshStressViewBinding.inflate(LayoutInflater.from(itemView.root.context), itemView.bodyFooter, true),
                    activity,
                    viewLifecycleOwner
                )
            }
            LongDurationTestType.LONG_DURATION_HELP -> {
                // The help row replaces the whole item content, so every child of mainLayout is
                // removed before the help layout is inflated into it.
                itemView.mainLayout.removeAllViews()
                LongDurationHelpViewHolder(
                    itemView,
                    CshLongDurationHelpBinding.inflate(LayoutInflater.from(itemView.root.context), itemView.mainLayout, true),
                    0
                )
            }
            LongDurationTestType.LONG_CONNECTIVITY -> UnknownTestViewHolder(itemView)
            LongDurationTestType.BATTERY_SOAKING -> TestBodyViewHolder(itemView, activity, 8)
            // A view type that maps to no test type returns null instead of throwing.
            null -> null
        }
    }
}
