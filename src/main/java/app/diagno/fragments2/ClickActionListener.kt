/*
 * Handles clicks for AutomaticGroupFragment, with actionCode choosing one of three behaviors. Code
 * 0 checks the active network and then shows a confirmation dialog whose title, message and
 * boolean argument depend on the fragment's retest allowance. Code 1 pauses the fragment and shows
 * a group sheet from its grandparent fragment. Any other code gathers retest test ids per group,
 * starts a retest and then spends one unit of the allowance. The fragment's pendingFlag,
 * checkRetest and retestAllCount are state shared across these paths.
 */
package app.diagno.fragments2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding2.DeferredAction
import app.diagno.fragments.ShowChildFragment
import devicereport.ScreenFactory
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.localization.core.LocalizationUtility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logs.AppLog
import `in`.dortavel.cec.app.R

class ClickActionListener(private val owner: AutomaticGroupFragment, private val actionCode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionCode) {
            0 -> {
                // Ignore the click while a report dialog is already pending
                if (owner.context != null && owner.pendingFlag || owner.context == null) return
                // The guard above already returned on a null context, so this read only gives the
                // non-null local.
                val context = owner.context ?: return
                val localizedResources = LocalizationUtility.getLocalizedResources(context, context.resources)
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network: Network? = connectivityManager.activeNetwork
                // Without an active network the toast is shown and pendingFlag stays false, so a
                // later click can try again.
                if (network == null) {
                    Toast.makeText(context, localizedResources.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                    return
                }
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // Both capability checks must pass. A null capabilities object falls through to
                // the same no-network toast in the else branch.
                if (networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
                    // pendingFlag is set before the dialog opens, so further clicks stop at the
                    // top guard. This branch never resets it.
                    owner.pendingFlag = true
                    var title = localizedResources.getString(R.string.retest_dialog_title)
                    var message = localizedResources.getString(R.string.enter_value_message)
                    // The flag is a shared mutable holder because the same object goes into
                    // DeferredAction. It starts true and becomes false only when the retest-limit
                    // branch is taken.
                    val flag = Ref.BooleanRef()
                    flag.element = true
                    // A null retestAllCount counts as 0 and keeps the default title and message.
                    // For example, with a count of 2 and checkRetest true, the title comes from
                    // retestMessage or retry_title, the message becomes sdk_restrict_button, and
                    // flag becomes false.
                    if ((owner.retestAllCount ?: 0) > 0 && owner.checkRetest == true) {
                        val retestCount = owner.retestAllCount
                        if (retestCount != null && retestCount > 0) {
                            val msg = owner.retestMessage
                            // A blank message such as one made only of spaces falls back to
                            // retry_title.
                            if (msg != null && !msg.isBlank()) {
                                title = msg.toString()
                            } else {
                                // These strings come from the fragment's own getString rather than
                                // from localizedResources.
                                title = owner.getString(R.string.retry_title)
                            }
                            flag.element = false
                            message = owner.getString(R.string.sdk_restrict_button)
                        }
                    }
                    // The positive action is a DeferredAction holding the fragment, the context,
                    // code 6 and the shared flag. FragmentStateAction with code 0 is passed as the
                    // other callback.
                    AlertDialogHelper.showAlertDialogAndReturn(owner.context, title, null, message, flag.element, localizedResources.getString(R.string.ok), DeferredAction(owner, context, 6, flag), FragmentStateAction(owner, 0), false)
                } else {
                    Toast.makeText(context, localizedResources.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // isPaused is set even when the parent chain below is missing and no sheet is
                // shown.
                owner.isPaused = true
                val parentFragment = owner.parentFragment
                if (parentFragment != null) {
                    val parentParentFragment = parentFragment.parentFragment
                    if (parentParentFragment != null) {
                        val viewModel = owner.diagnoViewModel
                        val uiGroups = viewModel.getAutomaticUIGroups()
                        // The UI groups are mapped to ids and resolved back to group models, and
                        // both lists go to the sheet factory.
                        val list = viewModel.getGroupModelsFromIds(viewModel.mapToIds(uiGroups))
                        val title = LocalizationUtility.getLocalizedResources(parentParentFragment.requireContext(), parentParentFragment.resources).getString(R.string.automatic_tests_title)
                        val instance = ScreenFactory(26)
                        val newGroupSheet = com.bumptech.glide.f_2.q(list, uiGroups, true, title, false, instance)
                        val lifecycle = parentParentFragment.lifecycleScope
                        // launchWhenResumed holds off showing the sheet until the grandparent
                        // fragment's lifecycle is resumed.
                        lifecycle.launchWhenResumed(ShowChildFragment(parentParentFragment, viewModel, newGroupSheet, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            else -> {
                // LinkedHashMap keeps group ids in the order the view models are iterated when
                // they are handed to startRetest.
                val map = LinkedHashMap<String, ArrayList<String>>()
                val groupViewModels = owner.automaticViewModel.getGroupViewModels()
                if (groupViewModels != null) {
                    for (it in groupViewModels) {
                        val groupId = it.id
                        // Passing true here, unlike false in CheckChangeListener, selects the ids
                        // that are sent for retest.
                        val testIds = AutomaticGroupFragment.getRetestTestIds(it.testViewModels, true)
                        if (testIds.isNotEmpty()) {
                            map[groupId] = testIds
                            // Each group with ids to retest is marked not completed before the
                            // retest starts.
                            it.setAllCompleted(false)
                        }
                    }
                }
                // When no group has ids, only a toast is shown, and only if an activity is still
                // attached.
                if (map.isNotEmpty()) {
                    AppLog.startRetest(owner, owner.diagnoViewModel, map, true)
                } else {
                    val activity = owner.activity
                    if (activity != null) {
                        val currentActivity = owner.activity
                        val localizedResources = LocalizationUtility.getLocalizedResources(activity.applicationContext, activity.resources)
                        Toast.makeText(currentActivity, localizedResources.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show()
                    }
                }
                // The allowance is spent even when no retest started. For example, a count of 3
                // becomes 2 and is saved under the preference key. A count of 0 or null is left
                // alone, so it never goes below zero.
                if (owner.checkRetest != null && owner.checkRetest == true) {
                    val retestCount = owner.retestAllCount
                    if (retestCount != null && retestCount > 0) {
                        val count = owner.retestAllCount
                        owner.retestAllCount = count!! - 1
                        owner.getPreferenceUtils().putInt("Krc", owner.retestAllCount!!)
                    }
                }
            }
        }
    }
}
