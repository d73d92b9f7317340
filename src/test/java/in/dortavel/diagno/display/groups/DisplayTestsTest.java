package in.dortavel.diagno.display.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;

import java.time.Duration;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each display test as the group runner starts it: its view model from DisplayVMController, shown through its row. */
@RunWith(RobolectricTestRunner.class)
public class DisplayTestsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view model for id, bound as VMController binds it to the activity (its pending states resolved there). */
    private BaseTestViewModel viewModel(String id, long resultDelay) {
        BaseTestViewModel vm = new DisplayVMController().getAllTestViewModel(activity, id);
        vm.setDataModel(new TestModel(id, null, 1, "manual", 60000L, resultDelay, null));
        vm.setUIModel(new TestUIModel(id, id, null, 1, null, null, false, false, null, null, null));
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted((Function2) new ViewModelTaskContinuation(vm, activity, null, 9));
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
    public void copyScreenManualRecordsTheAnswerTappedInItsRow() {
        BaseTestViewModel vm = viewModel("copy_screen_manual", 0L);
        BaseTestItemViewHolder holder = row(DisplayTestType.SELVAVIK_MANUAL, vm);
        startAndResume(vm);
        holder.itemView.findViewById(in.dortavel.cec.app.R.id.tvOne).performClick();
        idle();
        assertEquals("mcs", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest answered with the other button fails
        startAndResume(vm);
        holder.itemView.findViewById(in.dortavel.cec.app.R.id.tvTwo).performClick();
        idle();
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    /** Answers the confirm popup the test shows (positive or negative button). */
    private static void answer(boolean yes) {
        android.app.AlertDialog popup = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void lcdBacklightBlinksThenRecordsTheAnswerToItsQuestion() {
        BaseTestViewModel vm = viewModel("lcd_backlight", 0L);
        vm.setUIModel(new TestUIModel("lcd_backlight", "Backlight", null, 1, null,
                List.of(new EventUIItemModel(1, "onConfirm", null, "confirm_popup")), false, false, null, null, null));
        row(DisplayTestType.LCD_BACKLIGHT, vm);
        startAndResume(vm);
        String blinkTag = app.brightness.BlinkDialogFragment.class.getName();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(blinkTag));
        assertNull(vm.getResultCode().getValue());

        // the three brightness steps take 3 s; then the dialog closes and the question is asked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(blinkTag));
        answer(true);
        assertEquals("lcd_backlight", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest where the backlight did not blink
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        answer(false);
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    @Test
    public void deadPixelShowsItsColoursTappedOrTimedThenRecordsTheAnswer() {
        BaseTestViewModel vm = viewModel("lcd_color", 0L);
        vm.setUIModel(new TestUIModel("lcd_color", "Dead pixel", null, 1, null,
                List.of(new EventUIItemModel(1, "onConfirm", null, "confirm_popup")), false, false, null, null, null));
        row(DisplayTestType.LCD_COLOR, vm);
        startAndResume(vm);
        androidx.fragment.app.DialogFragment colours = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(dialogs.BlinkDialogFragment.class.getName());
        android.view.View screen = colours.getView();
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) screen.getBackground()).getColor());
        // a tap moves to the next colour, black, and a second tap ends the check with its question
        screen.performClick();
        assertEquals(0xFF000000, ((android.graphics.drawable.ColorDrawable) screen.getBackground()).getColor());
        screen.performClick();
        idle();
        answer(true);
        assertEquals("lcl", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest left alone moves on every second; the user saw a dead pixel
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer(false);
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }
}
