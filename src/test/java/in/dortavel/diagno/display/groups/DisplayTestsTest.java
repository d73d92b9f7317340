/*
 * Robolectric tests that drive each display check as the group runner would. viewModel() gets the
 * check's view model from DisplayVMController, gives it data and UI models, and launches its
 * ViewModelTaskContinuation on the activity's lifecycle scope. row() then binds the
 * DisplayTestHolder row to it, and startAndResume() moves it through Start and Resumed. Each test
 * then taps, tilts, touches or broadcasts into the screen the check opens, and asserts the result
 * key, result code and status. The order viewModel, row, startAndResume is kept throughout, and
 * several tests call startAndResume again to run a retest on the same view model.
 */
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
import in.dortavel.diagno.display.ui.tests.multitouch.CshCalibrationView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Each display test as the group runner starts it: its view model from DisplayVMController, shown through its row. */
@RunWith(RobolectricTestRunner.class)
public class DisplayTestsTest {
    /**
     * The activity the tests run in. AppCompat wraps its base in a configuration context, which under Robolectric
     * is not tied to a display, so the display is read from the window manager as a device's activity gives it.
     */
    public static class Host extends AppCompatActivity {
        @Override
        public android.view.Display getDisplay() {
            // Code that asks the activity for its display gets the window manager's default
            // display instead of one from the wrapped base context.
            return getWindowManager().getDefaultDisplay();
        }
    }

    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();

    /**
     * Runs every task already due on the main looper without moving Robolectric's clock. It is
     * called after clicks and state changes so that posted LiveData updates, fragment transactions
     * and resumed coroutines land before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view model for id, bound as VMController binds it to the activity (its pending states resolved there). */
    static BaseTestViewModel viewModel(AppCompatActivity activity, String id, long resultDelay) {
        // The controller picks the view model class from the id alone, so the id strings in the
        // tests must match the ones it knows.
        BaseTestViewModel vm = new DisplayVMController().getAllTestViewModel(activity, id);
        // resultDelay is passed through unchanged, and every test here passes 0.
        vm.setDataModel(new TestModel(id, null, 1, "manual", 60000L, resultDelay, null));
        // The id is used as both of the first two fields; tests that end in a confirm popup
        // replace this UI model with one carrying an event.
        vm.setUIModel(new TestUIModel(id, id, null, 1, null, null, false, false, null, null, null));
        // launched as launchWhenStarted runs it on a started activity, on the main dispatcher (whose delays keep Robolectric's clock)
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new ViewModelTaskContinuation(vm, activity, null, 9));
        // The continuation is only launched here, so callers idle the looper (startAndResume does)
        // before they depend on anything it does.
        return vm;
    }

    /** The row DisplayTestHolder builds for the test, bound to its view model. */
    static BaseTestItemViewHolder row(AppCompatActivity activity, DisplayTestType type, BaseTestViewModel vm) {
        // The throwaway FrameLayout only supplies layout parameters; passing false keeps the row
        // detached from it.
        CshTestListItemLayoutBinding binding = CshTestListItemLayoutBinding.inflate(
                LayoutInflater.from(activity), new FrameLayout(activity), false);
        // Without a lifecycle owner, LiveData-bound expressions in the layout never refresh, and
        // the result mark in the first test would stay hidden.
        binding.setLifecycleOwner(activity);
        // The udid given here is the one the MRI test later expects in the posted session body;
        // getViewHolder picks the holder by the type's view type.
        BaseTestItemViewHolder holder = new DisplayTestHolder(activity, "udid-1", "350000000000001")
                .getViewHolder(binding, type.getViewType());
        holder.onBind(vm);
        return holder;
    }

    static void startAndResume(BaseTestViewModel vm) {
        // The callbacks ignore the changed flag. The looper is idled between the two calls so that
        // work posted by start finishes before resume runs.
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        idle();
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        idle();
    }

    @Test
    public void copyScreenManualRecordsTheAnswerTappedInItsRow() {
        // The id copy_screen_manual is paired with the SELVAVIK_MANUAL row type.
        BaseTestViewModel vm = viewModel(activity, "copy_screen_manual", 0L);
        BaseTestItemViewHolder holder = row(activity, DisplayTestType.SELVAVIK_MANUAL, vm);
        startAndResume(vm);
        // The row's data binding shows the result mark once the bound result code is set.
        android.view.View mark = holder.itemView.findViewById(in.dortavel.cec.app.R.id.resultView);
        // Before any answer the result code is unset, so the bound mark is GONE.
        assertEquals(android.view.View.GONE, mark.getVisibility());
        android.widget.TextView yes = holder.itemView.findViewById(in.dortavel.cec.app.R.id.tvOne);
        assertEquals("Csh yes", yes.getText().toString());
        // The first button records a pass: result key mcs, code 1 and status Completed.
        yes.performClick();
        idle();
        assertEquals(android.view.View.VISIBLE, mark.getVisibility());
        assertEquals("mcs", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest answered with the other button fails
        startAndResume(vm);
        // The second button on the retest turns the same view model to Failed, so a retest can
        // overwrite an earlier pass.
        holder.itemView.findViewById(in.dortavel.cec.app.R.id.tvTwo).performClick();
        idle();
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    /** Answers the confirm popup the test shows (positive or negative button). */
    private static void answer(boolean yes) {
        // The cast requires the popup to be a framework AlertDialog; an AppCompat dialog would
        // throw ClassCastException here.
        android.app.AlertDialog popup = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void lcdBacklightBlinksThenRecordsTheAnswerToItsQuestion() {
        BaseTestViewModel vm = viewModel(activity, "lcd_backlight", 0L);
        // The replacement UI model carries one onConfirm event named confirm_popup, and the
        // answer() calls below need a popup to be showing.
        vm.setUIModel(new TestUIModel("lcd_backlight", "Backlight", null, 1, null,
                List.of(new EventUIItemModel(1, "onConfirm", null, "confirm_popup")), false, false, null, null, null));
        row(activity, DisplayTestType.LCD_BACKLIGHT, vm);
        startAndResume(vm);
        // The blink dialog is looked up by its class name used as the fragment tag.
        String blinkTag = app.brightness.BlinkDialogFragment.class.getName();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(blinkTag));
        // No result exists while the dialog is still blinking.
        assertNull(vm.getResultCode().getValue());

        // the three brightness steps take 3 s; then the dialog closes and the question is asked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s of clock the fragment has been removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(blinkTag));
        answer(true);
        assertEquals("lcd_backlight", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest where the backlight did not blink
        startAndResume(vm);
        // The retest needs the same 3 s before its question appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        answer(false);
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    @Test
    public void deadPixelShowsItsColoursTappedOrTimedThenRecordsTheAnswer() {
        BaseTestViewModel vm = viewModel(activity, "lcd_color", 0L);
        vm.setUIModel(new TestUIModel("lcd_color", "Dead pixel", null, 1, null,
                List.of(new EventUIItemModel(1, "onConfirm", null, "confirm_popup")), false, false, null, null, null));
        row(activity, DisplayTestType.LCD_COLOR, vm);
        startAndResume(vm);
        androidx.fragment.app.DialogFragment colours = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(dialogs.BlinkDialogFragment.class.getName());
        android.view.View screen = colours.getView();
        // The first colour is opaque white in ARGB.
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) screen.getBackground()).getColor());
        // a tap moves to the next colour, black, and a second tap ends the check with its question
        screen.performClick();
        // One tap advances to opaque black.
        assertEquals(0xFF000000, ((android.graphics.drawable.ColorDrawable) screen.getBackground()).getColor());
        screen.performClick();
        // Idling lets the question popup show before answer() looks for it.
        idle();
        answer(true);
        // The dead pixel check records under key lcl.
        assertEquals("lcl", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest left alone moves on every second; the user saw a dead pixel
        startAndResume(vm);
        // Left alone, white shows at 0 s and black at 1 s, and the question follows at 2 s,
        // matching the two taps above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer(false);
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    /** Holds the phone still with gravity (x, y, z) for 1.5 s, one accelerometer reading every 100 ms. */
    private void hold(float x, float y, float z) {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE);
        // 15 readings, each followed by 100 ms of clock, give the 1.5 s hold.
        for (int i = 0; i < 15; i++) {
            // Each event is built for the default accelerometer, which exists only because the
            // copy screen test adds one first.
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(
                    sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER), new float[] {x, y, z}).build());
            // Moving the clock between readings spreads them over time, so code that measures time
            // between readings sees them at 100 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The level's surface becomes available, as the device gives it to a shown SurfaceView (1080x2400). */
    private static void showSurface(app.diagnostic.selvavik.SelvaVikDialogFragment screen) {
        // Robolectric never creates a surface for a SurfaceView on its own, so the fake holder's
        // callbacks are driven by hand.
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(screen.binding.mainLevelView).getFakeSurfaceHolder();
        // Every registered callback is told about the surface, as a device would do once the view
        // is shown.
        for (android.view.SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        // The reported 1080x2400 size is the only surface size the level view sees.
        surface.emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, 1080, 2400);
        idle();
    }

    @Test
    @Config(instrumentedPackages = "device.compat") // its readings are timed by Robolectric's clock
    public void copyScreenPassesOnceTheBallReachedAllFivePositions() {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE);
        // The accelerometer must be added before the view model starts, otherwise getDefaultSensor
        // finds none when the screen registers.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        BaseTestViewModel vm = viewModel(activity, "cp_scr", 0L);
        row(activity, DisplayTestType.COPY_SCREEN, vm);
        startAndResume(vm);
        app.diagnostic.selvavik.SelvaVikDialogFragment screen = (app.diagnostic.selvavik.SelvaVikDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(app.diagnostic.selvavik.SelvaVikDialogFragment.class.getName());
        android.widget.TextView yes = screen.binding.cshCopyScrYes;
        assertEquals("Csh yes", yes.getText().toString());
        // The surface is shown before any reading is sent.
        showSurface(screen);

        // g is a flat reading. side and up form a tilt of the same size: 8.5² + 4.9² = 72.25 +
        // 24.01 = 96.26, whose root is about 9.81.
        float g = 9.81f, side = 8.5f, up = 4.9f;
        // flat (centre), then tilted left, right, top and bottom; Yes after each position is reached
        float[][] positions = {{0, 0, g}, {side, 0, up}, {-side, 0, up}, {0, -side, up}, {0, side, up}};
        for (float[] position : positions) {
            hold(position[0], position[1], position[2]);
            // After each hold the bottom container with Yes and No is visible.
            assertEquals(android.view.View.VISIBLE, screen.binding.cpScrBottomContainer.getVisibility());
            yes.performClick();
            idle();
        }
        // Yes after all five positions records key cs with code 1.
        assertEquals("cs", vm.getResultKey());
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());

        // a retest where the user sees the copy at the centre and answers No
        startAndResume(vm);
        // The retest shows a new fragment, so it is looked up again and its surface must be shown
        // again.
        screen = (app.diagnostic.selvavik.SelvaVikDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(app.diagnostic.selvavik.SelvaVikDialogFragment.class.getName());
        showSurface(screen);
        hold(0, 0, g);
        // No at the centre position fails the check.
        screen.binding.cshCopyScrNo.performClick();
        idle();
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    @Test
    public void multitouchOpensItsCalibrationScreenAndRecordsItsEnd() {
        BaseTestViewModel vm = viewModel(activity, "multitouch", 0L);
        row(activity, DisplayTestType.MULTITOUCH, vm);
        startAndResume(vm);
        // the pending state's resolver runs after its 150 ms pause and opens the calibration screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The calibration screen is found by its class-name tag.
        multitouch.MultitouchFragment screen = (multitouch.MultitouchFragment)
                activity.getSupportFragmentManager().findFragmentByTag(multitouch.MultitouchFragment.class.getName());
        assertNotNull(screen);
        // Closing the screen records key sdr as Failed.
        screen.binding.closeMtTest.performClick();
        idle();
        assertEquals("sdr", vm.getResultKey());
        assertEquals(DiagnoState.Failed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    /** A touch of the given fingers, side by side 100 px apart at height y. */
    private static android.view.MotionEvent touch(int action, int fingers, float x, float y) {
        // Pointer ids run from 0 to fingers - 1, and each finger sits 100 px right of the previous
        // one.
        android.view.MotionEvent.PointerProperties[] properties = new android.view.MotionEvent.PointerProperties[fingers];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new android.view.MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].x = x + 100 * i;
            coords[i].y = y;
        }
        // uptimeMillis follows Robolectric's clock, so events line up with the idled time.
        long now = android.os.SystemClock.uptimeMillis();
        // This gives down and event times equal, meta and button state 0, precision 1 on both
        // axes, and device id, edge flags, source and flags all 0.
        return android.view.MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers push the swipe-up panel above the middle of the screen. */
    private static void swipeUpWithTwoFingers(android.view.View panel) {
        // For a panel 2000 px tall the touches fall at y 1800, then 1400, then 600, which ends
        // above the middle at 1000.
        int height = panel.getHeight();
        // One finger goes down first; the moves that follow carry two pointers.
        panel.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 1, 100, height * 0.9f));
        panel.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 2, 100, height * 0.7f));
        panel.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 2, 100, height * 0.3f));
        idle();
    }

    /** A drag lifted where it began, the grid still to clean. */
    private static void liftedDrag(CshCalibrationView grid) {
        // Down, move and up all happen at (10, 10), so at most one spot is touched and the grid is
        // left unclean.
        grid.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 1, 10, 10));
        grid.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 1, 10, 10));
        grid.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP, 1, 10, 10));
        idle();
    }

    /** One finger passes over the centre of every cell; then the device draws the next frame (Robolectric draws none). */
    private static void dragOverEveryCell(android.view.View grid, List<android.graphics.RectF> cells) {
        // The grid needs more than one cell, or the drag would prove nothing.
        assertEquals(true, cells.size() > 1);
        grid.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 1, 10, 10));
        for (android.graphics.RectF cell : cells) {
            // Moving to each cell's centre puts the finger inside every cell's bounds.
            grid.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 1, cell.centerX(), cell.centerY()));
        }
        // The bitmap takes the grid's own size; createBitmap throws on a width or height of 0, so
        // the grid must already be laid out.
        grid.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // 100 ms of clock lets delayed work posted by the draw run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<android.graphics.RectF> cells(CshCalibrationView grid) {
        // Only each cell's bounds are needed for the drag.
        return grid.cells.stream().map(cell -> cell.bounds).collect(java.util.stream.Collectors.toList());
    }

    /** The status of each result the test recorded, by key. */
    private static java.util.Map<String, Integer> results(BaseTestViewModel vm) {
        java.util.Map<String, Integer> results = new java.util.HashMap<>();
        for (in.dortavel.diagno.core.data.result.DiagnoseResult result : vm.mResult().getValue()) {
            // A key recorded twice keeps its last status.
            results.put(result.getKey(), result.getStatus().getResultCode());
        }
        return results;
    }

    @Test
    public void multitouchPassesOnceSwipedUpWithTwoFingersAndTheWholeGridDragged() {
        BaseTestViewModel vm = viewModel(activity, "multitouch", 0L);
        row(activity, DisplayTestType.MULTITOUCH, vm);
        startAndResume(vm);
        // 200 ms covers the 150 ms pause before the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        multitouch.MultitouchFragment screen = (multitouch.MultitouchFragment)
                activity.getSupportFragmentManager().findFragmentByTag(multitouch.MultitouchFragment.class.getName());
        swipeUpWithTwoFingers(screen.binding.cshMtView);
        // a drag lifted before the grid is clean offers a retry
        CshCalibrationView grid = screen.binding.touchCalibrationView;
        // The lifted drag brings up the retry dialog held by the fragment.
        liftedDrag(grid);
        screen.dialog.findViewById(in.dortavel.cec.app.R.id.button_positive).performClick();
        idle();
        // Choosing retry records no result.
        assertNull(vm.getResultCode().getValue());
        dragOverEveryCell(grid, cells(grid));
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        // Completing the grid also removes the screen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(multitouch.MultitouchFragment.class.getName()));
        // Three results are recorded, each with code 1: sdr, drag and mt.
        assertEquals(java.util.Map.of("sdr", 1, "drag", 1, "mt", 1), results(vm));
    }

    @Test
    public void pixelPddGuidesThroughItsStepsAndCompletesOnFinish() {
        BaseTestViewModel vm = viewModel(activity, "pixel_pdd", 0L);
        row(activity, DisplayTestType.PIXEL_PDD, vm);
        startAndResume(vm);
        alnedex.AlneDexFragment screen = (alnedex.AlneDexFragment)
                activity.getSupportFragmentManager().findFragmentByTag(alnedex.AlneDexFragment.class.getName());
        in.dortavel.diagno.display.ui.databinding.CshAlneDexBinding steps = screen.getBinding();
        assertEquals("Step 1\nPlease capture the side image", steps.subtitleText.getText().toString());
        // a tap on the white screen before its step changes nothing; Previous goes back a step
        steps.whiteDisplayView.performClick();
        steps.nextButton.performClick();
        steps.previousButton.performClick();
        idle();
        assertEquals("Step 1\nPlease capture the side image", steps.subtitleText.getText().toString());
        steps.nextButton.performClick();
        idle();
        assertEquals("Step 2\nPlease turn off the display and capture the images", steps.subtitleText.getText().toString());
        // The Next at step 2 shows the white screen, and only tapping it moves on to step 3.
        steps.nextButton.performClick();
        idle();
        assertEquals(android.view.View.VISIBLE, steps.whiteDisplayView.getVisibility());
        steps.whiteDisplayView.performClick();
        idle();
        assertEquals("Step 3\nPlease capture a photo of the phone's About screen", steps.subtitleText.getText().toString());
        steps.nextButton.performClick();
        idle();
        assertEquals("Step 4\nPlease capture the back panel image", steps.subtitleText.getText().toString());
        // Until the final Next the check stays Resumed.
        assertEquals(DiagnoState.Resumed.INSTANCE, vm.getCurrentStatus().getValue());
        // Next on step 4 closes the screen and completes the check.
        steps.nextButton.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(alnedex.AlneDexFragment.class.getName()));
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
    }

    @Test
    public void secondaryMultitouchPassesOnceSwipedUpAndTheWholeGridDragged() {
        BaseTestViewModel vm = viewModel(activity, "multitouch_secondary", 0L);
        row(activity, DisplayTestType.MULTITOUCH_SECONDARY, vm);
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        app.diagno.multitouch.MultitouchFragment screen = (app.diagno.multitouch.MultitouchFragment)
                activity.getSupportFragmentManager().findFragmentByTag(app.diagno.multitouch.MultitouchFragment.class.getName());
        swipeUpWithTwoFingers(screen.binding.cshMtView);
        // the first lifted drag offers one retry
        CshCalibrationView grid = screen.binding.touchCalibrationView;
        liftedDrag(grid);
        // This fragment holds its retry dialog in retryDialog rather than dialog.
        screen.retryDialog.findViewById(in.dortavel.cec.app.R.id.button_positive).performClick();
        idle();
        assertNull(vm.getResultCode().getValue());
        dragOverEveryCell(grid, cells(grid));
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        // The secondary screen records its results under its own keys: sdrs, drags and mts.
        assertEquals(java.util.Map.of("sdrs", 1, "drags", 1, "mts", 1), results(vm));
    }

    /** Runs the main looper until done holds (the app's network calls run on their own threads; at most 30 s). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, because the network threads run in real time and not
        // on Robolectric's clock.
        long deadline = System.currentTimeMillis() + 30_000;
        // At the deadline the loop returns without failing, and the assertions that follow report
        // the failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            // The short sleep gives background threads real time to finish their calls.
            Thread.sleep(10);
        }
    }

    @Test
    public void oneplusMriSendsThePlatformReportAsADiagnoSessionAndPassesOnAClearOne() throws Exception {
        server.VendorServer vendor = server.VendorServer.start(0);
        in.dortavel.diagno.core.analytics.model.request.UserInfo user =
                in.dortavel.diagno.core.analytics.model.request.CDPAnalytics.INSTANCE.getInstance().getUserInfo();
        // The user info is a process-wide instance, so its source is saved here and restored in
        // finally.
        String source = user.getSource();
        try {
            // The REST helper is pointed at the local vendor server before the view model exists.
            in.dortavel.diagno.rest.network.LocalServerSettingKt.pointCshNetHelperAt(activity.getApplication(), vendor);
            // This source is the value expected later as sourceKey in the posted body.
            user.setSource("olx");
            BaseTestViewModel vm = viewModel(activity, "oneplus_mri_test", 0L);
            fingerprint.ui.FingerprintTestViewHolder holder = (fingerprint.ui.FingerprintTestViewHolder) row(activity, DisplayTestType.MRI, vm);
            startAndResume(vm);
            ((in.dortavel.diagno.display.ui.databinding.CshDisplayViewBinding) holder.authState).startButton.performClick();
            idle();
            // The usage manager's query counter is static and is reset in finally.
            assertEquals(1, android.os.OplusUsageManager.queries);

            // a broadcast without the report is ignored; then the platform's report: overall 0 and a value per part
            String action = in.dortavel.diagno.display.ui.tests.oneplus.common.AppConstants.DEVICE_INFO_ACTION;
            // This first broadcast has no AllResult extra, and no result follows from it.
            activity.sendBroadcast(new android.content.Intent(action));
            idle();
            android.os.Bundle report = new android.os.Bundle();
            // In the report, result is the overall value and each other key is a part's value.
            report.putInt("result", 0);
            report.putInt("lcd", 0);
            report.putInt("batteryHealth", 92);
            activity.sendBroadcast(new android.content.Intent(action).putExtra("AllResult", report));
            // The result is set only after the network call returns, so the looper is pumped until
            // it appears.
            waitFor(() -> vm.getResultCode().getValue() != null);

            assertEquals("opr", vm.getResultKey());
            assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
            assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
            // Exactly one session POST must have been sent.
            List<com.google.gson.JsonObject> sent = vendor.received("POST /v1/diagno-sessions");
            assertEquals(1, sent.size());
            assertEquals("udid-1", sent.get(0).get("udid").getAsString());
            assertEquals("olx", sent.get(0).get("sourceKey").getAsString());
            assertEquals(92, sent.get(0).getAsJsonObject("map").get("batteryHealth").getAsInt());
            // An external reference id is set on the view model.
            assertNotNull(vm.getExtRefId());
        } finally {
            user.setSource(source);
            android.os.OplusUsageManager.queries = 0;
            // the REST client keeps its Retrofit for the process: built here for this server
            java.lang.reflect.Field retrofit = in.dortavel.diagno.rest.network.CshNetHelper.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            // Clearing the static field keeps the instance built for this server from outliving
            // it.
            retrofit.set(null, null);
            vendor.stop();
        }
    }

    @Test
    public void fcheckMultitouchRecordsTheGridDraggedAfterTheSwipeUp() {
        BaseTestViewModel vm = viewModel(activity, "fcheck_multitouch", 0L);
        row(activity, DisplayTestType.FCHECK_MULTITOUCH, vm);
        startAndResume(vm);
        // This screen is looked up after 1 s of clock, where the other multitouch tests wait 200
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        multitouch2.MultitouchTestFragment screen = (multitouch2.MultitouchTestFragment)
                activity.getSupportFragmentManager().findFragmentByTag(multitouch2.MultitouchTestFragment.class.getName());
        swipeUpWithTwoFingers(screen.binding.cshMtView);
        in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckCshCalibrationView grid = screen.binding.touchCalibrationView;
        List<android.graphics.RectF> cells = new java.util.ArrayList<>();
        for (Object cell : grid.cells) {
            // Cells of this grid are HitArea objects whose bounds field gives the rectangle.
            cells.add(((app.ui.tests.HitArea) cell).bounds);
        }
        dragOverEveryCell(grid, cells);
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        // This screen records only two results, fcheck_sdr and fcheck_drag, with no multitouch
        // key.
        assertEquals(java.util.Map.of("fcheck_sdr", 1, "fcheck_drag", 1), results(vm));
    }

    @Test
    public void boxMultitouchPassesOnceSwipedUpAndTheWholeGridDragged() {
        BaseTestViewModel vm = viewModel(activity, "box_multitouch", 0L);
        row(activity, DisplayTestType.BOX_MULTITOUCH, vm);
        startAndResume(vm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        app.calibration.multitouch.MultitouchFragment screen = (app.calibration.multitouch.MultitouchFragment)
                activity.getSupportFragmentManager().findFragmentByTag(app.calibration.multitouch.MultitouchFragment.class.getName());
        swipeUpWithTwoFingers(screen.binding.cshMtView);
        in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxCshCalibrationView grid = screen.binding.touchCalibrationView;
        List<android.graphics.RectF> cells = new java.util.ArrayList<>();
        for (Object cell : grid.calibrationCells) {
            // Cells of the box grid are ScreenRect objects whose rect field gives the rectangle.
            cells.add(((app.layout2.ScreenRect) cell).rect);
        }
        dragOverEveryCell(grid, cells);
        assertEquals(DiagnoState.Completed.INSTANCE, vm.getCurrentStatus().getValue());
        // The box screen records the same three keys as the main multitouch screen.
        assertEquals(java.util.Map.of("sdr", 1, "drag", 1, "mt", 1), results(vm));
    }
}
