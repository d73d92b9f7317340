/*
 * Chooses the list-item view holder for each display test by matching the item's view type against
 * DisplayTestType entries. Most branches build a holder from the item binding and activity, adding
 * either a fixed integer argument or the udid and imei given to the constructor. Two branches
 * first inflate an extra layout into the item's bodyFooter. One of those also adjusts bodyFrame
 * margins and the start button before building its holder. View types with no matching entry get
 * null.
 */
package `in`.dortavel.diagno.display.ui.holders

import app.diagnostic.collect.TestBodyViewHolder

import app.diagno.actions.TestItemHolder

import app.diagno.timer.TestItemViewHolder

import app.ui.tests.TestViewHolder

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import bindingutils.inflateFor

import `in`.dortavel.diagno.display.types.DisplayTestType
import `in`.dortavel.diagno.display.ui.R
import `in`.dortavel.diagno.display.ui.databinding.CshDisplayViewBinding
import `in`.dortavel.diagno.ui.base.databinding.CshNumQcLayoutBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.AbstTestHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.localization.core.LocalizationUtility

import app.dalrelia.DalreLiaViewHolder

import alnedex.AlneDexViewHolder

import fingerprint.ui.FingerprintTestViewHolder

@Keep
internal class DisplayTestHolder(activity: FragmentActivity?, val udid: String?, private val imei: String?) :
    AbstTestHolder(activity) {

    override fun getViewHolder(
        itemView: CshTestListItemLayoutBinding,
        viewType: Int
    ): BaseTestItemViewHolder? {
        // Branches are tested in order and the first match wins, so if two entries shared a view
        // type the earlier branch would handle both.
        return when {
            viewType == DisplayTestType.COPY_SCREEN.viewType -> TestItemViewHolder(
                DisplayTestType.COPY_SCREEN.id,
                itemView,
                activity,
                0
            )

            viewType == DisplayTestType.LCD_BACKLIGHT.viewType -> TestItemViewHolder(
                DisplayTestType.LCD_BACKLIGHT.id,
                itemView,
                activity,
                2
            )

            viewType == DisplayTestType.LCD_COLOR.viewType -> TestItemHolder(
                DisplayTestType.LCD_COLOR.id,
                itemView,
                activity
            )

            // The integer is passed through unchanged; TestViewHolder is reused with 1 here, 2 for
            // MULTITOUCH_SECONDARY, 3 for BOX_MULTITOUCH and 0 for FCHECK_MULTITOUCH.
            viewType == DisplayTestType.MULTITOUCH.viewType -> TestViewHolder(
                itemView,
                activity,
                1
            )

            viewType == DisplayTestType.PIXEL_PDD.viewType -> {
                AlneDexViewHolder(itemView, activity)
            }

            viewType == DisplayTestType.MULTITOUCH_SECONDARY.viewType -> {
                TestViewHolder(
                    itemView,
                    activity,
                    2
                )
            }

            viewType == DisplayTestType.BELT_HELP_START.viewType -> {
                // Only this branch and BOX_QR receive both udid and imei; MRI receives udid alone.
                DalreLiaViewHolder(itemView, activity, udid, imei)
            }

            viewType == DisplayTestType.BELT_HELP_END.viewType -> {
                TestBodyViewHolder(itemView, activity, 10)
            }

            viewType == DisplayTestType.BOX_MULTITOUCH.viewType -> {
                TestViewHolder(itemView, activity, 3)
            }

            viewType == DisplayTestType.FCHECK_MULTITOUCH.viewType -> {
                TestViewHolder(itemView, activity, 0)
            }

            viewType == DisplayTestType.BOX_END.viewType -> {
                TestBodyViewHolder(itemView, activity, 11)
            }

            viewType == DisplayTestType.BOX_QR.viewType -> {
                // The explicit return leaves the method at once with this holder, with the same
                // result as yielding it from the branch.
                return TestItemHolder(itemView, activity, udid, imei)
            }

            viewType == DisplayTestType.BOX_PDD.viewType -> {
                TestBodyViewHolder(itemView, activity, 0)
            }

            viewType == DisplayTestType.MRI.viewType -> {
                ((itemView.bodyFrame.layoutParams)
                        as (ConstraintLayout.LayoutParams))
                    .apply {
                        // The cast requires bodyFrame's parent to use ConstraintLayout params and
                        // throws otherwise; the margins are changed on the existing params object.
                        topMargin = 0
                        // The dimension is read in pixels as a float and truncated toward zero by
                        // toInt, e.g. 94.5 becomes 94.
                        bottomMargin =
                            itemView.bodyFrame.resources.getDimension(R.dimen.cash_dimen_36dp)
                                .toInt()
                    }
                // Inflating with attach true adds this view to bodyFooter immediately, so
                // FingerprintTestViewHolder receives a layout already in the item.
                val binding: CshDisplayViewBinding = CshDisplayViewBinding.inflate(
                    itemView.inflateFor, itemView.bodyFooter, true
                )
                // The label is localized only when an activity is present; otherwise the button
                // keeps the text from its layout.
                activity?.let {
                    binding.startButton.text = LocalizationUtility.getLocalizedResources(it, it.resources)
                        .getString(R.string.cash_led_test)
                }
                binding.startButton.isEnabled = true
                FingerprintTestViewHolder(binding, itemView, activity, udid)
            }

            viewType == DisplayTestType.SELVAVIK_MANUAL.viewType -> {
                // As above, inflating with attach true puts this layout inside bodyFooter before
                // TestBodyViewHolder receives it.
                val binding: CshNumQcLayoutBinding =
                    CshNumQcLayoutBinding.inflate(itemView.inflateFor, itemView.bodyFooter, true)
                TestBodyViewHolder(itemView, binding, 2)
            }

            else -> null
        }
    }
}
