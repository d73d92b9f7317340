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
        MultimediaTestType.FRONT_CAMERA -> TestItemViewHolder(itemView, activity, 7)
        MultimediaTestType.BACK_CAMERA -> TestItemViewHolder(itemView, activity, 10)
        MultimediaTestType.VIDEO_RECORDING -> TestItemViewHolder(itemView, activity, 5)
        MultimediaTestType.VIDEO_PLAYBACK -> TestItemViewHolder(itemView, activity, 8)
        // All three speaker variants share the same foldable holder.
        MultimediaTestType.SPEAKER, MultimediaTestType.EAR_SPEAKER, MultimediaTestType.LOUD_SPEAKER ->
            FoldableTestItemHolder(itemView, activity)
        MultimediaTestType.MICROPHONE, MultimediaTestType.TOP_MICROPHONE, MultimediaTestType.BOTTOM_MICROPHONE ->
            TestItemHolder(itemView, itemView.layoutInflater().run {
                CshBodyMicBinding.inflate(this, itemView.bodyFrame, true)
            }, activity).apply { setIsRecyclable(false) }
        MultimediaTestType.VOICE_RECORDING -> TestItemViewHolder(itemView, activity, 11)
        MultimediaTestType.VIBRATION_MOTOR -> TestItemViewHolder(itemView, activity, 14)
        MultimediaTestType.PEDOMETER -> TestItemViewHolder(itemView, activity, 4)
        MultimediaTestType.FLASH -> TestItemViewHolder(itemView, activity, 6)
        MultimediaTestType.BREATHE -> TestItemViewHolder(itemView, activity, 9)
        null -> null
    }
}
