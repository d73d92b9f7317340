/*
 * Suspend wrapper that forwards its arguments unchanged to the view model's uploadGroup.
 */
package app.upload

import android.content.Context
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.remote.model.Metadata

internal suspend  fun uploadGroupCoroutine(this_c: PreviewViewModel, applicationContext: Context, pddId: String, eachImageData: Metadata) {
        this_c.uploadGroup(applicationContext, pddId, eachImageData)
}
