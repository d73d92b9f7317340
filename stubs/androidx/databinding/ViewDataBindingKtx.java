/*
 * Stand-in for androidx.databinding.ViewDataBindingKtx (databinding-ktx, not served): lets a
 * binding observe a StateFlow in one of its field slots. The flow is collected in the lifecycle
 * owner's scope; each value marks the field changed, and the binding rebinds once the owner is
 * STARTED.
 */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ViewDataBindingKtx {
  private ViewDataBindingKtx() {
  }

  public static boolean updateStateFlowRegistration(ViewDataBinding viewDataBinding,
      int localFieldId, Flow<?> observable) {
    return viewDataBinding.updateRegistration(localFieldId, observable,
        (binding, id, target) -> new StateFlowListener(binding, id, (Flow<?>) target));
  }

  private static final class StateFlowListener implements ViewDataBinding.FieldListener {
    private final ViewDataBinding binding;
    private final int localFieldId;
    private final Flow<?> flow;
    private Job job;

    StateFlowListener(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
      this.binding = binding;
      this.localFieldId = localFieldId;
      this.flow = flow;
    }

    @Override
    public Object target() {
      return flow;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
      unregister();
      if (owner == null) {
        return;
      }
      Flow<?> changes = FlowKt.onEach(flow, (value, continuation) -> {
        binding.handleFieldChange(localFieldId, flow, 0);
        return Unit.INSTANCE;
      });
      job = FlowKt.launchIn(changes, LifecycleOwnerKt.getLifecycleScope(owner));
    }

    @Override
    public void unregister() {
      if (job != null) {
        job.cancel(null);
        job = null;
      }
    }
  }
}
