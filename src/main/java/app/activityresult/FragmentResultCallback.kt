/*
 * Routes an activity result to a fragment, and kind chooses how the raw result is read. Kind 0
 * reads an ActivityResult and passes success and data to resultCallback. Any other kind reads a
 * permission map and gives permissionCallback one combined answer.
 */
package app.activityresult

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment

class FragmentResultCallback(
    private val fragment: BaseFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val handler = fragment.resultCallback
                // A resultCode of -1 counts as success. Nothing happens if the fragment has no
                // resultCallback set.
                handler?.invoke(activityResult.resultCode == -1, activityResult.data)
            }

            else -> {
                // Permission request: reports true only if every permission was granted
                val granted = result as Map<String, Boolean>
                var allGranted = true
                for (entry in granted.entries) {
                    CshLogger.e("DEBUG", "${entry.key} = ${entry.value}")
                    if (!entry.value) {
                        allGranted = false
                    }
                }
                fragment.permissionCallback?.invoke(allGranted)
                // Cleared after the call, so each stored permission callback runs at most once.
                fragment.permissionCallback = null
            }
        }
    }
}
