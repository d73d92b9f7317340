/*
 * Chooses the view holder for a test list row from its view type. An unknown type yields null.
 * PDD_SCREEN and PDD_END reshape the row's body frame, inflate the capture view into the footer
 * and wrap it in a CaptureViewHolder that carries imei. CAPTURE_HELP replaces the main layout's
 * contents with the help item. PDD_WAIT gets a LanvoNiaViewHolder, and any other type returns
 * null.
 */
package `in`.dortavel.diagno.capture.ui.holders

import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.diagno.timer.TestItemViewHolder
import bindings.layoutInflaterOf
import `in`.dortavel.diagno.capture.types.CaptureTestType
import `in`.dortavel.diagno.capture.ui.databinding.CshCaptureHelpItemLayoutBinding
import `in`.dortavel.diagno.capture.ui.databinding.CshCaptureViewBinding
import `in`.dortavel.diagno.capture.ui.tests.CaptureViewHolder
import `in`.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaViewHolder
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.AbstTestHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.localization.core.LocalizationUtility

@Keep
internal class CaptureTestHolder(
    fragment: FragmentActivity?,
    val imei : String?
) : AbstTestHolder(fragment) {

    override fun getViewHolder(
        itemView: CshTestListItemLayoutBinding,
        viewType: Int
    ): BaseTestItemViewHolder? {
        // A view type with no matching CaptureTestType returns null here, before any view is
        // touched.
        val captureType = CaptureTestType.findTestTypeByViewType(viewType) ?: return null

        return when (captureType) {
            CaptureTestType.PDD_SCREEN, CaptureTestType.PDD_END -> {

                // The cast assumes bodyFrame sits inside a ConstraintLayout; any other parent's
                // params throw ClassCastException.
                val params = itemView.bodyFrame.layoutParams as ConstraintLayout.LayoutParams

                params.topMargin = 0
                // getDimension gives pixels as a float, and toInt truncates them, so 4.5 becomes
                // 4.
                params.bottomMargin = itemView.bodyFrame.resources
                    .getDimension(`in`.dortavel.diagno.ui.base.R.dimen.csh_default_elevation)
                    .toInt()

                // Passing true attaches the inflated capture view straight to bodyFooter.
                val view = CshCaptureViewBinding.inflate(
                    itemView.layoutInflaterOf,
                    itemView.bodyFooter, true
                )

                // With a null activity the button keeps its layout text; otherwise the text comes
                // from the localized resources.
                activity?.let {
                    view.startButton.text = LocalizationUtility.getLocalizedResources(it, it.resources)
                        .getString(`in`.dortavel.diagno.capture.ui.R.string.csh_start_camera)
                }

                view.startButton.isEnabled = true

                CaptureViewHolder(itemView, view, activity,imei)
            }
            CaptureTestType.CAPTURE_HELP -> {
                // Clears the existing children so the help layout becomes the only content of
                // mainLayout.
                itemView.mainLayout.removeAllViews()
                TestItemViewHolder(
                    itemView,
                    CshCaptureHelpItemLayoutBinding.inflate(
                        LayoutInflater.from(
                            itemView.root.context
                        ), itemView.mainLayout, true
                    ), activity
                )
            }

            CaptureTestType.PDD_WAIT -> {
                LanvoNiaViewHolder(itemView, activity)
            }

            else -> null
        }
    }
}
