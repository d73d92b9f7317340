/*
 * Collects two flows for a TestListFragment, with the kind chosen at construction. Kind 0 takes
 * the current list of DiagnoTestInfo, splits it by status into running, failed and passed lists,
 * pushes these into the fragment's three adapters, and shows or hides the matching sections and
 * the completion controls. Any other kind reacts to the Resource returned when results are posted.
 * It dismisses the progress dialog, then either shows an error alert or merges every test's
 * resultKey map and posts the merged map through the fragment's DiagnoViewModel.
 */
package app.diagno.bridge;

import app.defect.adapter.ItemsAdapter;
import app.defect.adapter.MultiTypeAdapter;
import app.diagno.fragments2.ResultsPanelAction;
import app.diagno.fragments2.TestListFragment;

import diagnostics2.DiagnoTestInfo;
import diagnostics2.TestStatus;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import devicereport.ScreenFactory;

import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.progressbar.ProgressDialogHelper;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.CshNetHelper;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultsFlowCollector implements FlowCollector {
    public final int kind;
    public final TestListFragment this$0;

    public ResultsFlowCollector(TestListFragment fragment, int i) {
        this.kind = i;
        this.this$0 = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each element is cast to DiagnoTestInfo, so the list must hold only that type.
                // Three separate passes build three new lists, and the adapters are given these
                // lists to hold.
                List tests = (List) obj;
                ArrayList running = new ArrayList<>();
                for (Object element : tests) {
                    if (((DiagnoTestInfo) element).testStatus == TestStatus.RUNNING) {
                        running.add(element);
                    }
                }
                // SKIPPED tests count as failed here, so they appear in the failed section and
                // also count against the completion checks below.
                ArrayList failed = new ArrayList<>();
                for (Object element2 : tests) {
                    TestStatus status = ((DiagnoTestInfo) element2).testStatus;
                    if (status == TestStatus.FAILED || status == TestStatus.SKIPPED) {
                        failed.add(element2);
                    }
                }
                ArrayList passed = new ArrayList<>();
                for (Object element3 : tests) {
                    if (((DiagnoTestInfo) element3).testStatus == TestStatus.PASSED) {
                        passed.add(element3);
                    }
                }
                TestListFragment fragment = this.this$0;
                // The three adapters must be set before the first emission. If any is still null,
                // the emission throws UninitializedPropertyAccessException and no section is
                // updated.
                MultiTypeAdapter multiTypeAdapter = fragment.runningTestsAdapter;
                if (multiTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("runningTestsAdapter");
                    throw null;
                }
                multiTypeAdapter.data = running;
                multiTypeAdapter.notifyDataSetChanged();
                ItemsAdapter itemsAdapter = fragment.failedTestsAdapter;
                if (itemsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedTestsAdapter");
                    throw null;
                }
                itemsAdapter.items = failed;
                itemsAdapter.notifyDataSetChanged();
                ItemsAdapter itemsAdapter2 = fragment.passedTestsAdapter;
                if (itemsAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passedTestsAdapter");
                    throw null;
                }
                itemsAdapter2.items = passed;
                itemsAdapter2.notifyDataSetChanged();
                // Each view lookup is null when the fragment has no view, and the matching
                // visibility change is then skipped, while the adapters above are still updated.
                View view = fragment.getView();
                LinearLayout linearLayout = view != null ? (LinearLayout) view.findViewById(R.id.running_component) : null;
                View view2 = fragment.getView();
                LinearLayout linearLayout2 = view2 != null ? (LinearLayout) view2.findViewById(R.id.failed_component) : null;
                View view3 = fragment.getView();
                LinearLayout linearLayout3 = view3 != null ? (LinearLayout) view3.findViewById(R.id.passed_component) : null;
                if (linearLayout != null) {
                    // A visibility of 0 is VISIBLE and 8 is GONE, so each section shows only when
                    // its list has at least one test.
                    linearLayout.setVisibility(!running.isEmpty() ? 0 : 8);
                }
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(!failed.isEmpty() ? 0 : 8);
                }
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(!passed.isEmpty() ? 0 : 8);
                }
                View view4 = fragment.getView();
                LinearLayout view_completed_tests = view4 != null ? (LinearLayout) view4.findViewById(R.id.view_completed_tests) : null;
                View view5 = fragment.getView();
                Button view_result_btn = view5 != null ? (Button) view5.findViewById(R.id.view_result_btn) : null;
                boolean run_check = running.isEmpty();
                // true when every test has reached a final status
                boolean complete_check = true;
                for (Object element4 : tests) {
                    TestStatus status = ((DiagnoTestInfo) element4).testStatus;
                    if (status != TestStatus.PASSED && status != TestStatus.FAILED && status != TestStatus.SKIPPED) {
                        complete_check = false;
                        break;
                    }
                }
                boolean no_failures = failed.isEmpty();
                // A run counts as passed when at least one test passed and none are failed,
                // skipped or running. For example, 3 passed and 0 failed gives true, while 3
                // passed and 1 skipped gives false.
                boolean diagno_passed = !passed.isEmpty() && failed.isEmpty() && running.isEmpty();
                if (view_completed_tests != null) {
                    view_completed_tests.setVisibility(run_check && complete_check ? 0 : 8);
                }
                if (view_result_btn != null) {
                    // When failed is non-empty, diagno_passed is already false, so the button is
                    // shown exactly when some test failed or was skipped. For example, 2 passed
                    // and 1 failed shows it, while 2 passed and 0 failed hides it.
                    view_result_btn.setVisibility(!diagno_passed && !no_failures ? 0 : 8);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 expects a Resource describing the outcome of posting
                // results.
                Resource resource = (Resource) obj;
                // While loading, nothing changes, and the progress dialog stays up.
                if (resource.getStatus() == Resource.Status.LOADING) {
                    return Unit.INSTANCE;
                }
                if (resource.getStatus() == Resource.Status.ERROR) {
                    // The dialog is dismissed only when it exists and is showing. The checkNotNull
                    // then only re-reads the field already tested.
                    ProgressDialogHelper progressDialogHelper = this.this$0.progressDialog;
                    if (progressDialogHelper != null && progressDialogHelper.isShowing()) {
                        ProgressDialogHelper progressDialogHelper2 = this.this$0.progressDialog;
                        Intrinsics.checkNotNull(progressDialogHelper2);
                        progressDialogHelper2.dismiss();
                    }
                    String errorMessage = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse());
                    TestListFragment testListFragment = this.this$0;
                    Context context = testListFragment.getContext();
                    // The alert is skipped if the fragment has no context. If localizedResources
                    // is null, the title and button text are passed as null.
                    if (context != null) {
                        Resources resources = testListFragment.localizedResources;
                        String string = resources != null ? resources.getString(R.string.csh_general_error) : null;
                        Resources resources2 = testListFragment.localizedResources;
                        AlertDialogHelper.showAlertDialog(context, string, errorMessage, resources2 != null ? resources2.getString(R.string.csh_ok_strings) : null, false, null, new ResultsPanelAction(testListFragment, 0), new ScreenFactory(22), false, null);
                    }
                } else {
                    // Any status that is neither LOADING nor ERROR is handled as success.
                    ProgressDialogHelper progressDialogHelper3 = this.this$0.progressDialog;
                    if (progressDialogHelper3 != null && progressDialogHelper3.isShowing()) {
                        ProgressDialogHelper progressDialogHelper4 = this.this$0.progressDialog;
                        Intrinsics.checkNotNull(progressDialogHelper4);
                        progressDialogHelper4.dismiss();
                    }
                    Context contextCxt = this.this$0.getContext();
                    if (contextCxt != null) {
                        // A result_page analytics event is recorded with the current time before
                        // the results are posted.
                        CDPAnalytics.INSTANCE.addEvent(new Event("result_page", Long.valueOf(System.currentTimeMillis()), null, null), contextCxt);
                        // The current value of the view model's test list is read as the source of
                        // results, not the list emitted to kind 0.
                        Iterable resultData = (Iterable) this.this$0.getTestListViewModel().getTestList().getValue();
                        ArrayList allResult = new ArrayList<>();
                        for (DiagnoTestInfo diagnoTestInfo : (Iterable<DiagnoTestInfo>) resultData) {
                            Map resultKey = diagnoTestInfo.resultKey;
                            Collection entries;
                            // A test with no resultKey map adds no entries.
                            if (resultKey == null || (entries = resultKey.entrySet()) == null) {
                                entries = Collections.emptyList();
                            }
                            allResult.addAll(entries);
                        }
                        // The map is sized from the number of gathered entries, but never below
                        // 16. Three entries therefore still get a capacity of 16.
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(allResult, 10));
                        Map destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        // If two tests share a key, the later test's value replaces the earlier
                        // one, and the key keeps its first position. For example, test A with k=1
                        // and then test B with k=2 leaves k=2.
                        for (Object element : allResult) {
                            Map.Entry entry = (Map.Entry) element;
                            destination.put(entry.getKey(), entry.getValue());
                        }
                        CompressedDiagnoSdkManager.Companion companion = CompressedDiagnoSdkManager.Companion;
                        // The merged map is posted together with the exchange setup, result
                        // callback and file name that the SDK companion supplies.
                        this.this$0.getDiagnoViewModel().postResultAsync(companion.getExchangeSetup(contextCxt), null, companion.getResultCallback$diagno_release(), companion.getFileName$diagno_release(), destination);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
