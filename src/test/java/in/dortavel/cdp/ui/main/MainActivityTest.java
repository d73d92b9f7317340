package in.dortavel.cdp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.main.AppConfigCallback;
import app.main.FinanceLockCallback;
import app.tnc.CecPermissionFragment;
import app.tnc.RestrictSheetFragment;
import app.tnc.TncDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.dortavel.cdp.R;
import in.dortavel.cdp.common.api.request.FinanceLockRequest;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.common.api.response.LegoSdkMainConfigResponse;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.config.DiagnoCecData;
import app.cec.CecCallback;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiDialogFragment;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecSimpleInputDialogFragment;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.integration.callback.CdpQuoteData;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.license.ui.LicenseActivity;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.service.BaseApiService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import server.LocalServerApplication;
import server.VendorServer;

/** The trade-in SDK's main screen, started with the extras DiagnoCecManager gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    /** What the Compose screens under view say, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof ComposeView) out.addAll(((ComposeView) view).getTexts());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * The SDK's preference and settings singletons and AndroidX's view-model factory keep the first
     * Application they were given; each test starts them on its own, so no state passes between tests.
     */
    @Before
    public void freshStores() {
        resetStores();
    }

    public static void resetStores() {
        prefs.PreferenceStore.instance = null;
        app.settings.AppSettings.instance = null;
        settings.AppSettings.instance = null;
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity as DiagnoCecManager starts it, without a config (so without the config fetch). */
    public static MainActivity start(boolean showTnc) {
        return start(showTnc, null);
    }

    /** MainActivity as DiagnoCecManager starts it; with a config it fetches the source's lego config. */
    public static MainActivity start(boolean showTnc, DiagnoCecConfig config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG, config)
                .putExtra(DiagnoCecManager.KEY_SHOW_TNC, showTnc);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        STARTED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    /** Ends the screens start() made, so that their receivers go with the test that registered them. */
    @After
    public void closeStarted() {
        closeAll();
    }

    public static void closeAll() {
        for (ActivityController<MainActivity> controller : STARTED) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheTermsOrThePermissionsAndEndsAFinishedFlow() throws Exception {
        // No server answers the sign-in: the terms show all the same, with no text.
        MainActivity fresh = start(true);
        CompressedDiagnoSdkManagerTest.idleUntil(() -> fresh.getSupportFragmentManager().findFragmentByTag("TncDialogFragment") != null);
        TncDialogFragment terms = (TncDialogFragment) fresh.getSupportFragmentManager().findFragmentByTag("TncDialogFragment");
        assertEquals(Arrays.asList("Terms and conditions", "Close"), texts(terms.getView()));
        assertTrue(fresh.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof CecPermissionFragment);
        assertFalse(fresh.isFinishing());

        MainActivity skipped = start(false);
        assertTrue(skipped.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof CecPermissionFragment);

        // The saved state of a finished session: nothing is left to show.
        CecPreference.setDiagnoseState(AppState.COMPLETED, RuntimeEnvironment.getApplication());
        assertTrue(start(true).isFinishing());
    }

    private static Intent nextStarted(Application app, long millis) throws InterruptedException {
        // The licensed calls run on the API client's threads; the main looper runs what they post.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
        }
        return null;
    }

    @Test
    @Config(application = LocalServerApplication.class)
    public void configFetchAndFinanceLockCheckEndAtTheLicenceAndARefusedCheckFallsBackOnKnox() throws Exception {
        VendorServer server = VendorServer.start(0);
        LocalServerApplication.server = server;
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocalServerApplication.online(app);
            TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setPhoneCount(2);
            shadowOf(telephony).setImei(0, "490154203237518");
            shadowOf(telephony).setImei(1, "356938035643809");

            // The config fetch signs in; the licensed lego config call is refused and the licence screen opens.
            MainActivity main = start(false, new DiagnoCecConfig("lk-42", 2, null, false));
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(1, server.received("POST /oauth/token").size());
            assertEquals(1, server.headers("GET /v1/lego/config/view").size());
            assertTrue(server.received("GET /v1/lego/config/view").isEmpty());

            // Permissions accepted: the first IMEI's finance-lock check is licensed too.
            main.onAccept();
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(1, server.headers("POST /v1/device/finance/lock/check").size());
            assertTrue(server.received("POST /v1/device/finance/lock/check").isEmpty());
            assertEquals(AppState.PERMISSION, main.appState);

            // What the server answered (431, no licence token) falls back on knox.kg.state: "Active" locks the device.
            APIException refused = new APIException(APIException.Kind.HTTP, 431, "Licence token required", null);
            List<String> imeis = Arrays.asList("490154203237518", "356938035643809");
            ShadowSystemProperties.override("knox.kg.state", "Active");
            new FinanceLockCallback(main, 0, imeis, new FinanceLockRequest(imeis.get(0))).onFailure(refused);
            shadowOf(Looper.getMainLooper()).idle();
            RestrictSheetFragment sheet = (RestrictSheetFragment) main.getSupportFragmentManager().findFragmentByTag("RestrictSheetFragment");
            assertFalse(sheet.isCancelable());
            assertEquals(AppState.PERMISSION, main.appState);
            // The locked session's analytics are posted (licensed too).
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(1, server.headers("POST /v1/save/payload").size());
            assertTrue(server.received("POST /v1/save/payload").isEmpty());

            // Any other value: the flow goes on to ask for the device's IMEI.
            ShadowSystemProperties.override("knox.kg.state", "Disabled");
            new FinanceLockCallback(main, 0, imeis, new FinanceLockRequest(imeis.get(0))).onFailure(refused);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("CecImeiDialogFragment") instanceof CecImeiDialogFragment);
        } finally {
            LocalServerApplication.server = null;
            server.stop();
        }
    }

    /** A device that passes the permission screen's checks: granted, validated internet, SIM ready, Bluetooth on. */
    private static void readyDevice(Application app) {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_SMS",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADMIN");
        CompressedDiagnoSdkManagerTest.onValidatedNetwork(app);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneCount(1);
        shadowOf(telephony).setImei(0, "490154203237518");
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    /** The host app's callback as DiagnoCecManager keeps it: what it hears, in order. */
    public static class Host implements CecCallback {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onCecCompleted(DiagnoCecData data) {
            calls.add("completed " + data);
        }

        @Override
        public void onPackageRestricted() {
            calls.add("restricted");
        }

        @Override
        public void onReEvaluate(Boolean restart) {
            calls.add("re-evaluate " + restart);
        }
    }

    private static final APIException REFUSED = new APIException(APIException.Kind.HTTP, 431, "Licence token required", null);

    @Test
    @Config(application = LocalServerApplication.class)
    public void fromTheEntryTheTermsPermissionsAndImeiLeadToTheDiagnosisWhoseQuoteEndsAtTheLicence() throws Exception {
        // On the port of the diagnosis' address setting (csh_base_auth_url).
        VendorServer server = VendorServer.start(8082);
        LocalServerApplication.server = server;
        try {
            Application app = RuntimeEnvironment.getApplication();
            readyDevice(app);
            shadowOf(app).grantPermissions("android.permission.VIBRATE");
            // The diagnostics REST client is kept per process; an earlier test class may have built it for another server.
            LocalServerSettingKt.pointCshNetHelperAt(app, server);
            // The source's config (as AppConfigCallback stores it) asks for the IMEI typed in.
            app.getSharedPreferences("PREFERENCES_SDK", 0).edit().putString("key_app_config_sdk", "{\"imei_ma\":true,\"imei_ss\":false}").commit();
            // The terms template, which the dialog downloads once signed in (a failed download closes it).
            JsonObject html = new JsonObject();
            html.addProperty("html", "<html><body>Indemnity form</body></html>");
            server.put("templates", "logistics_otex_indemnity_form", html);
            // The device's catalogue entry and the diagnosis' two groups.
            server.put("catalogue", "101", JsonParser.parseString("{\"pid\":101,\"pn\":\"Phone 5\",\"so\":90}").getAsJsonObject());
            server.put("test-lists", "online", JsonParser.parseString(CompressedDiagnoSdkManagerTest.RUN).getAsJsonObject());
            server.put("test-lists", "offline", JsonParser.parseString(CompressedDiagnoSdkManagerTest.RUN_UI.replace("{\"tl\"", "{\"rv\":3,\"tl\"")).getAsJsonObject());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            DiagnoCecManager.INSTANCE.launchDiagnoCEC(host, new DiagnoCecConfig("lk-42", 2, null, false), new Host());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            STARTED.add(controller);
            MainActivity main = controller.get();
            // Once signed in, the terms over the permission screen load their text; the config fetch ends at the licence.
            CompressedDiagnoSdkManagerTest.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TncDialogFragment") != null);
            TncDialogFragment terms = (TncDialogFragment) main.getSupportFragmentManager().findFragmentByTag("TncDialogFragment");
            CompressedDiagnoSdkManagerTest.idleUntil(() -> ((ViewGroup) terms.getView()).getChildAt(0) instanceof WebView);
            WebView termsText = (WebView) ((ViewGroup) terms.getView()).getChildAt(0);
            assertEquals("<html><body>Indemnity form</body></html>", shadowOf(termsText).getLastLoadDataWithBaseURL().data);
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertTrue(((ComposeView) terms.getView()).click("Close"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(terms.isAdded());

            // All granted, the permission screen's swipe sends the finance-lock check (licensed).
            Fragment permissions = main.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
            assertTrue(((ComposeView) permissions.getView()).click("Swipe to continue"));
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(1, server.headers("POST /v1/device/finance/lock/check").size());
            // The refusal falls back on knox.kg.state (unset): the IMEI is asked for.
            new FinanceLockCallback(main, 0, Arrays.asList("490154203237518"), new FinanceLockRequest("490154203237518")).onFailure(REFUSED);
            shadowOf(Looper.getMainLooper()).idle();
            CecImeiDialogFragment closed = (CecImeiDialogFragment) main.getSupportFragmentManager().findFragmentByTag("CecImeiDialogFragment");
            assertTrue(((ComposeView) closed.getView()).click("imei_bottom_sheet_close_icon"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(closed.isAdded());
            new FinanceLockCallback(main, 0, Arrays.asList("490154203237518"), new FinanceLockRequest("490154203237518")).onFailure(REFUSED);
            shadowOf(Looper.getMainLooper()).idle();
            CecImeiDialogFragment imei = (CecImeiDialogFragment) main.getSupportFragmentManager().findFragmentByTag("CecImeiDialogFragment");
            CecImeiViewModel model = (CecImeiViewModel) imei.viewModel.getValue();
            model.onImei1Changed("490154203237519");
            assertTrue(((ComposeView) imei.getView()).click("Submit imei nnumbers"));
            assertEquals("Ensure imei matches ones on device", model.getUiState().getValue().errorMessage);
            model.onImei1Changed("490154203237518");
            assertTrue(((ComposeView) imei.getView()).click("Submit imei nnumbers"));
            shadowOf(Looper.getMainLooper()).idle();

            // The diagnosis opens inside the screen with the IMEI as the device id and its IMEI.
            DiagnoIntegrationFragment diagnosis = (DiagnoIntegrationFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
            assertEquals("490154203237518", CecPreference.getDeviceId(main));
            assertEquals("490154203237518", main.exchangeSetup.getTempImei());
            assertEquals(1, main.exchangeSetup.getProductLineCode());
            assertFalse(imei.isAdded());

            // The diagnosis runs there; its quote hands on the exchange code and the session update, both licensed.
            CompressedDiagnoSdkManagerTest.idleUntil(() -> !diagnosis.getChildFragmentManager().getFragments().isEmpty());
            assertTrue(((ComposeView) diagnosis.getChildFragmentManager().getFragments().get(0).getView()).click("Start diagnosis"));
            CompressedDiagnoSdkManagerTest.runAndSubmit(main.getSupportFragmentManager());
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(1, server.received("POST /v1/quote").size());
            assertEquals(1, server.headers("POST /v1/cec/partial/create").size());
            assertEquals(1, server.headers("PUT /v1/session/update").size());
        } finally {
            LocalServerApplication.server = null;
            server.stop();
        }
    }

    @Test
    public void aTabletIsAskedForItsSerialAndAConfigWithoutImeiGoesStraightToTheDiagnosis() {
        Application app = RuntimeEnvironment.getApplication();
        readyDevice(app);
        MainActivity tablet = start(false, new DiagnoCecConfig("lk-42", 2, null, false));
        // No telephony radio, as on a tablet.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        tablet.proceedAfterPermissions();
        shadowOf(Looper.getMainLooper()).idle();
        CecSimpleInputDialogFragment serial = (CecSimpleInputDialogFragment) tablet.getSupportFragmentManager().findFragmentByTag("CecSimpleInputDialogFragment");
        // The stand-in field takes no typing: the empty entry it starts with is the serial.
        assertTrue(((ComposeView) serial.getView()).click("Submit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tablet.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof DiagnoIntegrationFragment);
        assertEquals(2, tablet.exchangeSetup.getProductLineCode());
        assertEquals("", tablet.exchangeSetup.getTabSerialNumber());

        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit().putString("key_app_config_sdk", "{\"imei_re\":false}").commit();
        MainActivity phone = start(false, new DiagnoCecConfig("lk-42", 2, null, false));
        phone.proceedAfterPermissions();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(phone.getSupportFragmentManager().findFragmentByTag("CecImeiDialogFragment"));
        assertTrue(phone.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof DiagnoIntegrationFragment);
    }

    @Test
    @Config(application = LocalServerApplication.class)
    public void theSignedKeyIsFetchedBehindTheLicenceWhichIsRefused() throws Exception {
        VendorServer server = VendorServer.start(0);
        LocalServerApplication.server = server;
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocalServerApplication.online(app);
            // Launched with a config: its fetch signs in (and stops at the licence).
            MainActivity main = start(false, new DiagnoCecConfig("lk-42", 2, null, false));
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            // A config naming its source: with fetch_license_auth_key on, its key is fetched first.
            LegoSdkMainConfigResponse config = BaseApiService.gson.fromJson("{\"res\":{\"ins\":\"olx\"}}", LegoSdkMainConfigResponse.class);
            new AppConfigCallback(main, app.getPackageManager().getPackageInfo(app.getPackageName(), 0), "lk-42", "android").onSuccess(config, null);
            // The licence is asked for first (ActionFunction 0 takes its answer): refused, it ends at the licence screen.
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertNull(main.licenseResponse);
            assertTrue(server.headers("GET /v1/key/download/license-auth/{source}").isEmpty());
        } finally {
            LocalServerApplication.server = null;
            server.stop();
        }
    }

    @Test
    @Config(application = LocalServerApplication.class)
    public void theDiagnosisQuoteAsksForTheExchangeCodeAndUpdatesTheSessionBothEndingAtTheLicence() throws Exception {
        VendorServer server = VendorServer.start(0);
        LocalServerApplication.server = server;
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocalServerApplication.online(app);
            // Launched as DiagnoCecManager does: the config fetch signs in (and stops at the licence).
            MainActivity main = start(false, new DiagnoCecConfig("lk-42", 2, null, false));
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());

            // What DiagnoIntegrationFragment.notifyQuoteId hands the host once the diagnosis is done.
            main.onQuoteId(new CdpQuoteData("Q-77", "udid-1", "udsec-1", "482913", "PDD-31", "AMZ-9", null, false));
            // The PDD transaction (read by the PDD wait) and the device secret (the QR screen's OTP) are kept.
            assertEquals("PDD-31", CecPreference.getPddTxnId(main));
            assertEquals("udsec-1", CecPreference.getSecretKey(main));
            // The exchange code and the session update are both licensed: each ends at the licence screen.
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            assertEquals(LicenseActivity.class.getName(), nextStarted(app, 30_000).getComponent().getClassName());
            List<Map<String, String>> sent = server.headers("POST /v1/cec/partial/create");
            assertEquals(1, sent.size());
            assertTrue(sent.get(0).get("Authorization").startsWith("Bearer "));
            assertEquals(1, server.headers("PUT /v1/session/update").size());
            assertEquals(1, server.received("POST /oauth/token").size());
            // Refused for want of a licence token: no code is stored, the session is not updated and
            // the flow stays where it was.
            assertTrue(server.received("POST /v1/cec/partial/create").isEmpty());
            assertTrue(server.received("PUT /v1/session/update").isEmpty());
            assertNull(CecPreference.getDortavelExchangeCode(main));
            assertEquals(AppState.PERMISSION, main.appState);
            assertEquals(AppState.NONE, CecPreference.getDiagnoseState(main));
        } finally {
            LocalServerApplication.server = null;
            server.stop();
        }
    }

    @Test
    public void aConfigNamingANewerVersionPromptsForTheUpdateWhoseButtonOpensTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.4.0";
        MainActivity main = start(false);
        Dialog before = ShadowDialog.getLatestDialog();
        // The same or an older version: no prompt.
        for (String version : new String[]{"1.4.0", "1.3.9"}) {
            main.applySourceConfig(BaseApiService.gson.fromJson("{\"update\":{\"version\":\"" + version + "\"}}", LegoSdkConfigResponse.class));
            assertSame(before, ShadowDialog.getLatestDialog());
        }
        main.applySourceConfig(BaseApiService.gson.fromJson("{\"update\":{\"version\":\"1.5.0\",\"link\":\"https://updates.example/cec.apk\"}}", LegoSdkConfigResponse.class));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.app_update_available), ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        prompt.findViewById(R.id.pos_btn).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://updates.example/cec.apk", opened.getDataString());
    }

    @Test
    public void offlineTheSessionUpdateTellsItsErrorAndTheFlowStays() throws Exception {
        MainActivity main = start(false);
        main.onQuoteId(new CdpQuoteData("Q-78", "udid-2", "udsec-2", "190377", null, null, null, false));
        // No network: the session update's failure is shown (without a request id) and the flow stays.
        Dialog shown = null;
        for (long end = System.currentTimeMillis() + 30_000; shown == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null;
        }
        TextView title = shown.findViewById(R.id.title);
        TextView subtitle = shown.findViewById(R.id.subtitle);
        assertEquals(main.getString(in.dortavel.cec.app.R.string.error_title), title.getText().toString());
        assertEquals("r_id: null\n" + main.getString(in.dortavel.cec.app.R.string.network_error), subtitle.getText().toString());
        assertEquals(AppState.PERMISSION, main.appState);
        assertEquals(AppState.NONE, CecPreference.getDiagnoseState(main));
    }
}
