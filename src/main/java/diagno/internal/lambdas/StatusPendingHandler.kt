/*
 * Collects DiagnoState values, acts only on Pending ones, and always answers through the state's
 * onChange callback. The reason picks the path: a UI event resolver, a resolver supplied by the
 * caller, a permission request, or the open-setting event. None answers false at once. The
 * activity and the view model's parent view give the resolvers their UI context.
 */
package diagno.internal.lambdas

import androidx.appcompat.app.AppCompatActivity
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.EventTypes
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel
import `in`.dortavel.diagno.core.viewmodels.EventUIModel
import `in`.dortavel.diagno.ui.base.controller.PermissionResolver
import `in`.dortavel.diagno.ui.base.events.resolver.UIEventResolver
import `in`.dortavel.diagno.ui.base.util.Misc
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StatusPendingHandler(val viewModel: BaseViewModel, val activity: AppCompatActivity)
    : FlowCollector<DiagnoState> {
    override suspend fun emit(value: DiagnoState) {
        handleState(value)
    }

    suspend fun handleState(state: DiagnoState) {
        // Only a Pending state carries the reason and the onChange callback used below.
        if (state !is DiagnoState.Pending) return
        val onChange = state.onChange
        val pendingState = state.fromState
        // eventType is null when the pending state has no fromState, and it is passed on to
        // getEventConfig unchanged.
        val eventType = pendingState?.eventType
        val reason = state.reason
        when (reason) {
            is StatusPendingReason.UIEvent -> {
                // The cast throws if the current UI model value is not an EventUIModel.
                val eventConfig = Misc.INSTANCE.getEventConfig(viewModel.uiModel().value as EventUIModel, eventType)
                if (eventConfig != null) {
                    // The short pause happens only when a config was found. A missing config goes
                    // straight to the resolver.
                    delay(150)
                }
                // The chosen answer is forwarded, a null answer counts as false, and no event config
                // refuses at once.
                UIEventResolver.INSTANCE.resolveUIEvent(eventConfig, viewModel, activity, viewModel.getParentView(), { resolved ->
                    onChange.invoke(resolved as Boolean? ?: false)
                }, {
                    onChange.invoke(false)
                })
            }

            is StatusPendingReason.CustomResolver -> {
                delay(150)
                // The supplied resolver receives onChange itself and decides when and how to
                // answer.
                reason.registerCustomResolver.invoke(onChange)
            }

            StatusPendingReason.None -> {
                onChange.invoke(false)
            }

            is StatusPendingReason.PermissionRequired -> {
                // A null grant result is counted as false.
                PermissionResolver.INSTANCE.askForPermission(
                    activity,
                    AbstPermissions.toArray(reason.permissions),
                    { granted ->
                        onChange.invoke(granted as Boolean? ?: false)
                    }
                )
            }

            is StatusPendingReason.SystemSetting -> {
                delay(150)
                // The config is always looked up for OPEN_SETTING, whatever the pending state's
                // own event type is.
                UIEventResolver.INSTANCE.resolveUIEvent(Misc.INSTANCE.getEventConfig(viewModel.uiModel().value as EventUIModel, EventTypes.OPEN_SETTING),
                    viewModel, activity, viewModel.getParentView(), { resolved ->
                        onChange.invoke(resolved as Boolean? ?: false)
                    }, {
                        onChange.invoke(false)
                    })
            }
        }
    }
}
