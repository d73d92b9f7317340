/*
 * Wires a group view model and its test view models to their data models, UI models, result
 * observers and completion listener. manageViewModels is the entry point. It stores the listener
 * and group UI model, binds the group view model and restarts its jobs, then binds each test view
 * model by matching its id, ignoring case, against the group's test lists. It then orders the
 * tests by priority and hands the list to the group view model. Each bind cancels the jobs saved
 * by an earlier bind before launching new ones, so calling manageViewModels again rebinds instead
 * of stacking observers.
 */
package in.dortavel.diagno.ui.base.controller;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagno.actions.ItemComparator;
import app.diagno.actions.DiagnoTaskContinuation;

import app.diagno.resume.ViewModelTaskContinuation;

import kotlin.collections.CollectionsKt;

import diagno.internal.lambdas.ResultObserverJob;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.core.callback.CompressedDiagnoCallback;
import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.ui.base.fragments.GroupCompleteListener;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import ui.groupcontrol.GroupStateCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class VMController {
    /**
     * Replaced on every manageViewModels call, even one with a null view model; onNextGroup
     * reports to whatever is stored here.
     */
    @Nullable
    private GroupCompleteListener completeCallback;
    /**
     * Passed to the listener by onNextGroup. It is the group UI model from the latest
     * manageViewModels call.
     */
    @Nullable
    private GroupUIModel activeGroupUIModel;

    /**
     * Returns a lookup by test id over the group's data models. A null list or an id with no match
     * gives null. Ids compare ignoring case, so "Wifi" finds a model whose id is "WIFI". The first
     * match wins if ids repeat.
     */
    private final Function1<String, TestModel> findTestModel(ArrayList<TestModel> testDataList) {
        return s -> {
            return findTestModel$lambda$3(testDataList, s);
        };
    }

    private static final TestModel findTestModel$lambda$3(ArrayList testDataList, String testId) {
        if (testDataList != null) {
            Iterator it = testDataList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringsKt.equals(((TestModel) next).getId(), testId, true)) {
                    return (TestModel) next;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Same case-insensitive, first-match lookup as findTestModel, over the group's UI models.
     */
    private final Function1<String, TestUIModel> findTestUIModel(ArrayList<TestUIModel> testUIModel) {
        return s -> {
            return findTestUIModel$lambda$1(testUIModel, s);
        };
    }

    private static final TestUIModel findTestUIModel$lambda$1(ArrayList testUIModel, String testId) {
        if (testUIModel != null) {
            Iterator it = testUIModel.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringsKt.equals(((TestUIModel) next).getId(), testId, true)) {
                    return (TestUIModel) next;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * For each test view model, the steps run in this order. Attach the data model, UI model,
     * condition, callback and session id. Restart its pending task job. Cancel the previous result
     * observers. Reset it. Start two new observers on the result view model and save them. With a
     * null owner, the task job runs in the view model's own scope. Otherwise it runs in the
     * owner's lifecycle scope through launchWhenStarted, which pauses it while the activity is
     * below STARTED.
     */
    private final void bindTestViewModels(List<? extends BaseTestViewModel> testViewModels, AppCompatActivity owner, ResultViewModel resultViewModel, Function1<? super String, TestModel> findTestModel, Function1<? super String, TestUIModel> findTestUIModel, CompressedDiagnoCallback callback, String imei) {
        if (testViewModels != null) {
            for (BaseTestViewModel baseTestViewModel : testViewModels) {
                TestModel testModel = findTestModel.invoke(baseTestViewModel.getId());

                baseTestViewModel.setDataModel(testModel);
                baseTestViewModel.setUIModel(findTestUIModel.invoke(baseTestViewModel.getId()));
                baseTestViewModel.setCondition(testModel.getCondition());
                baseTestViewModel.setResultCallback(callback);
                baseTestViewModel.setSessionId(imei);

                // Cancelling the old job before storing a new one keeps at most one task job per
                // view model across rebinds.
                Job pendingJob = baseTestViewModel.getPendingJob();
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                if (owner == null) {
                    baseTestViewModel.setPendingJob(
                            BuildersKt.launch(ViewModelKt.getViewModelScope(baseTestViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(baseTestViewModel, null, 7))
                    );
                } else {
                    baseTestViewModel.setPendingJob(
                            LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(
                                    new ViewModelTaskContinuation(
                                            baseTestViewModel, owner, null, 9
                                    )
                            )
                    );
                }

                // Replace any result observers left from a previous binding
                Job testResultJob = resultViewModel.getTestResultJob(baseTestViewModel.getId());
                if (testResultJob != null) {
                    testResultJob.cancel(null);
                }
                Job splitResultJob = resultViewModel.getTestResultJob(baseTestViewModel.getId() + "_split");
                if (splitResultJob != null) {
                    splitResultJob.cancel(null);
                }
                // reset comes after the old observers are cancelled and before the new ones are
                // launched.
                baseTestViewModel.reset();

                // Both observers run in the result view model's scope, not the activity's, so they
                // outlive a lifecycle owner that stops.
                Job resultJob = BuildersKt.launch(ViewModelKt.getViewModelScope(resultViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ResultObserverJob(baseTestViewModel, resultViewModel, null, 0));

                Job splitTestObserver = BuildersKt.launch(ViewModelKt.getViewModelScope(resultViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ResultObserverJob(baseTestViewModel, resultViewModel, null, 1));

                // The keys saved here are the same ones looked up above, which is what lets the
                // next bind find and cancel these jobs. A test with id "battery" stores its jobs
                // under "battery" and "battery_split".
                resultViewModel.saveTestResultJob(
                        baseTestViewModel.getId() + "_split",
                        splitTestObserver
                );
                resultViewModel.saveTestResultJob(baseTestViewModel.getId(), resultJob);
            }
        }
    }

    /**
     * Restarts the group's pending task job the same way as for tests, choosing scope by whether
     * owner is null, and then restarts its completion watcher.
     */
    private final void observeGroupViewModel(BaseGroupViewModel viewModel, AppCompatActivity owner) {
        Job pendingJob = viewModel.getPendingJob();
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        if (owner == null) {
            viewModel.setPendingJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(viewModel, null, 7)));
        } else {
            viewModel.setPendingJob(
                    LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(
                            new ViewModelTaskContinuation(
                                    viewModel, owner, null, 9
                            )
                    )
            );
        }

        observeCompleteState(viewModel, owner);
    }

    /**
     * Restarts the collector that watches the group view model. Besides the view model, the
     * collector receives this controller. The job is cancelled first so a rebind leaves only one
     * collector per group view model.
     */
    private final void observeCompleteState(BaseGroupViewModel groupViewModel, AppCompatActivity owner) {
        Job completeJob = groupViewModel.getCompleteJob();
        if (completeJob != null) {
            completeJob.cancel(null);
        }
        if (owner == null) {
            groupViewModel.setCompleteJob(
                    BuildersKt.launch(ViewModelKt.getViewModelScope(groupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupStateCollector(groupViewModel, this, null, 0))
            );
        } else {
            groupViewModel.setCompleteJob(
                    LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(
                            new GroupStateCollector(
                                    groupViewModel, this, null, 1
                            )
                    )
            );
        }
    }

    /**
     * Sets each test's priority from its UI model, using 0 when the data model, UI model or
     * priority is missing. It then sorts the list in place, only when there are at least two
     * entries. Sorting in place matters because manageViewModels then hands this same list object
     * to the group view model.
     */
    private final void applyPriority(
            ArrayList<BaseTestViewModel> testViewModels,
            Function1<? super String, Integer> findPriority
    ) {
        for (BaseTestViewModel baseTestViewModel : testViewModels) {
            TestModel testModel = baseTestViewModel.getDataModel().getValue();
            Integer priority = findPriority.invoke(testModel != null ? testModel.getId() : null);
            baseTestViewModel.setPriority(priority != null ? priority : 0);
        }

        if (testViewModels.size() > 1) {
            CollectionsKt.sortWith(
                    testViewModels,
                    new ItemComparator(2)
            );
        }
    }

    /**
     * Priority lookup for applyPriority: the first UI model whose id matches ignoring case. A null
     * list, no match or a null priority all return null, which applyPriority turns into 0.
     */
    private static final Integer manageViewModels$lambda$11$lambda$10$lambda$9(ArrayList testUIModel, String id) {
        if (testUIModel != null) {
            Iterator it = testUIModel.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (StringsKt.equals(((TestUIModel) next).getId(), id, true)) {
                    TestUIModel testUIModel2 = (TestUIModel) next;
                    if (testUIModel2 != null) {
                        return testUIModel2.getPriority();
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Reports completion to the listener from the latest manageViewModels call, along with that
     * call's group UI model. With no listener stored, nothing happens.
     */
    public final void onNextGroup(boolean isInterrupted) {
        GroupCompleteListener groupCompleteListener = this.completeCallback;
        if (groupCompleteListener != null) {
            groupCompleteListener.onComplete(isInterrupted, this.activeGroupUIModel);
        }
    }

    public final void manageViewModels(
            @Nullable AppCompatActivity activity,
            @Nullable GroupModel group,
            @Nullable GroupUIModel groupUIModel,
            @Nullable BaseGroupViewModel viewModel,
            @Nullable ArrayList<BaseTestViewModel> testViewModels,
            @NotNull ResultViewModel resultViewModel,
            @Nullable GroupCompleteListener completeCallback,
            @Nullable CompressedDiagnoCallback testCallback,
            @Nullable String imei
    ) {
        // Both fields are stored before the null check on viewModel, so even a call without a view
        // model changes what onNextGroup reports.
        this.activeGroupUIModel = groupUIModel;
        this.completeCallback = completeCallback;
        // With a null view model nothing is bound, and the test view models are left as they were.
        if (viewModel != null) {
            viewModel.setDataModel(group);
            viewModel.setUIModel(groupUIModel);
            observeGroupViewModel(viewModel, activity);
            List testList = group != null ? group.getTestList() : null;
            // The cast requires getTestList to return an ArrayList or null. A null list makes
            // every findTestModel lookup return null.
            ArrayList testDataList = (ArrayList) testList;
            ArrayList test_uiModel = groupUIModel != null ? groupUIModel.getTestList() : null;
            Function1<String, TestUIModel> findTestUIModel = findTestUIModel(test_uiModel);
            bindTestViewModels(
                    testViewModels,
                    activity,
                    resultViewModel,
                    findTestModel(testDataList),
                    findTestUIModel,
                    testCallback,
                    imei
            );

            // Priorities are applied after binding because applyPriority reads each test's data
            // model, which bindTestViewModels has just set.
            if (testViewModels != null) {
                applyPriority(testViewModels, id -> manageViewModels$lambda$11$lambda$10$lambda$9(test_uiModel, id));
            }

            // Both setters get the same list object in its priority order. A null input gives each
            // setter its own new empty list instead.
            viewModel.setTestViewModels(testViewModels != null ? testViewModels : new ArrayList());
            viewModel.setTotalTestViewModels(testViewModels != null ? testViewModels : new ArrayList());
        }
    }
}
