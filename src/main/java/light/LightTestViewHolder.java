/*
 * Binds a test row to a coroutine that follows its view model's status, and starts the test from
 * the fold callbacks. bindBody cancels the job the model holds from an earlier bind, launches a
 * collector chosen by kind in the view model's scope, and stores the new job back on the model.
 * onFoldableClosed and onFoldableOpen pass to startTest only for the kinds that wait on that
 * position, and startTest picks the view model by its runtime type.
 */
package light;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.diagnostic.collect.StateCollector;
import app.lightsecondary.LightTelroZaCollectorKt;
import app.proximity.ProximityStatusCollector;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.tests.light.LightViewModel;
import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.proximity.ProximityViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.fragments.FoldableStateListener;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

/**
 * Row of the light (kind 0), secondary-screen light (kind 1) and proximity (kind 2) tests. Binding
 * collects the test's status into StateCollector, which on a resume starts the test, or on a
 * foldable waits for the fold position the test needs (closed, or open for the secondary screen);
 * this holder then starts it once that position is reached.
 */
public final class LightTestViewHolder extends BaseTestItemViewHolder implements FoldableStateListener {
    public final FragmentActivity activity;
    public final int kind;
    /**
     * The FoldableManager that StateCollector made for this row, if any.
     */
    public Object controller;

    public LightTestViewHolder(CshTestListItemLayoutBinding binding, FragmentActivity activity, int kind) {
        super(binding);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void bindBody(@NotNull BaseTestViewModel model) {
        FragmentActivity activity = this.activity;
        // With no activity, bindBody returns before any job is cancelled or launched.
        if (activity == null) {
            return;
        }
        Job resumedJob = model.getResumedJob();
        // Cancelled first so a rebound row does not leave an older collector reacting to the same
        // model's status alongside the new one.
        if (resumedJob != null) {
            resumedJob.cancel(null);
        }
        Function2 block;
        // Kinds 1 and 2 cast the model to their own view model type inside the block, so a kind
        // that does not match the model fails only when the coroutine runs.
        switch (this.kind) {
            case 0:
                block = (scope, continuation) -> model.getCurrentStatus().collect(new StateCollector(this, activity, model, 7), (Continuation) continuation);
                break;
            case 1:
                block = (scope, continuation) -> LightTelroZaCollectorKt.collectLightTelroZa((LightSecondaryViewModel) model, this, activity, (Continuation) continuation);
                break;
            default:
                block = (scope, continuation) -> new ProximityStatusCollector((ProximityViewModel) model, this, activity).run((Continuation) continuation);
                break;
        }
        // The job belongs to the view model's scope, so it can outlive this view. Keeping it on
        // the model is what lets the next bind cancel it.
        model.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }

    @Override
    public final void onFoldableClosed(@NotNull BaseTestViewModel model) {
        // Closed is the position the light and proximity tests need, so kinds 0 and 2 start here.
        // The secondary-screen light test waits for open instead.
        if (this.kind != 1) {
            startTest(model);
        }
    }

    @Override
    public final void onFoldableOpen(@NotNull BaseTestViewModel model) {
        if (this.kind == 1) {
            startTest(model);
        }
    }

    private void startTest(BaseTestViewModel model) {
        // The branch follows the model's runtime type rather than kind. A model of none of these
        // three types is ignored and no test starts.
        if (model instanceof LightViewModel) {
            ((LightViewModel) model).startTest();
        } else if (model instanceof LightSecondaryViewModel) {
            ((LightSecondaryViewModel) model).startTest();
        } else if (model instanceof ProximityViewModel) {
            ((ProximityViewModel) model).startTest();
        }
    }
}
