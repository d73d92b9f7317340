/*
 * Coordinates a group of test view models by feeding the tests that may run into a lazily created
 * execution queue and reacting to that queue's callbacks. setStates picks the executable tests
 * from testViewModels by status. start() then asks the executor, a StatusFilter chosen by the
 * group's parallel flag, for the next tests, and queueNextEvents appends them to the queue and
 * passes them to onItemAdded to launch. When the queue empties, onListEmpty queues more unless the
 * group has already ended or halted, and when the executor returns nothing the group stops as
 * Completed. Start and resume register this object as queue callback and executor listener, stop
 * and pause unregister it, and each forwards the transition to the queued tests.
 */
package in.dortavel.diagno.core.viewmodels;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.cec.screens.CecImeiDialogUi;

import app.diagno.resume.StatusFilter;
import app.diagno.resume.NextEventListener;
import app.diagno.resume.ViewModelAction;
import app.diagno.resume.ViewModelFilter;
import app.diagno.resume.ViewModelTaskContinuation;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.analytics.model.request.EventData;
import in.dortavel.diagno.core.collection.EventQueueCallback;
import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eventqueue.EventExecutionQueue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@Keep
public abstract class BaseGroupViewModel extends BaseViewModel implements NextEventListener, EventQueueCallback {
    /**
     * testViewModels is the current run set, used for counting and for setStates.
     * totalTestViewModels is the full set that reTestTests narrows from. executableViewModels
     * holds the tests whose status admits them.
     */
    private ArrayList<BaseTestViewModel> testViewModels = new ArrayList<>();
    private ArrayList<BaseTestViewModel> totalTestViewModels = new ArrayList<>();
    private ArrayList<BaseTestViewModel> executableViewModels = new ArrayList<>();
    /**
     * Statuses that, besides any Pending or Resumed, make a test executable; the same array also
     * goes to the executor's filter. It starts as just None.
     */
    private DiagnoState[] states = new DiagnoState[]{DiagnoState.None.INSTANCE};

    /**
     * With no replay and no extra buffer, emit in reTestTests suspends until current collectors
     * take the ids, and an emission with no collectors is dropped.
     */
    private final MutableSharedFlow _reTestClicked = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    @NotNull
    private final SharedFlow reTestClicked = _reTestClicked;

    public final void setTestViewModels(@NotNull ArrayList<BaseTestViewModel> testViewModels) {
        this.testViewModels = testViewModels;
    }

    public final void setTotalTestViewModels(@NotNull ArrayList<BaseTestViewModel> totalTestViewModels) {
        this.totalTestViewModels = totalTestViewModels;
    }

    /**
     * Created on first use and then shared by every method here; its queue list holds the tests
     * currently handed out to run.
     */
    private final Lazy eventExecutionQueueDelegate = CecImeiDialogUi.newLazyInitializer(() -> new EventExecutionQueue());
    private final EventExecutionQueue getEventExecutionQueue() {
        return (EventExecutionQueue) eventExecutionQueueDelegate.getValue();
    }

    private MutableLiveData<GroupModel> _dataModel = new MutableLiveData<>();

    @NotNull
    private final LiveData<GroupModel> dataModel;

    public final void setDataModel(@Nullable GroupModel dataModel) {
        _dataModel.setValue(dataModel);
    }

    private MutableLiveData<Integer> _successCount = new MutableLiveData<>(0);
    private final LiveData<Integer> successTestCount;

    private MutableLiveData<Integer> _failCount = new MutableLiveData<>(0);
    private final LiveData<Integer> failTestCount;

    @NotNull
    public final LiveData<Integer> getSuccessTestCount() {
        return successTestCount;
    }

    @NotNull
    public final LiveData<Integer> getFailTestCount() {
        return failTestCount;
    }

    public BaseGroupViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        // The exposed LiveData fields alias the mutable ones, so observers see each setValue while
        // only this class can write.
        this.dataModel = _dataModel;
        this.successTestCount = _successCount;
        this.failTestCount = _failCount;
    }

    /**
     * Built lazily, so the parallel or sequential mode is fixed by whatever data model is set at
     * first access; a data model set later does not change it.
     */
    private final Lazy eventExecutorDelegate = CecImeiDialogUi.newLazyInitializer(() -> createEventExecutor());
    private final ViewModelFilter getEventExecutor() {
        return (ViewModelFilter) eventExecutorDelegate.getValue();
    }

    /**
     * Recomputes the executable tests from testViewModels and clears the loaded flag on those not
     * in the queue so they can be queued again. Call it after setTestViewModels so the filter sees
     * the new list.
     */
    public final void setStates(@NotNull DiagnoState[] states) {
        this.states = states;
        executableViewModels = filterExecutableItems(testViewModels);
        resetLoadFlag(executableViewModels);
    }

    public final @NotNull SharedFlow getReTestClicked() {
        return reTestClicked;
    }

    private final void resetLoadFlag(ArrayList<BaseTestViewModel> items) {
        for (BaseTestViewModel item : items) {

            // Tests still in the queue keep their flag, so getExecutableList will not hand them
            // out a second time.
            if (!getEventExecutionQueue().queue.contains(item))
                item.resetLoadedToQueue();
        }
    }

    /**
     * Marks every new test as loaded first, so getExecutableList excludes it from later queueing.
     * It then launches one completion coroutine per test in that test's own viewModelScope, and
     * only after that starts each test with the Start state.
     */
    @Override
    public void onItemAdded(@NotNull ArrayList<BaseTestViewModel> items) {
        for (BaseTestViewModel item : items) {
            item.setLoadedToQueue(true);
        }

        EventExecutionQueue eventExecutionQueue = getEventExecutionQueue();
        for (BaseTestViewModel item : items) {
            // a test added again drops its previous completion job
            Job completeJob = item.getCompleteJob();
            if (completeJob != null) {
                completeJob.cancel(null);
            }
            item.setCompleteJob(BuildersKt.launch(ViewModelKt.getViewModelScope(item), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(item, eventExecutionQueue, null, 0)));
        }

        DiagnoState.Start start = DiagnoState.Start.INSTANCE;
        for (BaseTestViewModel item : items) {
            item.onStart(start, item.onEvent((state) -> Unit.INSTANCE, new ViewModelAction(item, 0)));
        }
    }

    @Override
    public void onItemRemoved(@NotNull BaseTestViewModel item) {
        // Removal only refreshes the counters; the next batch comes from onListEmpty.
        updateCount();
    }

    @Override
    public void onListEmpty(@NotNull BaseTestViewModel lastItem) {
        // If the group status is Skipped, Failed, Completed, Stopped or Suspended, nothing more is
        // queued, so a queue emptied by a stop does not restart tests. Otherwise the unloaded
        // executable tests go to the executor.
        if (!Objects.equals(getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE) && !Objects.equals(getCurrentStatus().getValue(), DiagnoState.Failed.INSTANCE) && !Objects.equals(getCurrentStatus().getValue(), DiagnoState.Completed.INSTANCE) && !Objects.equals(getCurrentStatus().getValue(), DiagnoState.Stopped.INSTANCE) && !Objects.equals(getCurrentStatus().getValue(), DiagnoState.Suspended.INSTANCE)) {

            queueNextEvents(getExecutableList());
        }
    }

    @Override
    public void onNoNextEventFound() {
        // Through onStop, the forced completion also detaches callbacks and stops and clears
        // anything left in the queue.
        onStop(DiagnoState.Completed.INSTANCE, Boolean.TRUE, (state) -> Unit.INSTANCE);
    }

    // Hands the executor's next tests to the queue, or reports that none are left.
    private final void queueNextEvents(ArrayList<BaseTestViewModel> executableList) {
        ViewModelFilter eventExecutor = getEventExecutor();
        EventExecutionQueue eventExecutionQueue = getEventExecutionQueue();
        // A null or empty result is treated the same as no next event.
        ArrayList<BaseTestViewModel> nextEvents = eventExecutor.filter(executableList, states);
        if (nextEvents != null && !nextEvents.isEmpty()) {
            eventExecutionQueue.queue.addAll(nextEvents);
            // Callback and listener are null while detached after a pause or stop. In that state
            // new tests are still added to the queue but not started, and an exhausted list does
            // not complete the group.
            EventQueueCallback callback = eventExecutionQueue.callback;
            if (callback != null) {
                callback.onItemAdded(nextEvents);
            }
        } else {
            NextEventListener listener = eventExecutor.listener;
            if (listener != null) {
                listener.onNoNextEventFound();
            }
        }
    }

    private final ArrayList<BaseTestViewModel> getExecutableList() {
        // Example: with executable tests A, B and C where A is already loaded to the queue, the
        // result is a new list [B, C].
        return new ArrayList<>(executableViewModels.stream().filter((model) -> !model.getIsLoadedToQueue()).collect(Collectors.toList()));
    }

    private final ViewModelFilter createEventExecutor() {
        Boolean isParallelExecution;
        GroupModel value = dataModel.getValue();
        // A missing data model or a null parallel flag both count as sequential.
        boolean isParallel = (value == null || (isParallelExecution = value.isParallelExecution()) == null) ? false : isParallelExecution.booleanValue();
        // mode 0 runs the group's tests in parallel, mode 1 one after another
        return isParallel ? new StatusFilter(0) : new StatusFilter(1);
    }

    /**
     * Used as the stop callback for skipped tests. It marks the test loaded so getExecutableList
     * never offers it again, and logs its result code.
     */
    public static final Unit skipTestCallback(BaseTestViewModel model, Boolean result) {
        CshLogger.INSTANCE.d("analytics", "id: " + model.getId() + ", key: " + model.getResultKey() + " , result " + model.getResultCode().getValue());
        model.setLoadedToQueue(true);
        return Unit.INSTANCE;
    }

    private final Unit resumeCallback(DiagnoState state, Function1 blockCallback) {
        // With tests already queued they are resumed in place; with an empty queue the group
        // starts afresh so the next executable tests get queued.
        if (hasTests()) {
            for (BaseTestViewModel model : getEventExecutionQueue().queue) {
                // no per-test work before resuming
            }
            ArrayList<BaseTestViewModel> queue = getEventExecutionQueue().queue;
            if (queue != null) {
                for (BaseTestViewModel model : queue) {
                    model.onResume(state, blockCallback);
                }
            }
        } else {
            start();
        }
        return Unit.INSTANCE;
    }

    private final Unit pauseCallback(DiagnoState state, Function1 blockCallback) {
        // Passes the same pause state and callback to every test currently in the queue.
        ArrayList<BaseTestViewModel> queue = getEventExecutionQueue().queue;
        if (queue != null) {
            for (BaseTestViewModel model : queue) {
                model.onPause(state, blockCallback);
            }
        }
        return Unit.INSTANCE;
    }

    private final ArrayList<BaseTestViewModel> filterExecutableItems(ArrayList<BaseTestViewModel> items) {
        // Example: with states [None], tests in None, Pending or Resumed pass, while Completed or
        // Failed tests are dropped.
        return new ArrayList<>(items.stream()
                .filter((model) -> ArraysKt.contains(states, model.getCurrentStatus().getValue()) || ((model.getCurrentStatus()).getValue() instanceof DiagnoState.Pending) || ((model.getCurrentStatus()).getValue() instanceof DiagnoState.Resumed))
                .collect(Collectors.toList()));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 blockCallback) {
        CshLogger.INSTANCE.d("BaseGroupViewModel", "onStart");
        // Attaching first means the queue and executor report to this group once start() runs
        // inside the wrapped callback.
        attachCallbacks();
        super.onStart(state, onEvent(blockCallback, () -> {
            start();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean forced, @NotNull Function1 blockCallback) {
        CshLogger.INSTANCE.d("BaseGroupViewModel", "onStop");
        // Detaching before the queued tests stop keeps the queue events they raise from being
        // handled here.
        detachCallbacks();
        super.onStop(state, forced, onEvent(blockCallback, () -> Unit.INSTANCE));

        ArrayList<BaseTestViewModel> queue = getEventExecutionQueue().queue;
        if (queue != null) {
            // stop from a copy, the queue may change while tests stop
            ArrayList<BaseTestViewModel> snapshot = new ArrayList<>();
            Iterator<BaseTestViewModel> iterator = queue.iterator();
            while (iterator.hasNext()) {
                snapshot.add(iterator.next());
            }
            for (BaseTestViewModel model : snapshot) {
                model.onStop(state, forced, blockCallback);
            }
        }

        // Cleared last so a later start() finds the queue empty and queues afresh.
        getEventExecutionQueue().queue.clear();
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 blockCallback) {
        CshLogger.INSTANCE.d("BaseGroupViewModel", "onResume");
        // As in onStart, callbacks are attached before resumeCallback resumes the queued tests or
        // calls start().
        attachCallbacks();
        super.onResume(state, onEvent(blockCallback, () -> resumeCallback(state, blockCallback)));
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 blockCallback) {
        CshLogger.INSTANCE.d("BaseGroupViewModel", "onPause " + getEventExecutionQueue().queue.size());
        // Detaching first keeps tests that finish while paused from pulling new ones into the
        // queue.
        detachCallbacks();
        super.onPause(state, onEvent(blockCallback, () -> pauseCallback(state, blockCallback)));
    }

    /**
     * Counts the tests in testViewModels whose current status is one of the given states. The
     * negative check catches an int wrapping past Integer.MAX_VALUE. Example: statuses Completed,
     * Failed and Completed with expected Completed give 2.
     */
    private final int getCount(DiagnoState... expectedStates) {
        ArrayList<BaseTestViewModel> models = testViewModels;
        if (models.isEmpty()) return 0;
        int count = 0;

        for (BaseTestViewModel model : models) {
            if (ArraysKt.contains(expectedStates, model.getCurrentStatus().getValue())) {
                ++count;
                if (count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return count;
    }

    private final int failedTest() {
        // Skipped, stopped and suspended tests all count toward the fail total.
        return getCount(DiagnoState.Failed.INSTANCE, DiagnoState.Skipped.INSTANCE, DiagnoState.Stopped.INSTANCE, DiagnoState.Suspended.INSTANCE);
    }

    private final int successTest() {
        return getCount(DiagnoState.Completed.INSTANCE);
    }

    public final void skipAll() {
        // Stopping the group as Skipped also stops and clears the queue. Then every executable
        // test not yet loaded gets a start event and an end event in analytics, start and end
        // times both taken from the current clock, and its own Skipped stop.
        onStop(DiagnoState.Skipped.INSTANCE, false, (state) -> Unit.INSTANCE);
        for (BaseTestViewModel model : getExecutableList()) {
            CDPAnalytics analytics = CDPAnalytics.INSTANCE;
            analytics.addEvent(new Event("test_start_" + model.getId(), Long.valueOf(System.currentTimeMillis()),
                    new EventData(model.getId(), model.getResultKey(), null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null), null), getApplication());
            analytics.addEvent(new Event("test_end_" + model.getId(), Long.valueOf(System.currentTimeMillis()),
                    new EventData(model.getId(), model.getResultKey(), null, null, null, Integer.valueOf(4001), null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), null), getApplication());
            model.setTestStartTime(System.currentTimeMillis());
            model.setTestEndTime(System.currentTimeMillis());
            model.onStop(DiagnoState.Skipped.INSTANCE, Boolean.FALSE, (result) -> skipTestCallback(model, (Boolean) result));
        }
    }

    public final void updateCount() {
        // Both counts are recomputed from scratch over testViewModels, not updated incrementally.
        this._successCount.setValue(this.successTest());
        this._failCount.setValue(this.failedTest());
    }

    public final void start() {
        // With an empty queue, the next tests are queued, or the group completes if none are
        // executable. With tests already queued, only the Paused ones are resumed. The counters
        // are refreshed either way.
        if (getEventExecutionQueue().queue.isEmpty()) {
            ArrayList<BaseTestViewModel> executableList = getExecutableList();
            if (!executableList.isEmpty()) {
                queueNextEvents(executableList);
            } else {
                onNoNextEventFound();
            }
        } else {
            getEventExecutionQueue().queue.stream()
                    .filter(model -> Objects.equals(model.getCurrentStatus().getValue(), DiagnoState.Paused.INSTANCE))
                    .forEach(model -> {
                        model.onResume(DiagnoState.Resumed.INSTANCE, (state) -> Unit.INSTANCE);
                    });
        }
        updateCount();
    }

    @Nullable
    public final Object reTestTests(@NotNull String[] testIds, @NotNull Continuation continuation) {
        // Narrows testViewModels to the given ids taken from the full set, and
        // executableViewModels to those ids among the current executable tests. It then clears
        // their loaded flag so getExecutableList offers them again. Example: ids ["a"] over a full
        // set [a, b] leave testViewModels as [a].
        testViewModels = new ArrayList(totalTestViewModels.stream().filter(model -> ArraysKt.contains(testIds, model.getId())).collect(Collectors.toList()));
        executableViewModels = new ArrayList<>(executableViewModels.stream().filter(model -> ArraysKt.contains(testIds, model.getId())).collect(Collectors.toList()));
        executableViewModels.stream().filter(model -> ArraysKt.contains(testIds, model.getId())).forEach(model -> model.setLoadedToQueue(false));
        Object result = _reTestClicked.emit(testIds, continuation);
        // Returns COROUTINE_SUSPENDED while emit waits for collectors, and Unit once it has
        // finished.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private final boolean hasTests() {
        // True when the queue holds any test.
        return !getEventExecutionQueue().queue.isEmpty();
    }

    private final void attachCallbacks() {
        // Both must point here for queueNextEvents to start added tests and to complete the group
        // when nothing is left.
        getEventExecutionQueue().callback = this;
        getEventExecutor().listener = this;
    }

    private final void detachCallbacks() {
        getEventExecutionQueue().callback = null;
        getEventExecutor().listener = null;
    }

    public final @NotNull ArrayList<BaseTestViewModel> getTestViewModels() {
        return testViewModels;
    }

    public final @NotNull ArrayList<BaseTestViewModel> getTotalTestViewModels() {
        return totalTestViewModels;
    }

    /** The initializer of the group's lazy event queue (ScreenFactory 6). */
    public static EventExecutionQueue createEventExecutionQueue() {
        // Each call returns a new queue, separate from the one a group holds lazily.
        return new EventExecutionQueue();
    }

    /** The empty stop callback a group passes on (ScreenFactory 7). */
    public static Unit stopCallback() {
        return Unit.INSTANCE;
    }

    // The ignoring change callbacks its starts, stops and resumes take, under the names
    // FunctionDispatcher 6 to 9 call them by.
    public static Unit u(Boolean changed) {
        return Unit.INSTANCE;
    }

    public static Unit w(Boolean changed) {
        return Unit.INSTANCE;
    }

    public static Unit v(Boolean changed) {
        return Unit.INSTANCE;
    }

    public static Unit t(Boolean changed) {
        return Unit.INSTANCE;
    }
}
