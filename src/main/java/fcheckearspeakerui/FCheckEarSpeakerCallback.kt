package fcheckearspeakerui

import android.content.Intent
import app.diagno.callbacks.ViewModelCallback
import app.diagno.timer.TestItemViewHolder
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.ui.base.controller.IntentResolver

/**
 * The FCheckEarSpeaker controller's dialog host. Built as (viewModel, holder) it asks the test to
 * open the Do Not Disturb settings, handing it a host built as (holder, viewModel), which launches
 * that intent from the holder's activity; the test resumes when the user comes back.
 */
class FCheckEarSpeakerCallback private constructor(
    @JvmField val viewModel: FCheckEarSpeakerViewModel,
    private val holder: TestItemViewHolder,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    internal constructor(viewModel: FCheckEarSpeakerViewModel, holder: TestItemViewHolder) : this(viewModel, holder, 0)

    internal constructor(holder: TestItemViewHolder, viewModel: FCheckEarSpeakerViewModel) : this(viewModel, holder, 1)

    override fun invoke(argument: Any?) {
        if (kind == 0) {
            viewModel.disableDND(FCheckEarSpeakerCallback(holder, viewModel))
        } else {
            // Without an activity the intent cannot be launched, and the test waits as it is.
            val activity = holder.lifecycleOwner ?: return
            IntentResolver.INSTANCE.launchIntent(activity, argument as Intent, ViewModelCallback(viewModel, 1))
        }
    }
}
