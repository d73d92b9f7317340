/*
 * Runs the screen at the end of the capture flow and hands the outcome back to the host activity.
 * onViewCreated finds the loading view and finish button, then registers view-model observers and
 * the defect list; onResume then either finishes at once or starts the final submission through
 * startLoading. On back press, handleBackPress sorts the view model's end response into retry and
 * pending images and, when overallStatus is the RETRY or PENDING code, shows a confirmation dialog
 * whose EndTestDialogListener calls startLoading or finishWithResult(true). finishWithResult packs
 * the transaction id into an intent and finishes the activity with no exit animation. All methods
 * share one lazily created view model through viewModel$delegate.
 */
package in.dortavel.capture.fragment;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResultCallback;

import app.defect.adapter.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.LazyKt;

import app.pdd2.DefectAdapter;
import app.pdd2.EndTestActions;
import app.pdd2.EndTestErrorHandler;
import app.pdd2.ImageItem;

import events.ResultEventObserver;

import app.ui.helpers.DialogFactory;

import in.dortavel.capture.R;
import in.dortavel.capture.fragment.EndTestFragment.Companion.OverallPddStatus;
import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.pdd.common.AlertDialogFragment;
import in.dortavel.pdd.common.CaptureBaseFragment;
import in.dortavel.pdd.common.PreferenceUtils;
import in.dortavel.pdd.common.remote.model.Defect;
import in.dortavel.pdd.common.remote.model.PddEndResponse;
import in.dortavel.pdd.common.remote.model.PddImageStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import app.pdd.ui.ObserverDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.activity.result.ActivityResultLauncher;

import app.pdd.status.Pending;
import app.pdd.status.Retry;

import app.diagno.coroutines.ViewModelSuspendLambda;

import transitions.TransitionCompat;

import error.viewmodel.ErrorViewModel;

/**
 * Fragment shown at the end of the capture flow.
 *
 * <p>Lists the image results, asks for confirmation on back press while
 * images are pending or need a retry, and returns the overall status to
 * the calling activity.</p>
 */

public final class EndTestFragment extends CaptureBaseFragment {

    /**
     * Holds the overall PDD status types.
     */
    @Keep
    public static final class Companion {
        /**
         * The private constructor means Companion is never instantiated; it only groups the status
         * types.
         */
        private Companion() {
        }

        /**
         * Possible overall PDD status outcomes.
         * <ul>
         * <li>{@link #PASS} — code 1.</li>
         * <li>{@link #FAIL} — code 0.</li>
         * <li>{@link #SKIP} — code 3.</li>
         * <li>{@link #RETRY} — code 2.</li>
         * <li>{@link #PENDING} — code -1.</li>
         * </ul>
         */
        @Keep
        public static abstract class OverallPddStatus {
            /**
             * All tests passed.
             */
            @Keep
            public static final class PASS extends OverallPddStatus {
                /**
                 * Singleton instance of {@link PASS}.
                 */
                @NotNull
                public static final PASS INSTANCE =
                        new PASS();

                /**
                 * Passes code 1 to the shared constructor; overallStatus is compared against these
                 * int codes, not against the instances.
                 */
                private PASS() {
                    super(1);
                }

                @Override
                public boolean equals(@Nullable Object o) {
                    if (this == o) {
                        return true;
                    }
                    // Any PASS object is equal to this one; since the constructor is private,
                    // INSTANCE is the only one that exists.
                    return o instanceof PASS;
                }

                @Override
                public int hashCode() {
                    // A fixed hash keeps hashCode consistent with equals, which treats every PASS
                    // as equal.
                    return -445795313;
                }

                @Override
                @NotNull
                public String toString() {
                    return "PASS";
                }
            }

            /**
             * One or more tests failed.
             */
            @Keep
            public static final class FAIL extends OverallPddStatus {
                /**
                 * Singleton instance of {@link FAIL}.
                 */
                @NotNull
                public static final FAIL INSTANCE =
                        new FAIL();

                /**
                 * Code 0; nothing in this fragment compares overallStatus against it.
                 */
                private FAIL() {
                    super(0);
                }

                @Override
                public boolean equals(@Nullable Object o) {
                    if (this == o) {
                        return true;
                    }
                    return o instanceof FAIL;
                }

                @Override
                public int hashCode() {
                    return -446093540;
                }

                @Override
                @NotNull
                public String toString() {
                    return "FAIL";
                }
            }

            /**
             * Test(s) were skipped.
             */
            @Keep
            public static final class SKIP extends OverallPddStatus {
                /**
                 * Singleton instance of {@link SKIP}.
                 */
                @NotNull
                public static final SKIP INSTANCE =
                        new SKIP();

                /**
                 * Code 3 is the status string finishWithResult sends in every case except PENDING.
                 */
                private SKIP() {
                    super(3);
                }

                @Override
                public boolean equals(@Nullable Object o) {
                    if (this == o) {
                        return true;
                    }
                    return o instanceof SKIP;
                }

                @Override
                public int hashCode() {
                    return -445696643;
                }

                @Override
                @NotNull
                public String toString() {
                    return "SKIP";
                }
            }

            /**
             * Retry is required for some test(s).
             */
            @Keep
            public static final class RETRY extends OverallPddStatus {
                /**
                 * Singleton instance of {@link RETRY}.
                 */
                @NotNull
                public static final RETRY INSTANCE =
                        new RETRY();

                /**
                 * Code 2 is the value handleBackPress, finishWithResult and the dialog listener
                 * test for the retry path.
                 */
                private RETRY() {
                    super(2);
                }

                @Override
                public boolean equals(@Nullable Object o) {
                    if (this == o) {
                        return true;
                    }
                    return o instanceof RETRY;
                }

                @Override
                public int hashCode() {
                    return -932785590;
                }

                @Override
                @NotNull
                public String toString() {
                    return "RETRY";
                }
            }

            /**
             * Tests are pending or incomplete.
             */
            @Keep
            public static final class PENDING extends OverallPddStatus {
                /**
                 * Singleton instance of {@link PENDING}.
                 */
                @NotNull
                public static final PENDING INSTANCE =
                        new PENDING();

                /**
                 * Code -1 is also the starting value of overallStatus, so the pending path applies
                 * until overallStatus is changed.
                 */
                private PENDING() {
                    super(-1);
                }

                @Override
                public boolean equals(@Nullable Object o) {
                    if (this == o) {
                        return true;
                    }
                    return o instanceof PENDING;
                }

                @Override
                public int hashCode() {
                    return -539765575;
                }

                @Override
                @NotNull
                public String toString() {
                    return "PENDING";
                }
            }

            /**
             * Holds the int that callers read through getCode; the statuses are only ever compared
             * by this value.
             */
            private final int code;

            /**
             * Private, so only the nested subclasses can call it, which limits the statuses to the
             * five singletons.
             */
            private OverallPddStatus(int code) {
                this.code = code;
            }

            /**
             * Gets the integer code representing this status.
             *
             * @return The status code.
             */
            public final int getCode() {
                return code;
            }
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onViewCreated from registerForActivityResult; the launcher is stored here and
     * not used in this fragment.
     */
    public ActivityResultLauncher resultLauncher;
    /**
     * Returned as the transaction id by finishWithResult(false) in the RETRY case, instead of the
     * view model's id.
     */
    public String transactionId;
    /**
     * Decides both whether back press shows a dialog and which status string finishWithResult
     * returns.
     */
    public int overallStatus =
            OverallPddStatus.PENDING.INSTANCE.getCode();
    /**
     * The view model is built on the first getValue call and then reused; every use casts it to
     * ErrorViewModel.
     */
    public final Lazy viewModel$delegate =
            LazyKt.lazy(new EndTestActions(this, 2));
    /**
     * Created in registerObservers with an empty list and two EndTestActions callbacks.
     */
    public DefectAdapter adapter;
    /**
     * Set in onViewCreated; startLoading uses it without a null check, so it must not run before
     * the view is created.
     */
    public View loadingView;
    public CshCustomButtom btnFinish;
    public boolean finishRequested;
    public boolean retryRequested;

    /**
     * Returns true on every path, so the back press is always consumed here.
     */
    @Override
    public boolean handleBackPress() {
        List<ImageItem> pendingImages = new ArrayList<>();
        List<ImageItem> retryImages = new ArrayList<>();

        // When there is no end response yet, both lists stay empty and a dialog title would start
        // with 0.
        final PddEndResponse errorItemData =
                (PddEndResponse) ((ErrorViewModel) viewModel$delegate.getValue())
                        .getEndResponse().getValue();

        if (errorItemData != null) {
            if (errorItemData.getPddImageStatusList() != null) {
                for (PddImageStatus status :
                        errorItemData.getPddImageStatusList()) {
                    // An image flagged by getIdgu goes only to the retry list; the continue skips
                    // the pending check, so no image lands in both lists.
                    if (status.getIdgu()) {
                        ImageItem item = new ImageItem();
                        item.status = status;
                        item.state = Retry.INSTANCE;
                        retryImages.add(item);
                        continue;
                    }

                    // Defects whose sc is -1
                    List<Defect> matching = new ArrayList<>();
                    // An image counts as pending if any defect has sc equal to -1; for example
                    // defects with sc values -1 and 2 make it pending, while 0 and 1 put it in
                    // neither list.
                    for (Defect defect : status.getDefect()) {
                        if (defect.getSc() == -1) {
                            matching.add(defect);
                        }
                    }
                    List<Defect> filtered = CollectionsKt.toList(matching);
                    if (!filtered.isEmpty()) {
                        ImageItem item = new ImageItem();
                        item.status = status;
                        item.state = Pending.INSTANCE;
                        pendingImages.add(item);
                    }
                }
            }
        }

        // If neither RETRY nor PENDING, exit without dialog
        if (overallStatus != OverallPddStatus.RETRY.INSTANCE.getCode()
                && overallStatus != OverallPddStatus.PENDING.INSTANCE.getCode()) {
            // Any status other than RETRY or PENDING exits at once without a dialog, and no result
            // is set on this path.
            requireActivity().finish();
            finishWithTransition();
            return true;
        }

        // Empty defaults are kept only if neither status block below runs, which the early return
        // above rules out.
        String title = "";
        String message = "";

        if (OverallPddStatus.RETRY.INSTANCE.getCode() ==
                overallStatus) {
            // The title puts the count first, for example three retry images give "3 " followed by
            // the notification_3 string.
            title = retryImages.size() + " " +
                    getMResourceProvider().getString(
                            R.string.notification_3
                    );

            message = getMResourceProvider().getString(
                    R.string.notification_4
            );
        }

        // The two codes differ, so at most one of these blocks sets the title and message.
        if (OverallPddStatus.PENDING.INSTANCE.getCode() ==
                overallStatus) {
            title = pendingImages.size() + " " +
                    getMResourceProvider().getString(
                            R.string.notification_1
                    );

            message = getMResourceProvider().getString(
                    R.string.notification_2
            );
        }

        // The discard and resume strings are passed as the dialog's two button labels.
        String exitText = getMResourceProvider()
                .getString(R.string.discard);

        String stayText = getMResourceProvider()
                .getString(R.string.resume);

        EndTestDialogListener listener =
                new EndTestDialogListener(this);

        AlertDialogFragment dialog =
                DialogFactory.createDialog$default(
                        null,
                        title,
                        message,
                        exitText,
                        stayText,
                        240);

        // On confirm the listener starts the submission; on cancel it logs the status and calls
        // finishWithResult(true).
        dialog.setOnClickListener(listener);

        FragmentManager fragmentManager =
                requireActivity().getSupportFragmentManager();

        // Shown on the activity's fragment manager under a fixed tag.
        dialog.show(fragmentManager,
                "AlertDialogFragment");

        return true;
    }

    /**
     * Finishes the PDD flow and returns the final status to the calling activity.
     *
     * @param isBackPressed {@code true} to return the view model's transaction id for RETRY
     *                      instead of {@link #transactionId}.
     */
    public final void finishWithResult(boolean isBackPressed) {
        // The extras are added only for RETRY and PENDING; any other status returns an intent
        // without a transaction id.
        Intent resultIntent = new Intent();
        if (OverallPddStatus.RETRY.INSTANCE.getCode() ==
                overallStatus) {
            // From the back-press path the view model's id is used; from onResume with false the
            // fragment's own transactionId field is used.
            String id = isBackPressed
                    ? ((ErrorViewModel) viewModel$delegate.getValue()).transactionId
                    : transactionId;
            resultIntent.putExtra(
                    "pdd_transaction_id", id);
        }
        // RETRY falls into the else branch below, so a retry result carries its id with status
        // string "3"; for example overallStatus 2 gives setResult(-1, "3", intent).
        if (OverallPddStatus.PENDING.INSTANCE.getCode() ==
                overallStatus) {
            resultIntent.putExtra(
                    "pdd_transaction_id",
                    ((ErrorViewModel) viewModel$delegate.getValue()).transactionId
            );
            // -1 matches Activity.RESULT_OK; only PENDING reports the string "-1".
            setResult(-1,
                    String.valueOf(
                            OverallPddStatus.PENDING.INSTANCE.getCode()),
                    resultIntent);
        } else {
            setResult(-1,
                    String.valueOf(
                            OverallPddStatus.SKIP.INSTANCE.getCode()),
                    resultIntent);
        }
        // The activity is finished first and the animation is suppressed right after, both on the
        // same activity.
        requireActivity().finish();
        finishWithTransition();
    }

    /**
     * Removes the default exit animation of the finishing activity.
     */
    public final void finishWithTransition() {
        // On API 34 and above the helper disables the transition; below that,
        // overridePendingTransition with 0 and 0 means no enter or exit animation.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionCompat.disableTransition(requireActivity());
        } else {
            Activity activity = requireActivity();
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Shows the loading view and starts the final submission in the view model's scope.
     */
    public final void startLoading() {
        // The application context is passed into the coroutine lambda, which outlives the fragment
        // within the view model scope.
        Context applicationContext =
                requireActivity().getApplicationContext();
        if (applicationContext != null) {
            View view =
                    loadingView;
            // The loading view is shown before the id check, so it becomes visible even when no
            // submission is launched.
            view.setVisibility(View.VISIBLE);
            ErrorViewModel viewModel =
                    (ErrorViewModel) viewModel$delegate.getValue();
            // The submission only runs once a transaction id is known
            if (viewModel.transactionId != null) {
                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared, not when the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(viewModel, applicationContext, null, 1));
            }
        }
    }

    /**
     * Registers the LiveData observers for errors, loading state and result events,
     * and sets up the defect list and the finish button.
     */
    private void registerObservers() {
        ((ErrorViewModel) viewModel$delegate.getValue()).getOnError().observe(getViewLifecycleOwner(), new ObserverDelegate(new EndTestErrorHandler(this, 0), 2));
        ((ErrorViewModel) viewModel$delegate.getValue()).isLoading().observe(getViewLifecycleOwner(), new ObserverDelegate(new EndTestErrorHandler(this, 1), 2));
        ((ErrorViewModel) viewModel$delegate.getValue()).resultEvent.observe(
                getViewLifecycleOwner(), new ResultEventObserver(3, this)
        );
        // The view must already exist because requireView is used; onViewCreated calls this method
        // only after it has assigned btnFinish and loadingView.
        View viewRecycler = requireView().findViewById(R.id.recycler);
        RecyclerView recyclerView = (RecyclerView) viewRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext())
        );
        // Starts with an empty list; the two EndTestActions callbacks are passed to the adapter as
        // its actions.
        adapter = new DefectAdapter(
                new ArrayList<>(),
                new EndTestActions(this, 0),
                new EndTestActions(this, 1)
        );

        // The resource provider is set on the adapter before it is attached to the RecyclerView.
        DefectAdapter defectAdapter = adapter;
        // Set string values
        defectAdapter.mResourceProvider = getMResourceProvider();
        recyclerView.setAdapter(adapter);
        // btnFinish must already be assigned here, or this call would throw a
        // NullPointerException.
        btnFinish.setOnClickListener(new ClickDispatcher(16, this));
    }

    @NotNull
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_end_test,
                container,
                false
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        // A missing flag reads as false, so the capture counts as not completed.
        boolean isComplete = new PreferenceUtils(context,
                "PREFERENCES_SDK").preferences
                .getBoolean("key_capture_process_completed", false);

        // A capture that started but did not complete ends the flow at once, using the fragment's
        // own transactionId when the status is RETRY.
        if (((ErrorViewModel) viewModel$delegate.getValue()).captureStarted && !isComplete) {
            finishWithResult(false);
        } else {
            ((ErrorViewModel) viewModel$delegate.getValue()).captureStarted = false;
            // A pending finish returns the view model's transaction id and then clears the flag,
            // so the next resume does not finish again.
            if (((ErrorViewModel) viewModel$delegate.getValue()).finishPending) {
                finishWithResult(true);
                ((ErrorViewModel) viewModel$delegate.getValue()).finishPending = false;
            } else {
                Context context2 = requireContext();
                // Otherwise the submission runs only when online; offline, for example, the screen
                // finishes straight away with finishWithResult(false).
                if (isInternetConnected(context2)) {
                    startLoading();
                } else {
                    finishWithResult(false);
                }
            }
        }
    }

    @Override
    public void onViewCreated(
            @NotNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens during view setup, before the fragment is started, as the Activity
        // Result API requires.
        ActivityResultLauncher launcher = registerForActivityResult(
                (ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new ResultCallback(0));
        resultLauncher = launcher;

        View viewLoading = view.findViewById(R.id.loading_view_layout);
        loadingView = viewLoading;

        View viewBtn = view.findViewById(R.id.btn_finish);
        // The button starts hidden and must be assigned before registerObservers, which sets its
        // click listener.
        btnFinish = (CshCustomButtom) viewBtn;

        // Set invisible initially
        btnFinish.setVisibility(View.GONE);

        // Observers, defect list and finish button
        registerObservers();
    }
}
