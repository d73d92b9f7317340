/*
 * Turns a list row's view type into the view holder for one multimedia test. The type is first
 * resolved with MultimediaTestType.findTestTypeByViewType, then mapped to a holder class. Most
 * types share TestItemViewHolder and differ only in the integer passed as its third argument.
 * Speaker types get a foldable holder, microphone types get a holder with an inflated microphone
 * body, and an unresolved view type yields null.
 */
package `in`.dortavel.diagno.ui.multimedia.holders

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.diagno.actions.TestItemHolder
import app.diagno.binding.layoutInflater
import app.diagno.speaker.FoldableTestItemHolder
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.multimedia.types.MultimediaTestType
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.AbstTestHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.multimedia.databinding.CshBodyMicBinding

@Keep
class MultimediaTestHolder(activity: FragmentActivity?) : AbstTestHolder(activity) {

    override fun getViewHolder(
        itemView: CshTestListItemLayoutBinding, viewType: Int
    ): BaseTestItemViewHolder? = when (MultimediaTestType.findTestTypeByViewType(viewType)) {
        MultimediaTestType.BOX_SPEAKER -> TestItemViewHolder(itemView, activity, 7)
        MultimediaTestType.FCHECK_SPEAKER -> TestItemViewHolder(itemView, activity, 10)
        MultimediaTestType.BOX_EAR_SPEAKER -> TestItemViewHolder(itemView, activity, 5)
        MultimediaTestType.FCHECK_EAR_SPEAKER -> TestItemViewHolder(itemView, activity, 8)
        MultimediaTestType.SPEAKER, MultimediaTestType.EAR_SPEAKER, MultimediaTestType.HEADSET_SPEAKER ->
            FoldableTestItemHolder(itemView, activity)
        MultimediaTestType.MICROPHONE, MultimediaTestType.NOISE_CANCELLATION, MultimediaTestType.HEADSET_MICROPHONE ->
            TestItemHolder(itemView, itemView.layoutInflater().run {
                CshBodyMicBinding.inflate(this, itemView.bodyFrame, true)
            }, activity).apply { setIsRecyclable(false) }
        MultimediaTestType.SPEAKER_MICROPHONE -> TestItemViewHolder(itemView, activity, 11)
        MultimediaTestType.SPEAKER_MICROPHONE_DATA -> TestItemViewHolder(itemView, activity, 14)
        MultimediaTestType.AUDIO_JACK -> TestItemViewHolder(itemView, activity, 4)
        MultimediaTestType.BOX_MICROPHONE -> TestItemViewHolder(itemView, activity, 6)
        MultimediaTestType.FCHECK_MICROPHONE -> TestItemViewHolder(itemView, activity, 9)
        // A view type that matches no test type gets no holder.
        null -> null
    }
}
