/*
 * Bundles many unrelated callback bodies into one Function2. Each instance holds a kind code and a
 * captured payload, and invoke picks the body by kind, casting the payload and the arguments that
 * body uses to the types it needs. Most bodies forward a diagnostic result or a resume signal to a
 * test view model and return Unit.INSTANCE. One body builds a Retrofit client and fetches a
 * template for the dialog fragment. A payload or used argument of the wrong type for its kind
 * fails with ClassCastException at the cast in invoke.
 */
package app.tnc;

import app.diagno.actions.FunctionDispatcher;
import app.diagno.logging.DiagnoCallbackPresenter;
import app.diagnostic.multimedia.MultimediaTestController;
import app.home.HomeScreenKt;
import app.support2.MultiTypeHandler;
import app.diagno.speaker.SpeakerTestPresenter;
import torch.TorchTestController;
import callback.ContextListener;
import callbacks.UnitCallbackFactory;
import cdp.api.clients.ServiceGroupApiClient;
import cec.api.CecSessionApi;
import compose.ComposableContent;
import diagno.oneplus.lambdas.OnePlusResultPoster;
import saver.SaveRequest;
import saver.ValueSaver;
import tnc.TncViewModelHolder;

import kotlin.Unit;

import okhttp3.OkHttpClient;

import android.util.Log;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.u_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.request.QuoteRequestData;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.DiagnoIntEnv;
import in.dortavel.diagno.device.tests.backbutton.BackButtonViewModel;
import in.dortavel.diagno.device.tests.charge.ChargeViewModel;
import in.dortavel.diagno.device.tests.homebutton.HomeButtonViewModel;
import in.dortavel.diagno.device.tests.otg.OTGViewModel;
import in.dortavel.diagno.device.tests.recentbutton.RecentButtonViewModel;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonViewModel;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel;
import in.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel;
import in.solralio.api.kotlin.security.CshTrustManager;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Instances are immutable: kind and payload are fixed at construction, and each call to invoke
 * runs the same body on the same payload.
 */
public final class ActionDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Captured receiver passed to the selected body as its first parameter. Its runtime type must
     * match the kind, for example a TncDialogFragment for kind 0 or a MultimediaTestController for
     * kind 12.
     */
    public final Object payload;

    public ActionDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Discards its first argument and builds the same dispatcher as the two-argument constructor,
     * with kind taken from the third argument. For example, new ActionDispatcher(5, p, 2) behaves
     * like new ActionDispatcher(2, p).
     */
    public ActionDispatcher(int ignored, Object payload, int kind) {
        this(kind, payload);
    }

    // Runs the lambda body selected by kind on the captured payload.
    @Override
    public final Object invoke(Object first, Object second) {
        Object target = this.payload;
        // Kinds 12 to 14, 16 to 18, 20 to 22, 26, 28 and the default never read first or second,
        // so callers may pass anything for them. Kinds 10 and 19 read only first.
        switch (this.kind) {
            case 0:
                return fetchTncTemplate((TncDialogFragment) target, (String) first, (TncViewModelHolder) second);
            case 1:
                return requestQuote((DiagnoIntegrationFragment) target, (QuoteRequestData) first, (String) second);
            case 2:
                return postLcdColorResult((LCDColorViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 3:
                return BackButtonViewModel.handleResult((BackButtonViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 4:
                return ChargeViewModel.runOnControllerComplete((ChargeViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 5:
                return postOnePlusResult((OnePlusViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 6:
                return HomeButtonViewModel.onControllerResult((HomeButtonViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 7:
                return OTGViewModel.onControllerResult((OTGViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 8:
                return AudioJackViewModel.postControllerResult((AudioJackViewModel) target, (TestResultStatus) first, (DiagnoState) second);
            case 9:
                return RecentButtonViewModel.onControllerResult((RecentButtonViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 10:
                return showHomeScreen((HomeViewModel) target, (androidx.compose.runtime.k_2) first);
            case 11:
                return PowerButtonViewModel.onControllerResult((PowerButtonViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 12:
                return resumeBoxEarSpeaker((MultimediaTestController) target);
            case 13:
                return resumeGarneVia((MultimediaTestController) target);
            case 14:
                return resumeIxneLix((MultimediaTestController) target);
            case 15:
                return VibrationViewModel.finishVibration((VibrationViewModel) target, (DiagnoseResult) first, (DiagnoState) second);
            case 16:
                return resumeFCheckEarSpeaker((MultimediaTestController) target);
            case 17:
                return resumeBrineMex((MultimediaTestController) target);
            case 18:
                return resumeFCheckSpeaker((MultimediaTestController) target);
            case 19:
                return renderContent((ComposableContent) target, (androidx.compose.runtime.k_2) first);
            case 20:
                return resumeSpeakerTest((SpeakerTestPresenter) target);
            case 21:
                return resumePrinoLia((MultimediaTestController) target);
            case 22:
                return resumePrinoLiaData((MultimediaTestController) target);
            case 23:
                return SavedStateHandleSaverKt.b((ValueSaver) target, (SaveRequest) first, (Z_2) second);
            case 24:
                // The callee takes a primitive boolean, so first is unboxed and must be a non-null
                // Boolean. Second may be null.
                return onBlinkFinished((TorchTestController) target, (Boolean) first, (Exception) second);
            case 25:
                // This branch returns Unit.INSTANCE itself rather than whatever finishWithResult
                // returns.
                MobileDataViewModel.finishWithResult((MobileDataViewModel) target, (DiagnoState) first, (TestResultStatus) second);
                return Unit.INSTANCE;
            case 26:
                return resumeLiveCall((DiagnoCallbackPresenter) target);
            case 27:
                return BoxMultitouchViewModel.finishStop((BoxMultitouchViewModel) target, (DiagnoState) first, (TestResultStatus) second);
            case 28:
                return resumeEsimLiveCall((DiagnoCallbackPresenter) target);
            default:
                // Any kind outside 0 to 28 lands here, so an unknown kind with a payload that is
                // not an EsimLiveCallViewModel throws ClassCastException.
                return resumeEsimLiveCallViewModel((EsimLiveCallViewModel) target);
        }
    }

    /**
     * Resolves the service URL for CecSessionApi through the host activity and builds a Retrofit
     * client with a scalars converter. It then enqueues an asynchronous downloadHtml call for
     * template, whose response goes to a MultiTypeHandler wrapping callback and the activity. When
     * host is null or no service URL is found, no request is made, and callback is not passed on
     * anywhere in this method.
     */
    private final Object fetchTncTemplate(TncDialogFragment fragment, String template, TncViewModelHolder callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        ContextListener contextListener = fragment.host;
        if (contextListener != null) {
            // The cast runs before the try block, so a host that implements ContextListener but is
            // not a MainActivity throws ClassCastException to the caller instead of being logged.
            MainActivity mainActivity = (MainActivity) contextListener;
            try {
                String serviceUrl = new ServiceGroupApiClient(CecSessionApi.class, mainActivity).findServiceUrl();
                if (serviceUrl != null) {
                    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
                    CshTrustManager cshTrustManager = CshTrustManager.cshTrustManager;
                    // When a CshTrustManager instance is present, its socket factory and the
                    // manager itself are installed on the builder. Otherwise OkHttp's default TLS
                    // setup is kept.
                    if (cshTrustManager != null) {
                        okHttpClient.sslSocketFactory(cshTrustManager.sslSocketFactory(), cshTrustManager);
                    }
                    Object objCreate = new Retrofit.Builder().baseUrl(serviceUrl).addConverterFactory(ScalarsConverterFactory.create()).client(new OkHttpClient(okHttpClient)).build().create(CecSessionApi.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
                    CecSessionApi cecSessionApi = (CecSessionApi) objCreate;
                    DiagnoCecConfig diagnoCecConfig = mainActivity.diagnoCecConfig;
                    // An unset diagnoCecConfig throws UninitializedPropertyAccessException. This
                    // is a RuntimeException, so the catch below logs it and no request is sent.
                    if (diagnoCecConfig == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("diagnoCecConfig");
                        throw null;
                    }
                    int env = diagnoCecConfig.getEnv();
                    // The map starts empty, so for any environment other than the two checked
                    // below, downloadHtml is called with no extra headers.
                    Map<String,String> linkedHashMap = new LinkedHashMap<>();
                    // Staging and beta backends expect the app key header
                    if (env == DiagnoIntEnv.getSTAGE() || env == DiagnoIntEnv.getBETA()) {
                        linkedHashMap.put("X-APP-KEY", "YOUR_APP_KEY");
                    }
                    // enqueue returns at once. The handler runs when the response or failure
                    // arrives, after this method has already returned Unit.INSTANCE.
                    cecSessionApi.downloadHtml(template, linkedHashMap).enqueue(new MultiTypeHandler(8, callback, mainActivity, false));
                }
            } catch (Exception unused) {
                // Any failure while resolving the URL, building the client or enqueuing is only
                // logged under tag Tnc, and the caller still receives Unit.INSTANCE.
                Log.e("Tnc", "Template fetch failed", unused);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards request to the fragment with null as its second argument. The String argument from
     * invoke is unused.
     */
    private final Object requestQuote(DiagnoIntegrationFragment fragment, QuoteRequestData request, String ignored) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        fragment.requestQuote(request, null);
        return Unit.INSTANCE;
    }

    /**
     * Calls postResult before onStop, which receives TRUE and a FunctionDispatcher of kind 18. The
     * result is therefore handed to the view model ahead of the stop handling.
     */
    private final Object postLcdColorResult(LCDColorViewModel lCDColorViewModel, DiagnoseResult result, DiagnoState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        lCDColorViewModel.postResult(result);
        lCDColorViewModel.onStop(state, Boolean.TRUE, new FunctionDispatcher(18));
        return Unit.INSTANCE;
    }

    /**
     * Launches a coroutine in the view model's viewModelScope with an empty context and default
     * start, then returns immediately. The posting happens later inside the coroutine body, and it
     * is cancelled if the view model is cleared first.
     */
    private final Object postOnePlusResult(OnePlusViewModel onePlusViewModel, DiagnoseResult result, DiagnoState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        BuildersKt.launch(ViewModelKt.getViewModelScope(onePlusViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnePlusResultPoster(onePlusViewModel, result, state, null));
        return Unit.INSTANCE;
    }

    /**
     * Takes the composer from invoke's first argument and ignores the second.
     */
    private final Object showHomeScreen(HomeViewModel homeViewModel, androidx.compose.runtime.k_2 composer) {
        HomeScreenKt.HomeScreen(homeViewModel, composer, u_2.E(1));
        return Unit.INSTANCE;
    }

    private final Object renderContent(ComposableContent content, androidx.compose.runtime.k_2 composer) {
        com.bumptech.glide.d_2.AppTheme(content, composer, u_2.E(7));
        return Unit.INSTANCE;
    }

    /**
     * On success, updates the controller's flags. On failure, reports a failed result through
     * resultCallback. For example, with completed false and a null error, the log reads "Stopped
     * or failed: null", and resultCallback receives a FAIL status with INITIALIZATION_ERROR
     * together with DiagnoState.Failed.
     */
    private final Object onBlinkFinished(TorchTestController controller, boolean completed, Exception error) {
        if (completed) {
            Log.d("Flash", "Blink complete");
            // blinkComplete is set before blinkInProgress is cleared. No result is reported on
            // this path.
            controller.blinkComplete = true;
            controller.blinkInProgress = false;
        } else {
            Log.e("Flash", "Stopped or failed: " + (error != null ? error.getMessage() : null));
            controller.resultCallback.invoke(new DiagnoseResult(controller.testId, controller.testName,
                    new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), null, null, false, 56,
                    null), DiagnoState.Failed.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts the controller's viewModel to BoxEarSpeakerViewModel and resumes it with a
     * FunctionDispatcher of kind 17. A controller holding another view model type throws
     * ClassCastException. The resume methods below follow the same pattern for their own view
     * model types.
     */
    private final Object resumeBoxEarSpeaker(MultimediaTestController controller) {
        ((BoxEarSpeakerViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumeGarneVia(MultimediaTestController controller) {
        ((GarneViaViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumeIxneLix(MultimediaTestController controller) {
        ((IxneLixViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumeFCheckEarSpeaker(MultimediaTestController controller) {
        ((FCheckEarSpeakerViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumeBrineMex(MultimediaTestController controller) {
        ((BrineMexViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumeFCheckSpeaker(MultimediaTestController controller) {
        ((FCheckSpeakerViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    /**
     * Unlike the controller-based resume methods, this one uses the presenter's viewModel field
     * without a cast.
     */
    private final Object resumeSpeakerTest(SpeakerTestPresenter speakerTestPresenter) {
        speakerTestPresenter.viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumePrinoLia(MultimediaTestController controller) {
        ((PrinoLiaViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumePrinoLiaData(MultimediaTestController controller) {
        ((PrinoLiaDataViewModel) controller.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    /**
     * The cast is to BaseLiveCallViewModel, so any subclass the presenter holds is accepted.
     */
    private final Object resumeLiveCall(DiagnoCallbackPresenter presenter) {
        ((BaseLiveCallViewModel) presenter.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    private final Object resumeEsimLiveCall(DiagnoCallbackPresenter presenter) {
        ((EsimLiveCallViewModel) presenter.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
        return Unit.INSTANCE;
    }

    /**
     * Resumes the payload itself rather than a view model reached through a controller. It passes
     * a UnitCallbackFactory of kind 9 instead of the FunctionDispatcher used by the other resume
     * methods.
     */
    private final Object resumeEsimLiveCallViewModel(EsimLiveCallViewModel esimLiveCallViewModel) {
        esimLiveCallViewModel.onResume(DiagnoState.Resumed.INSTANCE, new UnitCallbackFactory(9));
        return Unit.INSTANCE;
    }
}
