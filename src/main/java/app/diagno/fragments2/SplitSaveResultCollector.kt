package app.diagno.fragments2

import android.widget.Toast
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.CshNetHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the answer of AutomaticGroupFragment's split session save (kind 1): once the save is
 * done the progress dialog goes; a saved session goes on to post the CDP results, a failed one
 * shows the server's error.
 */
class SplitSaveResultCollector(
    private val fragment: AutomaticGroupFragment,
    private val kind: Int
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        if (kind != 1 || value.status == Resource.Status.LOADING) return
        fragment.progressDialogHelper?.let { if (it.isShowing) it.dismiss() }
        val context = fragment.context ?: return
        if (value.status == Resource.Status.SUCCESS) {
            fragment.postCdpResults(context)
        } else {
            Toast.makeText(context, CshNetHelper.INSTANCE.getErrorMessageAndCode(value.errorResponse), Toast.LENGTH_LONG).show()
        }
    }
}
