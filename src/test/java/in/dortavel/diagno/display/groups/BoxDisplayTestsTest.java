package in.dortavel.diagno.display.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.diagno.resume.ViewModelTaskContinuation;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.types.DisplayTestType;
import in.dortavel.diagno.display.ui.holders.DisplayTestHolder;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.models.TestUIModel;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.VendorServer;

/** The box and belt display tests as the group runner starts them: view model from DisplayVMController, shown through its row. */
@RunWith(RobolectricTestRunner.class)
// Instrumented, so that AuthInterceptor reads the time from Robolectric's clock.
@Config(instrumentedPackages = {"in.dortavel.diagno.rest.intercepter"})
public class BoxDisplayTestsTest {
    /** The activity the tests run in, its display read from the window manager as a device's activity gives it. */
    public static class Host extends AppCompatActivity {
        @Override
        public android.view.Display getDisplay() {
            return getWindowManager().getDefaultDisplay();
        }
    }

    private final AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
    private VendorServer server;

    @Before
    public void start() throws Exception {
        server = VendorServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while calls to the local server (on OkHttp's and the IO threads) come back. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void pointAtServer() {
        LocalServerSettingKt.pointCshNetHelperAt((Application) activity.getApplicationContext(), server);
    }

    private void storeBoxTxn(String txnId) {
        activity.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).edit().putString("box_txn_id", txnId).commit();
    }

    /** The view model for id, bound as VMController binds it to the activity (its pending states resolved there). */
    private BaseTestViewModel viewModel(String id) {
        BaseTestViewModel vm = new DisplayVMController().getAllTestViewModel(activity, id);
        vm.setDataModel(new TestModel(id, null, 1, "manual", 60000L, 0L, null));
        vm.setUIModel(new TestUIModel(id, id, null, 1, null, null, false, false, null, null, null));
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new ViewModelTaskContinuation(vm, activity, null, 9));
        return vm;
    }

    /** The row DisplayTestHolder builds for the test, bound to its view model. */
    private BaseTestItemViewHolder row(DisplayTestType type, BaseTestViewModel vm) {
        CshTestListItemLayoutBinding binding = CshTestListItemLayoutBinding.inflate(
                LayoutInflater.from(activity), new FrameLayout(activity), false);
        binding.setLifecycleOwner(activity);
        BaseTestItemViewHolder holder = new DisplayTestHolder(activity, "udid-1", "350000000000001")
                .getViewHolder(binding, type.getViewType());
        holder.onBind(vm);
        return holder;
    }

    private static void startAndResume(BaseTestViewModel vm) {
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        idle();
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        idle();
    }

    @Test
    public void boxEndTellsTheBoxItsTransactionIsComplete() throws Exception {
        pointAtServer();
        BaseTestViewModel vm = viewModel("box_end");
        row(DisplayTestType.BOX_END, vm);

        // no box transaction was ever stored: a toast, and the test waits
        startAndResume(vm);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(vm.getResultCode().getValue());

        storeBoxTxn("JTX-7");
        startAndResume(vm);
        await(() -> vm.getCurrentStatus().getValue() == DiagnoState.Completed.INSTANCE);
        assertEquals("be", vm.getResultKey());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        com.google.gson.JsonObject sent = server.received("POST /v1/device/app/save/event").get(0);
        assertEquals("JTX-7", sent.get("txn_id").getAsString());
        assertEquals("box_end", sent.get("event_key").getAsString());
        assertEquals("complete", sent.get("sub_event_key").getAsString());
    }
}
