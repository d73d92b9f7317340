/*
 * Sends one box status event for the view model and passes the resulting flow to a collector in
 * playback mode.
 */
package ixnelix

import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.rest.api.BoxEventData

internal class SendBoxStatusAction(val eventKey: String?, val viewModel: IxneLixViewModel, val subEventKey: String, val boxEventData: BoxEventData?)  {

     suspend operator fun invoke() {

        // Nothing is sent when eventKey or the repository is null.
        if (eventKey != null) {
            viewModel.repository?.sendBoxStatus(
                eventKey,
                subEventKey,
                viewModel.id,
                boxEventData
            )?.collect(IxneLixCollector(viewModel, 1))
        }


    }


}
