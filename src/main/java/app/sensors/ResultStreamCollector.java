/*
 * Turns each Resource from a request flow into UI steps on one of two fragments, chosen by which
 * constructor built the collector. For the status dialog, a failure either resubmits the stored
 * map or shows an error, and any other non-loading status launches a status check. For the group
 * summary, a failure shows the network error message. Success pushes the non-null test keys of the
 * stored SplitResult list into the ResultViewModel, then either continues the group or shows an
 * alert and disables the continue button.
 */
package app.sensors;

import app.fcheck.start.RallaRioDialogFragment;
import app.diagno.fragments2.GroupSummaryFragment;
import devicereport.ScreenFactory;
import alerts.AlertActionLambda;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.dortavel.diagno.core.request.SplitResult;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.databinding.CshGroupSummaryFragmentBinding;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.CshNetHelper;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.diagno.ui.base.util.ResourceProvider;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import in.dortavel.cec.app.R;

/**
 * Reacts to each Resource emitted by a request. Kind 0 serves RallaRioDialogFragment with a
 * Map, and kind 1 serves GroupSummaryFragment with a list of SplitResult. Both ignore LOADING
 * emissions.
 */
public final class ResultStreamCollector implements FlowCollector {
    /**
     * Map for kind 0, ArrayList of SplitResult for kind 1; emit casts it back according to kind.
     */
    public final Object data;
    public final Fragment fragment;
    public final int kind;
    public final boolean showDialog;

    public ResultStreamCollector(boolean showDialog, RallaRioDialogFragment rallaRioDialogFragment, Map map) {
        this.kind = 0;

        this.showDialog = showDialog;
        this.fragment = rallaRioDialogFragment;
        this.data = map;
    }

    public ResultStreamCollector(GroupSummaryFragment groupSummaryFragment, ArrayList arrayList,boolean showDialog) {
        this.kind = 1;

        this.fragment = groupSummaryFragment;
        this.data = arrayList;
        this.showDialog = showDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                RallaRioDialogFragment rallaRioDialogFragment = (RallaRioDialogFragment) this.fragment;
                Resource resource = (Resource) obj;
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        if (this.showDialog) {
                            // With showDialog set, a failed request resubmits the same map with
                            // false instead of showing the error.
                            rallaRioDialogFragment.submitStatus((Map) this.data, false);
                        } else {
                            RallaRioDialogFragment.showError(rallaRioDialogFragment);
                        }
                    } else {
                        // Any status other than LOADING and ERROR counts as success here.
                        RallaRioDialogFragment.launchStatusCheck(rallaRioDialogFragment);
                    }
                }
                return Unit.INSTANCE;
            default:
                GroupSummaryFragment groupSummaryFragment = (GroupSummaryFragment) this.fragment;
                Resource resource1 = (Resource) obj;
                if (resource1.getStatus() != Resource.Status.LOADING) {
                    if (resource1.getStatus() == Resource.Status.ERROR) {
                        // The message is built once and used for both the log line and the toast.
                        String errorMessageAndCode = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource1.getErrorResponse());
                        Context context = groupSummaryFragment.getContext();
                        // Toast length 0 is Toast.LENGTH_SHORT. With no context attached nothing
                        // is logged or shown, but progress is still hidden just below.
                        if (context != null) {
                            groupSummaryFragment.hideProgress();
                            CshLogger.INSTANCE.d(GroupSummaryFragment.class.getName(), errorMessageAndCode);
                            Toast.makeText(context, errorMessageAndCode, 0).show();
                        }
                        groupSummaryFragment.hideProgress();
                    } else {
                        groupSummaryFragment.hideProgress();
                        ArrayList arrayList = (ArrayList) this.data;
                        // Collects test keys and skips nulls: for results with keys "a", null and
                        // "b" the list becomes ["a", "b"].
                        ArrayList arrayList2 = new ArrayList();
                        int iSize = arrayList.size();
                        for (int i = 0; i < iSize; i++) {
                            String str = ((SplitResult) arrayList.get(i)).getTestKey();
                            if (str != null) {
                                arrayList2.add(str);
                            }
                        }
                        ResultViewModel viewModel2 = (ResultViewModel) groupSummaryFragment.resultViewModel.getValue();
                        viewModel2.updateResult(arrayList2);
                        // showDialog true skips the alert and continues the group at once.
                        if (this.showDialog) {
                            groupSummaryFragment.continueGroup();
                        } else {
                            Context context2 = groupSummaryFragment.getContext();
                            if (context2 != null) {
                                String string = groupSummaryFragment.groupId;
                                ResourceProvider resourceProvider = new ResourceProvider(context2);
                                // The alert is titled with groupId and uses the summary message
                                // and the restrict button text; it is skipped when the fragment
                                // has no context.
                                AlertDialogHelper.showAlertDialog(groupSummaryFragment.getContext(), string, resourceProvider.getString(R.string.group_summary_message), resourceProvider.getString(R.string.sdk_restrict_button), false, null, new AlertActionLambda(24, groupSummaryFragment), new ScreenFactory(22), false, null);
                            }
                            CshGroupSummaryFragmentBinding cshGroupSummaryFragmentBinding = groupSummaryFragment.binding;
                            // The continue button is disabled even when no alert could be shown;
                            // an uninitialised binding throws UninitializedPropertyAccessException
                            // instead.
                            if (cshGroupSummaryFragmentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            cshGroupSummaryFragmentBinding.continueBtn.setEnabled(false);
                        }
                    }
                }
                // Returning Unit rather than a suspension marker means the flow moves on to the
                // next value as soon as this returns.
                return Unit.INSTANCE;
        }
    }
}
