package in.dortavel.diagno.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import in.dortavel.capture.EndTestActivity;
import in.dortavel.capture.PrimaryActivity;
import in.dortavel.diagno.capture.groups.CaptureVMController;
import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.capture.ui.holders.CaptureTestHolder;
import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.fragments.BaseFragment;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;
import kotlin.Unit;

/**
 * The PDD capture steps as the group runner starts them: the view model for the test id from
 * CaptureVMController, shown in its row from CaptureTestHolder inside the diagnosis screen (a
 * BaseFragment, which launches the capture screens for their results) and started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PddCaptureTest {

    /** The diagnosis screen that hosts the rows. */
    public static class DiagnosisScreen extends BaseFragment {
        @Override
        public boolean canProceed() {
            return true;
        }
    }

    private AppCompatActivity owner;
    private BaseTestItemViewHolder row;

    @Before
    public void setUp() {
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        owner.getSupportFragmentManager().beginTransaction().add(new DiagnosisScreen(), "diagnoFrag").commitNow();
    }

    @After
    public void clearSdkPreferences() {
        sdkPreferences().edit().clear().commit();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences sdkPreferences() {
        return app().getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE);
    }

    /** The PDD screens' settings the test list gives the step (its "pddConfig"), or none. */
    private static ExtraDataModel pddConfig(boolean given) {
        return new Gson().fromJson(given
                ? "{\"pddConfig\":{\"shareText\":\"Your phone's photos\",\"socketEndUrl\":\"ws://127.0.0.1/socket\","
                        + "\"mirrorAccountKey\":\"ACC-31\"}}"
                : "{}", ExtraDataModel.class);
    }

    /** The step's view model, shown in its row and started and resumed, each pending UI event answered as the runner does. */
    private BaseTestViewModel start(CaptureTestType type, ExtraDataModel extraData) {
        BaseTestViewModel vm = new CaptureVMController().getAllTestViewModel(owner, type.getId());
        vm.setDataModel(new TestModel(type.getId(), null, 0, null, 60_000L, null, extraData));
        row = new CaptureTestHolder(owner, "356938035643809|490154203237518").getViewHolder(
                CshTestListItemLayoutBinding.inflate(LayoutInflater.from(owner)), type.getViewType());
        owner.setContentView(row.itemView);
        row.onBind(vm);
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        resolvePending(vm);
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        resolvePending(vm);
        return vm;
    }

    private static void resolvePending(BaseTestViewModel vm) {
        for (int i = 0; i < 3; i++) {
            if (vm.getCurrentStatus().getValue() instanceof DiagnoState.Pending) {
                ((DiagnoState.Pending) vm.getCurrentStatus().getValue()).getOnChange().invoke(false);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void pressStart() {
        row.itemView.findViewById(in.dortavel.diagno.capture.ui.R.id.start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DiagnoseResult result(BaseTestViewModel vm) {
        List<DiagnoseResult> results = vm.mResult().getValue();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void pddScreenOpensTheCaptureScreenAndPassesWithTheTransactionItReturns() {
        // Without the PDD screens' settings the step opens nothing.
        BaseTestViewModel vm = start(CaptureTestType.PDD_SCREEN, pddConfig(false));
        pressStart();
        assertNull(shadowOf(owner).getNextStartedActivityForResult());

        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = start(CaptureTestType.PDD_SCREEN, pddConfig(true));
        pressStart();
        ShadowActivity.IntentForResult started = shadowOf(owner).getNextStartedActivityForResult();
        assertEquals(PrimaryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("356938035643809", started.intent.getStringExtra("key_temp_imei"));
        assertEquals("490154203237518", started.intent.getStringExtra("key_temp_imei2"));
        assertEquals("ACC-31", started.intent.getStringExtra("account_key"));

        shadowOf(owner).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("pdd_transaction_id", "PDD-9").putExtra("kreval", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("capture", result(vm).getKey());
        assertEquals("PDD-9", result(vm).getExtraData());
        assertEquals("PDD-9", sdkPreferences().getString("pdd_transaction_id", null));
    }

    @Test
    public void pddEndOpensTheEndScreenForTheStoredTransactionOrRetakesThePhotosWithoutOne() {
        // No photos taken yet: the end step turns into the capture step, as a retry.
        BaseTestViewModel vm = start(CaptureTestType.PDD_END, pddConfig(true));
        pressStart();
        assertEquals(CaptureTestType.PDD_SCREEN.getId(), vm.getId());

        sdkPreferences().edit().putString("pdd_transaction_id", "PDD-9").commit();
        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = start(CaptureTestType.PDD_END, pddConfig(true));
        pressStart();
        ShadowActivity.IntentForResult started = shadowOf(owner).getNextStartedActivityForResult();
        assertEquals(EndTestActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("PDD-9", started.intent.getStringExtra("pdd_transaction_id"));

        // The end screen reports every side passed.
        shadowOf(owner).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("pdd_transaction_id", "PDD-9").putExtra("result", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("PDD-9", result(vm).getExtraData());
    }
}
