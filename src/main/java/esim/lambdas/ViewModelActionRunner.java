/*
 * Runs one of thirty deferred actions over two captured objects, with kind deciding how first and
 * second are cast and used. Most kinds create a test controller from a view model in first and an
 * Application in second, or send a request in second to a repository in first, and return the
 * result. The other kinds perform UI or state steps and return Unit. Because the fields are
 * untyped, whoever builds an instance must pair each kind with objects of the expected types.
 */
package esim.lambdas;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.capture.result.CaptureStartListener;
import app.qrcode.ConsentChoice;

import in.dortavel.cdp.common.api.response.LegoSdkMainConfigResponse;
import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;
import in.dortavel.diagno.capture.tests.CaptureViewModel;
import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.capture.ui.tests.CaptureViewHolder;
import in.dortavel.diagno.core.request.SplitSaveSessionRequestSecure;
import in.dortavel.diagno.core.request.ValidateAgentReq;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.diagno.hardware.HardwareViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.diagno.network.tests.sim.Sim0ViewModel;
import in.dortavel.diagno.network.tests.sim.SimViewModel;
import in.dortavel.diagno.network.tests.wifi.WifiViewModel;
import in.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.jarvisapi.request.JarvisErrorLogReq;
import in.dortavel.diagno.rest.jarvisapi.request.StressMLDataReq;
import in.dortavel.diagno.rest.splitqcapi.SplitApiRepository;
import in.dortavel.diagno.sensors.tests.accelerometer.AccelerometerViewModel;
import in.dortavel.diagno.sensors.tests.compass.CompassViewModel;
import in.dortavel.diagno.sensors.tests.gyroscope.GyroscopeViewModel;
import in.dortavel.diagno.sensors.tests.infrared.InfraredViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;
import in.dortavel.diagno.sensors.tests.light.LightViewModel;

import settings.PreferenceUtils2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

// No-argument action over two captured values, chosen by kind.
public final class ViewModelActionRunner implements Function0 {
    /**
     * Values 0 to 28 select their own case; 29 and every other value fall through to the light
     * sensor controller.
     */
    public final int kind;
    /**
     * Holds the receiver for most kinds: a view model, repository, activity, fragment, view holder
     * or preferences wrapper.
     */
    public final Object first;
    /**
     * Holds the argument for most kinds: an Application, Context, request, state, callback or
     * choice. In kind 24 it holds the view model instead.
     */
    public final Object second;

    public ViewModelActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Serves as the shared result for every branch that only has side effects.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Casts are checked only when a branch runs, so a kind paired with the wrong objects fails
        // with ClassCastException at invoke time, not at construction.
        switch (kind) {
            case 0:
                // Controller factories here and in kinds 5-7, 11, 13, 17, 19, 22, 23, 25, 27, 28
                // and the default take the view model from first and the Application from second.
                // Kind 5 passes the two to its factory in the reverse order.
                return EsimLiveCallViewModel.createController((EsimLiveCallViewModel) first, (Application) second);
            case 1:
                ((HardwareViewModel) first).onRunDiagnostics((Context) second);
                return unit;
            case 2:
                {
                    SelvaVikQuesViewModel model = (SelvaVikQuesViewModel) first;
                    Function0 function = (Function0) second;
                    // Dismisses the error first, then runs the callback held in second.
                    model.dismissError();
                    function.invoke();
                    return unit;
                }
            case 3:
                return ((FCheckPhotoCameraViewModel) first).getPhotoCameraController();
            case 4:
                MobileDataViewModel.showWifiSettingsPrompt((MobileDataViewModel) first, (DiagnoState) second);
                return unit;
            case 5:
                return MobileDataViewModel.createController((Application) second, (MobileDataViewModel) first);
            case 6:
                return MultiCameraViewModel.createPhotoCameraController((MultiCameraViewModel) first, (Application) second);
            case 7:
                return NFCViewModel.createNfcController((NFCViewModel) first, (Application) second);
            case 8:
                {
                    GarvoToViewModel model = (GarvoToViewModel) first;
                    Function0 function = (Function0) second;
                    // Clears the MDM lock flag on the model before the follow-up callback held in
                    // second is invoked.
                    model.setMdmLock(false);
                    function.invoke();
                    return unit;
                }
            case 9:
                {
                    GarvoToViewModel model = (GarvoToViewModel) first;
                    Context context = (Context) second;
                    // Resets the data before re-evaluating, so the re-evaluation runs against the
                    // reset state; both calls use the same Context.
                    model.resetPddData(context);
                    model.reEvaluate(context);
                    return unit;
                }
            case 10:
                // Builds the controller directly from the Application and the Sim0ViewModel's id
                // rather than through a view model factory.
                return new T7.SimController((Application) second, ((Sim0ViewModel) first).getId());
            case 11:
                return SimViewModel.callCreateSimController((SimViewModel) first, (Application) second);
            case 12:
                {
                    PreferenceUtils2 preferenceUtils = (PreferenceUtils2) first;
                    Function0 function = (Function0) second;
                    // commit writes synchronously, so is_mdm_block is stored as false before the
                    // callback runs.
                    SharedPreferences.Editor editor = preferenceUtils.preferences.edit();
                    editor.putBoolean("is_mdm_block", false);
                    editor.commit();
                    function.invoke();
                    return unit;
                }
            case 13:
                return WifiViewModel.callCreateWifiController((WifiViewModel) first, (Application) second);
            case 14:
                // Passes the String held in second together with a fixed tag naming this class.
                return ((JarvisLocalRepository) first).getTxnStatusLocal((String) second, "ViewModelActionRunner");
            case 15:
                // Kinds 15 and 16 return whatever the API service method gives for the request in
                // second; this method does not inspect it.
                return ((JarvisRepository) first).getJarvisApiService().getStressMLPrediction((StressMLDataReq) second);
            case 16:
                return ((JarvisRepository) first).getJarvisApiService().sendErrorLog((JarvisErrorLogReq) second);
            case 17:
                return FlashlightViewModel.createController((FlashlightViewModel) first, (Application) second);
            case 18:
                {
                    MainActivity activity = (MainActivity) first;
                    LegoSdkMainConfigResponse response = (LegoSdkMainConfigResponse) second;
                    int modeDefault = MainActivity.MODE_DEFAULT;
                    // Localization is initialised from the config response before the progress
                    // indicator is hidden.
                    activity.initLocalization(response);
                    activity.hideProgress();
                    return unit;
                }
            case 19:
                return VideoCameraViewModel.createController((VideoCameraViewModel) first, (Application) second);
            case 20:
                // Kinds 20 and 21 hand the request in second to the split repository and return
                // its result.
                return ((SplitApiRepository) first).validateAgent((ValidateAgentReq) second);
            case 21:
                return ((SplitApiRepository) first).saveResultSecure((SplitSaveSessionRequestSecure) second);
            case 22:
                return AccelerometerViewModel.createController((AccelerometerViewModel) first, (Application) second);
            case 23:
                return CompassViewModel.createCompassController((CompassViewModel) first, (Application) second);
            case 24:
                {
                    CaptureViewHolder holder = (CaptureViewHolder) first;
                    CaptureViewModel model = (CaptureViewModel) second;
                    String retestedKey = CaptureViewHolder.KEY_IS_RETESTED;
                    // Sets the test id and retry flag before onStart so the start runs with them.
                    // The listener is built from both the model and the holder.
                    model.setId(CaptureTestType.PDD_SCREEN.getId());
                    model.setRetry(true);
                    model.onStart(DiagnoState.Start.INSTANCE, new CaptureStartListener(model, holder));
                    return unit;
                }
            case 25:
                return GyroscopeViewModel.forwardCreate((GyroscopeViewModel) first, (Application) second);
            case 26:
                {
                    CshJarvisAgentConsentFragment fragment = (CshJarvisAgentConsentFragment) first;
                    ConsentChoice choice = (ConsentChoice) second;
                    // Every choice first starts the NTP check and clears the error flag; ordinal 0
                    // does nothing more.
                    fragment.startNtpCheck();
                    fragment.setErrorShown(false);
                    int ordinal = choice.ordinal();
                    // Ordinal 1 maps to generateTxnId, 2 to fetchTxnStatus, 3 to startTxnFlow and
                    // 4 to reassignPdd, and any higher ordinal throws
                    // NoWhenBranchMatchedException. For example, ordinal 3 passes the first three
                    // checks and reaches startTxnFlow.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    fragment.reassignPdd();
                                } else {
                                    fragment.startTxnFlow();
                                }
                            } else {
                                fragment.fetchTxnStatus();
                            }
                        } else {
                            fragment.generateTxnId();
                        }
                    }
                    return unit;
                }
            case 27:
                return InfraredViewModel.createController((InfraredViewModel) first, (Application) second);
            case 28:
                return IvrEsimViewModel.createIvrController((IvrEsimViewModel) first, (Application) second);
            default:
                return LightViewModel.createController((LightViewModel) first, (Application) second);
        }
    }

    /**
     * Acts as shorthand for kind 5. It stores the model as first and the application as second, so
     * invoke passes them to MobileDataViewModel.createController.
     */
    public ViewModelActionRunner(Application application, MobileDataViewModel model) {
        kind = 5;
        this.second = application;
        this.first = model;
    }
}
