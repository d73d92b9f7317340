/*
 * Drives session start-up for the fragment. The default kind runs the agent-key and version
 * checks, then decides whether to create a new split session or restore an existing one, and kinds
 * 0 and 1 react to the results of those two requests. Both result handlers ignore null and LOADING
 * resources, send ERROR resources to handleExchangeError, and on success continue to
 * registerDevice. Checked exceptions from package lookups escape through sneakyThrow without being
 * wrapped.
 */
package app.binding2;

import android.content.Context;

import app.diagnostic.collect.LiveDataObserver;

import in.dortavel.diagno.core.partData.PartPerformance;
import in.dortavel.diagno.diagno.util.ExchangeErrorHelper;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.integration.callback.FlowType;
import in.dortavel.diagno.integration.model.SplitInitSessionResponse;
import in.dortavel.diagno.rest.Error;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.response.SplitRestoreSessionResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRestoreObserver implements Function1 {
    public final DiagnoIntegrationFragment fragment;
    public final int kind;

    public SessionRestoreObserver(DiagnoIntegrationFragment diagnoIntegrationFragment, int i) {
        this.kind = i;
        this.fragment = diagnoIntegrationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final DiagnoIntegrationFragment this$0 = this.fragment;
        try {
            switch (this.kind) {
                case 0:
                    Resource<SplitInitSessionResponse> resource = (Resource) obj;
                    DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                    if (resource != null && resource.getStatus() != Resource.Status.LOADING) {
                        if (resource.getStatus() == Resource.Status.ERROR) {
                            // The second argument is true only when the error response is a server
                            // error.
                            this$0.handleExchangeError(ExchangeErrorHelper.INSTANCE.getExchangeError(resource), resource.getErrorResponse() instanceof Error.ServerError);
                        } else {
                            String str = null;
                            // The session id is read from the LiveData's current value, not from
                            // the resource passed in.
                            Resource<SplitInitSessionResponse> value = (Resource) this$0.getViewModel().getSplitSessionData().getValue();
                            if (value != null) {
                                SplitInitSessionResponse data = value.getData();
                                str = data != null ? data.getSessionId() : null;
                            }
                            // A missing or empty session id stops here without saving anything or
                            // registering.
                            if (str != null && str.length() != 0) {
                                this$0.getPreferenceUtils().updateCdpSessionId(str);
                                this$0.registerDevice();
                            }
                        }
                    }
                    break;
                case 1:
                    Resource<List<SplitRestoreSessionResponse>> resource2 = (Resource) obj;
                    DiagnoIntegrationFragment.Companion companion2 = DiagnoIntegrationFragment.Companion;
                    if (resource2 != null && resource2.getStatus() != Resource.Status.LOADING) {
                        if (resource2.getStatus() == Resource.Status.ERROR) {
                            this$0.handleExchangeError(ExchangeErrorHelper.INSTANCE.getExchangeError(resource2), resource2.getErrorResponse() instanceof Error.ServerError);
                        } else {
                            Resource<List<SplitRestoreSessionResponse>> value2 = (Resource) this$0.getViewModel().getSplitSessionRestoreData().getValue();
                            // Reads the restore LiveData's current value; a null data list is
                            // stored as null and registration still goes ahead.
                            this$0.restoreSessions = value2 != null ? value2.getData() : null;
                            this$0.registerDevice();
                        }
                    }
                    break;
                default:
                    ((Boolean) obj).booleanValue();
                    DiagnoIntegrationFragment.Companion companion3 = DiagnoIntegrationFragment.Companion;
                    // The data key defaults to an empty string when the preference is unset.
                    this$0.dataKey = this$0.getPreferenceUtils().getString("pref_agent", "");
                    // This flow type skips the version and session handling and registers at once.
                    if (Intrinsics.areEqual(this$0.getPreferenceUtils().getFlowType(), FlowType.AMAZON.getValue())) {
                        this$0.registerDevice();
                        return Unit.INSTANCE;
                    }
                    String cdpVersion = this$0.getPreferenceUtils().getCdpVersion();
                    // Saved results are kept only when they were stored by this app version.
                    boolean versionChecked = false;
                    if (cdpVersion != null) {
                        Context context = this$0.getContext();
                        if (context != null) {
                            // The stored version has the form "v" plus versionName. When it
                            // matches, saved part and battery data are restored.
                            if (cdpVersion.equals("v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)) {
                                PartPerformance partPerformance = PartPerformance.INSTANCE;
                                partPerformance.restoreData(context);
                                partPerformance.restoreBatteryData(context);
                            } else {
                                // On a version change, saved test results, part data and the
                                // session id are cleared, so the code below starts a new session.
                                this$0.getPreferenceUtils().putString("test_results", null);
                                PartPerformance.INSTANCE.clearData(context);
                                this$0.getPreferenceUtils().updateCdpSessionId(null);
                            }
                            versionChecked = true;
                        }
                    }
                    // The same clearing runs when no version was stored, provided a context is
                    // available.
                    if (!versionChecked) {
                        Context context = this$0.getContext();
                        if (context != null) {
                            this$0.getPreferenceUtils().putString("test_results", null);
                            PartPerformance.INSTANCE.clearData(context);
                            this$0.getPreferenceUtils().updateCdpSessionId(null);
                        }
                    }
                    Context context2 = this$0.getContext();
                    if (context2 != null) {
                        // The stored version is refreshed whenever a context exists, so the next
                        // start compares against this build.
                        this$0.getPreferenceUtils().updateCdpVersion("v" + context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName);
                    }
                    String cdpSessionId = this$0.getPreferenceUtils().getCdpSessionId();
                    // With no session id, saved groups and results are cleared and a new session
                    // is requested; kind 0 handles its result.
                    if (cdpSessionId == null || cdpSessionId.length() == 0) {
                        this$0.getPreferenceUtils().putString("save_result_grp", null);
                        this$0.getPreferenceUtils().putString("test_results", null);
                        this$0.fetchSplitSession();
                    } else if (this$0.qcMode) {
                        this$0.getViewModel().getSplitSessionRestore(cdpSessionId);
                        this$0.getViewModel().getSplitSessionRestoreData().observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(new SessionRestoreObserver(this$0, 1), 8));
                    } else {
                        // Outside QC mode the saved result group is dropped but test results are
                        // kept, and a new session is fetched.
                        this$0.getPreferenceUtils().putString("save_result_grp", null);
                        this$0.fetchSplitSession();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
        return Unit.INSTANCE;
    }

    // Passes checked exceptions (package lookups) through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
