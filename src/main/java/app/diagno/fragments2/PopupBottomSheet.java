/*
 * Shows diagnostic test popups as a list in a bottom sheet and keeps at most one entry per test
 * id. Requests reach enqueuePopups as triples of request, skip label and answer callback. Before
 * the view exists, or while a batch is being applied, they wait in queuedPopups; otherwise they
 * become ActivePopup entries in pendingPopups, which is submitted to the ItemsPresenter. Each
 * entry that is added or replaced gets a coroutine from startTimeout, tracked per test id in jobs
 * and cancelled on replacement or in onDestroy. While anything is pending the sheet cannot be
 * cancelled and the close button is hidden.
 */
package app.diagno.fragments2;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Dialog;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlinx.coroutines.CoroutineScope;
import app.defect.adapter.ClickDispatcher;
import app.defect.adapter.ItemsPresenter;
import app.diagno.actions.DiagnoTaskContinuation;
import app.diagno.actions.TaskRunner;
import app.diagno.tests.DiagnoStateLambda;
import app.fcheck.DispatchFunction;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import diagnostics2.DiagnoTestInfo;
import popups.ActivePopup;
import popups.PopupRequest;
import kotlinx.coroutines.CoroutineDispatcher;

import in.dortavel.diagno.core.utils.log.CshLogger;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import in.dortavel.cec.app.R;

public final class PopupBottomSheet extends BottomSheetDialogFragment {

    /**
     * Main-dispatcher scope with its own parent Job, so every timeout coroutine runs on the UI
     * thread and onDestroy can cancel them all by cancelling the scope.
     */
    public final CoroutineScope scope;
    /**
     * Maps a test id to the Job of its current timeout coroutine; startTimeout keeps one entry per
     * id.
     */
    public final LinkedHashMap jobs = new LinkedHashMap();
    /**
     * Triples waiting to be applied, either because no adapter exists yet or because processing
     * was true; holds at most one triple per test id.
     */
    public final ArrayList queuedPopups;
    /**
     * Popups currently shown; the same list object is given to the ItemsPresenter and submitted
     * after each batch, and its emptiness decides whether the sheet may be closed.
     */
    public final ArrayList pendingPopups;
    /**
     * Re-entrancy guard, true only while enqueuePopups is turning a batch into ActivePopup
     * entries.
     */
    public boolean processing;
    public RecyclerView popupRecycler;
    public ImageView closeButton;
    public ItemsPresenter adapter;
    /**
     * Posts dismissRunnable on the main thread; onDestroy removes it again.
     */
    public final Handler handler;
    public final TaskRunner dismissRunnable;
    /**
     * Invoked by onCloseRequested just before dismiss when nothing is pending; may stay null.
     */
    public ResultsPanelAction dismissCallback;

    public PopupBottomSheet() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
        ArrayList arrayList2 = new ArrayList();
        this.pendingPopups = arrayList2;
        ArrayList arrayList = new ArrayList();
        this.queuedPopups = arrayList;
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissRunnable = new TaskRunner(7, this);
    }

    /**
     * Applies a batch of Triple(PopupRequest, skip label, answer callback). With no adapter, or
     * while another batch is running, entries are merged into queuedPopups; otherwise each becomes
     * a new ActivePopup that replaces the one with the same test id in place or is appended, its
     * timeout is restarted, and the whole list is submitted. Example: pending [A, B] and batch
     * [A', C] give [A', B, C], restarting timeouts for A' and C only.
     */
    public final void enqueuePopups(List list) {
        if (adapter == null) {
            // The view is not ready yet: keep only the latest request per test until it is.
            for (Object item : list) {
                Triple triple = (Triple) item;
                PopupRequest request = (PopupRequest) triple.getFirst();
                String skipLabel = (String) triple.getSecond();
                Function1 onAnswer = (Function1) triple.getThird();
                Triple t2 = null;
                for (int i = 0; i < queuedPopups.size(); i++) {
                    Triple candidate = (Triple) queuedPopups.get(i);
                    // Intrinsics.areEqual is a null-safe equals, so two null test ids also count
                    // as the same test.
                    if (Intrinsics.areEqual(((PopupRequest) candidate.getFirst()).testInfo.testId, request.testInfo.testId)) {
                        t2 = candidate;
                        break;
                    }
                }
                if (t2 != null) {
                    // Replacing keeps the queue position: queued [A1, B1] plus A2 becomes [A2,
                    // B1], while a new id is appended at the end.
                    queuedPopups.set(queuedPopups.indexOf(t2), new Triple(request, skipLabel, onAnswer));
                } else {
                    queuedPopups.add(new Triple(request, skipLabel, onAnswer));
                }
            }
            return;
        }
        if (processing) {
            // A batch is being applied; queue this one and let flushQueue pick it up afterwards.
            for (Object item : list) {
                Triple triple3 = (Triple) item;
                PopupRequest request2 = (PopupRequest) triple3.getFirst();
                String skipLabel2 = (String) triple3.getSecond();
                Function1 onAnswer2 = (Function1) triple3.getThird();
                Triple t4 = null;
                for (int i = 0; i < queuedPopups.size(); i++) {
                    Triple triple2 = (Triple) queuedPopups.get(i);
                    if (Intrinsics.areEqual(((PopupRequest) triple2.getFirst()).testInfo.testId, request2.testInfo.testId)) {
                        t4 = triple2;
                        break;
                    }
                }

                Triple r9 = t4;
                if (r9 != null) {
                    queuedPopups.set(queuedPopups.indexOf(r9), new Triple(request2, skipLabel2, onAnswer2));
                } else {
                    queuedPopups.add(new Triple(request2, skipLabel2, onAnswer2));
                }
            }
        } else {
            // Set before the loop so any enqueuePopups call arriving before the finally block is
            // queued instead of changing pendingPopups during this iteration.
            processing = true;
            try {
                Iterator iterator6 = list.iterator();
                while (iterator6.hasNext()) {
                    Triple triple4 = (Triple) iterator6.next();
                    PopupRequest request4 = (PopupRequest) triple4.getFirst();
                    String skipLabel4 = (String) triple4.getSecond();
                    Function1 onAnswer4 = (Function1) triple4.getThird();
                    ActivePopup existing = null;
                    for (int i = 0; i < pendingPopups.size(); i++) {
                        ActivePopup popup = (ActivePopup) pendingPopups.get(i);
                        if (Intrinsics.areEqual(popup.request.testInfo.testId, request4.testInfo.testId)) {
                            existing = popup;
                            break;
                        }
                    }

                    ActivePopup existingPopup = existing;
                    DiagnoTestInfo testInfo = request4.testInfo;
                    if (existingPopup != null) {
                        int index = pendingPopups.indexOf(existingPopup);
                        // The old entry is swapped for a fresh one stamped with the current time
                        // rather than updated, and reusing its index keeps it in the same row.
                        ActivePopup newPopup = new ActivePopup(
                                request4,
                                skipLabel4,
                                onAnswer4,
                                60000L,
                                System.currentTimeMillis(),
                                60000L
                        );

                        pendingPopups.set(index, newPopup);
                        startTimeout(newPopup);
                    } else {
                        ActivePopup newPopup2 = new ActivePopup(
                                request4,
                                skipLabel4,
                                onAnswer4,
                                60000L,
                                System.currentTimeMillis(),
                                60000L
                        );

                        pendingPopups.add(newPopup2);
                        startTimeout(newPopup2);
                    }
                }

                ItemsPresenter adapterRef = adapter;
                if (adapterRef != null) {
                    // Submits the whole list, not just the entries changed by this batch.
                    adapterRef.submit(pendingPopups);
                }
            } finally {
                // Reset in finally so a throwing batch does not leave later requests stuck in the
                // queue; flushQueue then applies whatever was queued meanwhile.
                processing = false;
                flushQueue();
            }
        }
    }

    /**
     * Closes the sheet only once no popup is pending; otherwise it refreshes the dialog state,
     * which keeps the sheet non-cancelable and the close button hidden, and in that case needs
     * closeButton to be assigned already.
     */
    public final void onCloseRequested() {
        if (pendingPopups.isEmpty()) {
            ResultsPanelAction callback = dismissCallback;
            if (callback != null) callback.invoke();
            dismiss();
        } else {
            updateDialogState();
        }
    }

    /**
     * Copies and clears the queue before calling enqueuePopups, because that call may append to
     * queuedPopups again; only the copy is applied. Does nothing while processing, since the
     * running batch flushes in its finally block.
     */
    public final void flushQueue() {
        if (!queuedPopups.isEmpty() && !processing) {
            List pending = CollectionsKt.toList(queuedPopups);
            queuedPopups.clear();
            enqueuePopups(pending);
        }
    }

    /**
     * Cancels any Job already stored for the same test id before launching a new
     * DiagnoTaskContinuation coroutine on scope, so a replaced popup does not keep its earlier
     * coroutine running; the new Job overwrites the map entry.
     */
    public final void startTimeout(ActivePopup popup) {
        String testId = popup.request.testInfo.testId;
        LinkedHashMap jobMap = jobs;
        Object existingJob = jobMap.get(testId);
        if (existingJob != null) {
            Job job = (Job) existingJob;
            job.cancel(null);
        }

        DiagnoTaskContinuation timeoutAction = new DiagnoTaskContinuation(popup, null, 12);
        Job launchedJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, timeoutAction);
        jobMap.put(testId, launchedJob);
    }

    /**
     * Precondition: closeButton must have been assigned in onViewCreated, otherwise this throws
     * UninitializedPropertyAccessException. getDialog() is null-checked because the fragment may
     * have no dialog at that moment.
     */
    public final void updateDialogState() {
        // The sheet can only be dismissed and closed once no popup is pending.
        boolean nothingPending = pendingPopups.isEmpty();
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCancelable(nothingPending);
        Dialog sheetDialog = getDialog();
        if (sheetDialog != null) {
            sheetDialog.setCanceledOnTouchOutside(nothingPending);
        }

        ImageView closeBtn = closeButton;
        if (closeBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        } else {
            closeBtn.setVisibility(nothingPending ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = this.requireContext();
        int theme = this.getTheme();
        // Uses the fragment's theme for the BottomSheetDialog, and attaches a key listener bound
        // to this fragment.
        Dialog dialog = new BottomSheetDialog(ctx, theme);
        dialog.setOnKeyListener(new SheetKeyListener(this, 1));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CshLogger logger = CshLogger.INSTANCE;
        String tag = "AAA";
        String message = "xxxxxx " + queuedPopups.size();
        logger.d(tag, message);
        // Inflated with attachToRoot false; the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.popup_bottom_sheet, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a not yet run dismissRunnable, cancels every timeout Job, empties the map, then
        // cancels the scope so its coroutines end with the fragment.
        handler.removeCallbacks(dismissRunnable);
        LinkedHashMap jobMap = jobs;

        for (Object job : jobMap.values()) {
            ((Job) job).cancel(null);
        }

        jobMap.clear();
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies cancelability and close-button visibility each time the fragment resumes.
        updateDialogState();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so closeButton is set when this is called.
        updateDialogState();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CshLogger logger = CshLogger.INSTANCE;

        logger.d("AAA", "yyyyyyy " + queuedPopups.size());
        popupRecycler = (RecyclerView) view.findViewById(R.id.popup_recycler);
        View header = view.findViewById(R.id.popup_header);
        View close = view.findViewById(R.id.popup_close);
        closeButton = (ImageView) close;

        // Built on the same pendingPopups list; the adapter is assigned before the queue is
        // drained, so enqueuePopups takes its direct path below.
        ItemsPresenter adapterInstance = new ItemsPresenter(
                pendingPopups,
                new DiagnoStateLambda(1, this),
                new DispatchFunction(27, this)
        );
        adapter = adapterInstance;

        RecyclerView recycler = (RecyclerView) popupRecycler;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupRecycler");
            throw null;
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView recycler2 = (RecyclerView) popupRecycler;
        if (recycler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupRecycler");
            throw null;
        }
        recycler2.setAdapter(adapter);

        if (close != null) {
            close.setOnClickListener(new ClickDispatcher(7, this));
            // Popups requested before the view existed are shown now.
            if (!queuedPopups.isEmpty()) {
                // Applies the triples that were queued before the view existed.
                enqueuePopups(queuedPopups);
                queuedPopups.clear();
            }

            updateDialogState();
            // Posts dismissRunnable to run after the current main-thread work; onDestroy removes
            // it if it has not run.
            handler.post(dismissRunnable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            throw null;
        }
    }

}
