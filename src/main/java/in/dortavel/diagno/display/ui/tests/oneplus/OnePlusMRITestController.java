/*
 * Runs one diagnostic test from start to result. startDiagnose builds a PartPerformRepository on a
 * Retrofit client, then either sets up a BoxQrController whose callback is a Dispatcher bound to
 * this controller or, with no network, reports a failed DiagnoseResult through onComplete.
 * sendMriData is a suspending function written in continuation style: it posts the device id,
 * estimated cell capacity, the given map and the analytics source through the repository and
 * collects the returned flow with a ResultCollector bound to this controller. The repository is
 * set only by setupRetrofitClient, so sendMriData sends nothing unless startDiagnose ran first and
 * got a client.
 */
package in.dortavel.diagno.display.ui.tests.oneplus;

import app.collector.ResultCollector;

import controller.BoxQrController;

import dispatch.ActionDispatcher;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import melviVan.Dispatcher;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.AndroidViewModel;

import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.part.DiagnoSessionResponse;
import in.dortavel.diagno.rest.jarvisapi.part.PartPerformRepository;
import in.dortavel.diagno.rest.network.CshNetHelper;

import app.hardware.util.HardwareUtils;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

@Keep
public final class OnePlusMRITestController {

    /**
     * testKey and resultKey are copied into every DiagnoseResult this controller builds, so the
     * receiver of onComplete can match the result to its test.
     */
    @NotNull
    private final String testKey;
    @NotNull
    private final String resultKey;
    /**
     * Stays null until setupRetrofitClient gets a non-null Retrofit client; while null,
     * sendMriData returns Unit without sending or reporting anything.
     */
    @Nullable
    private PartPerformRepository repository;
    /**
     * A null or empty id sends sendMriData down its failure path.
     */
    @Nullable
    private String udidInternal;
    @NotNull
    public final AndroidViewModel viewModel;
    /**
     * Called directly by both failure paths with DiagnState.Failed.
     */
    @NotNull
    public final Function2<? super DiagnoseResult, ? super DiagnoState, Unit> onComplete;
    @NotNull
    private final Context application;

    /**
     * Only stores the arguments; no network or hardware work starts until startDiagnose is called.
     */
    public OnePlusMRITestController(
            @Nullable String udid,
            @NotNull Context application,
            @NotNull String testKey,
            @NotNull String resultKey,
            @NotNull AndroidViewModel viewModel,
            @NotNull Function2<? super DiagnoseResult, ? super DiagnoState, Unit> onComplete) {
        this.udidInternal = udid;
        this.application = application;
        this.testKey = testKey;
        this.resultKey = resultKey;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @NotNull
    public final Context getApplication() {
        return application;
    }

    /**
     * Builds a new BoxQrController on each call and passes it an ActionDispatcher plus the
     * application context. Only a true return from setup is acted on here, and only by a debug log
     * line.
     */
    private final void fetchDeviceReport() {

        BoxQrController ixdaTraController = new BoxQrController();
        // 14 selects which callback the shared Dispatcher runs for this controller
        ixdaTraController.callback = new Dispatcher(14, this);

        ActionDispatcher actionDispatcher = new ActionDispatcher(15);
        Context applicationContext = application.getApplicationContext();
        if (ixdaTraController.setup(actionDispatcher, applicationContext)) {
            CshLogger.INSTANCE.d("OneplusSetup", "success");
        }
    }

    /**
     * Returns CoroutineSingletons.COROUTINE_SUSPENDED when the flow collection suspends, so the
     * caller resumes through $completion later; otherwise it returns Unit. A null CDPAnalytics
     * instance or user info gives a null source.
     */
    public final Object sendMriData(Integer estimatedCellCapacity, Map<String, Integer> currentFtsList, Continuation<? super Unit> $completion) {

        Analytics companion = CDPAnalytics.INSTANCE.getInstance();
        UserInfo userInfo = companion != null ? companion.getUserInfo() : null;
        String source = userInfo != null ? userInfo.getSource() : null;

        // All four checks must pass: a non-empty source, a capacity, and a non-empty device id.
        // currentFtsList is passed on unchecked.
        if (source != null && !source.isEmpty() && estimatedCellCapacity != null
                && udidInternal != null && !udidInternal.isEmpty()) {
            PartPerformRepository partPerformRepository = repository;
            if (partPerformRepository != null) {
                Flow<Resource<DiagnoSessionResponse>> flow = partPerformRepository.sendDiagnoseSessions(
                        udidInternal,
                        estimatedCellCapacity,
                        currentFtsList,
                        source
                );

                if (flow != null) {
                    Object collect = flow.collect(new ResultCollector(9, this), $completion);

                    // The suspension marker has to be handed back up unchanged; returning Unit
                    // here would tell the caller the call had finished while collection was still
                    // pending.
                    if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return collect;
                    }
                }
            }
            // Also reached when the repository or the flow is null, in which case onComplete is
            // not called.
            return Unit.INSTANCE;
        }

        // Without a source, a capacity value or a device id the session cannot be sent
        DiagnoseResult failedResult = new DiagnoseResult(
                testKey, resultKey,
                new TestResultStatus.FAIL(ResultFailReason.NONE),
                null, null, false, 56, null
        );
        onComplete.invoke(failedResult, DiagnoState.Failed.INSTANCE);

        return Unit.INSTANCE;
    }

    /**
     * Each call replaces any earlier repository.
     */
    private final void setupRepository(Retrofit retrofit) {
        this.repository = new PartPerformRepository(retrofit);
    }

    private final void setupRetrofitClient() {
        CshNetHelper cshNetHelper = CshNetHelper.INSTANCE;
        Context applicationContext = application.getApplicationContext();
        Retrofit retrofitClient = cshNetHelper.getRetrofitClient(applicationContext);
        // On a null client the repository keeps its previous value, which is null on a first call.
        if (retrofitClient != null)
            setupRepository(retrofitClient);
    }

    @NotNull
    public final String getResultKey() {
        return resultKey;
    }

    @NotNull
    public final String getTestKey() {
        return testKey;
    }

    /**
     * The repository is built before the network check, so it is in place whether or not
     * fetchDeviceReport runs.
     */
    public final void startDiagnose() {
        setupRetrofitClient();

        Context applicationContext = application.getApplicationContext();
        if (HardwareUtils.isNetworkConnected(applicationContext)) {
            fetchDeviceReport();
        } else {
            // Same fail result that sendMriData reports, so a receiver cannot tell a missing
            // network from missing session data.
            DiagnoseResult failedResult = new DiagnoseResult(
                    testKey, resultKey,
                    new TestResultStatus.FAIL(ResultFailReason.NONE),
                    null, null, false, 56, null
            );
            onComplete.invoke(failedResult, DiagnoState.Failed.INSTANCE);
        }
    }
}
