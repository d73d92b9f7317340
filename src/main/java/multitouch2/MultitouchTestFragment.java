/*
 * A full-screen dialog fragment that runs a multitouch drag test. onViewCreated reads the
 * transaction id and launch arguments, binds the icons, background colour and started flag into
 * the layout, and wires the close, skip, calibration-done and multitouch callbacks. If rows is
 * zero it posts a StatusRunnable after 500 ms; otherwise it starts the drag test at once, which
 * resets the grid and reports START_DRAG. Status reports and background work run in the view
 * model's scope, so they are dropped while viewModel is null. Dismissing the dialog notifies the
 * test listener and restores the system UI that was hidden when the view was created.
 */
package multitouch2;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.app.AlertDialog;

import listeners.ExitClickListener;

import melviVan.DispatchingWrapper;
import melviVan.Dispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.databinding.CshFragmentFcheckMultitouchBinding;
import in.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM;
import in.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.ui.base.util.Misc;

import app.ui.tests.StatusRunnable;
import app.ui.tests.StatusSender;

import work.FragmentCoroutine;

import java.util.LinkedHashMap;
import java.util.Map;
import in.dortavel.cec.app.R;

public final class MultitouchTestFragment extends DialogFragment {
   public JarvisLocalRepository localRepository;
   public JarvisBeltMultitouchViewModel viewModel;
   public CshFragmentFcheckMultitouchBinding binding;
   /**
    * Starts as false and is handed to the layout binding as its started flag in onViewCreated.
    */
   public final MutableStateFlow isStarted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * This same instance is registered as the calibration view's done listener in onViewCreated.
    */
   public final DispatchingWrapper calibrationDoneListener = new DispatchingWrapper(8, this);
   public String txnId;
   public CalibrationTestListener listener;
   /**
    * When rows is zero, onViewCreated does not start the drag test directly and posts a delayed
    * runnable instead.
    */
   public int rows;
   public int columns;
   public String testId;
   public boolean hasSentStatus;
   public boolean hasResult;
   public boolean isDragging;

   public MultitouchTestFragment() {
      new MutableLiveData<>();
   }

   /**
    * Shows the dialog only while the activity exists and is neither finishing nor destroyed, since
    * showing a window on a dead activity fails. The dialog cannot be cancelled, so the Exit button
    * is the only way out.
    */
   public static final void showErrorDialog(MultitouchTestFragment fragment, String msg) {
      final Activity ctx;
      if ((ctx = fragment.getActivity()) != null && !ctx.isFinishing() && !ctx.isDestroyed()) {
         AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
         builder.setTitle("Error");
         builder.setMessage(msg);
         builder.setCancelable(false);
         ExitClickListener exitListener = new ExitClickListener(7, fragment);
         builder.setPositiveButton("Exit", exitListener);
         builder.create().show();
      }

   }

   /**
    * Needs the binding from onCreateView and throws otherwise. The LinkedHashMap keeps insertion
    * order, so rows 4 and columns 6 are sent as {rows=4, columns=6}. The result argument is null
    * because starting the test carries no pass or fail.
    */
   public final void startDragTest() {
      CshFragmentFcheckMultitouchBinding binding = this.binding;
      if (binding != null) {
         binding.cshMtView.reset();
         Map params = new LinkedHashMap();
         params.put("rows", this.rows);
         params.put("columns", this.columns);
         CshLogger.INSTANCE.d("AAA", String.valueOf(this.rows));
         this.sendStatus(F_CHECK_STATUS_ENUM.START_DRAG.getValue(), params, null);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Does nothing when viewModel is null. Otherwise the coroutine runs in the view model's scope,
    * so it is cancelled when the view model is cleared, not when this view is destroyed.
    */
   public final void launchCoroutine() {
      JarvisBeltMultitouchViewModel model = this.viewModel;
      if (model != null) {
         CoroutineScope scope;
         if ((scope = ViewModelKt.getViewModelScope(model)) != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentCoroutine(this, null, 2));
         }
      }

   }

   /**
    * Launches the send and returns without waiting for it. A null hasPassed means the status
    * carries no result, and every call is silently dropped while viewModel is null.
    */
   public final void sendStatus(String action, Map params, Boolean hasPassed) {
      JarvisBeltMultitouchViewModel model = this.viewModel;
      if (model != null) {
         CoroutineScope scope;
         if ((scope = ViewModelKt.getViewModelScope(model)) != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusSender(this, action, params, hasPassed, null));
         }
      }

   }

   /**
    * The result flags are reset on each creation. Style 0 is DialogFragment.STYLE_NORMAL; setStyle
    * must be called before the dialog is built, which is why it runs here.
    */
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.hasSentStatus = false;
      this.hasResult = false;
      this.setStyle(0, R.style.CshFullScreenDialog);
   }

   /**
    * The binding stored here is read by startDragTest, onDismiss and onViewCreated, so those must
    * run after this method.
    */
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      CshFragmentFcheckMultitouchBinding inflated = CshFragmentFcheckMultitouchBinding.inflate(inflater, container, false);
      this.binding = inflated;
      return inflated.getRoot();
   }

   /**
    * The test listener is notified before the system UI is restored. A missing binding throws.
    */
   public final void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      CalibrationTestListener testListener = this.listener;
      if (testListener != null) {
         testListener.onDismissed();
      }

      Misc misc = Misc.INSTANCE;
      CshFragmentFcheckMultitouchBinding binding = this.binding;
      if (binding != null) {
         View root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         misc.showSystemUI(root);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Activity activity = this.getActivity();
      // localRepository is created only when both the activity and a saved IP address are present;
      // otherwise it keeps its previous value.
      if (activity != null) {
         PreferenceUtils preferences = new PreferenceUtils(activity);
         String ipAddress;
         if ((ipAddress = preferences.getIpAddress()) != null) {
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            this.localRepository = new JarvisLocalRepository(application, ipAddress);
         }
      }

      this.txnId = null;
      JarvisRepository.Companion companion = JarvisRepository.Companion;
      Application application = this.requireActivity().getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
      String id = companion.getTxnId(application);
      this.txnId = id;
      // A null or empty transaction id only produces a long toast (duration 1 is LENGTH_LONG);
      // setup continues anyway.
      if (id == null || id.length() == 0) {
         Context context;
         if ((context = this.getContext()) != null) {
            Toast.makeText(context, "Txn id can't be null", 1).show();
         }
      }

      Misc misc = Misc.INSTANCE;
      CshFragmentFcheckMultitouchBinding binding = this.binding;
      String resolvedTestId = null;
      if (binding != null) {
         View root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         misc.hideSystemUI(root);
         Bundle arguments = this.getArguments();
         String argument;
         // A missing test_id argument, or no arguments at all, gives an empty test id rather than
         // null.
         if (arguments != null && (argument = arguments.getString("test_id")) != null) {
            resolvedTestId = argument;
         } else {
            resolvedTestId = "";
         }

         this.testId = resolvedTestId;
         arguments = this.getArguments();
         String touchIconUrl;
         if (arguments != null) {
            touchIconUrl = arguments.getString("touch_icon_url");
         } else {
            touchIconUrl = null;
         }

         arguments = this.getArguments();
         String cellIconUrl;
         if (arguments != null) {
            cellIconUrl = arguments.getString("cell_icon_url");
         } else {
            cellIconUrl = null;
         }

         arguments = this.getArguments();
         String bgColor;
         if (arguments != null) {
            bgColor = arguments.getString("bg_color");
         } else {
            bgColor = null;
         }

         arguments = this.getArguments();
         if (arguments != null) {
            arguments.getString("help_msg");
         }

         arguments = this.getArguments();
         if (arguments != null) {
            arguments.getLong("milles");
         }

         // this.binding is the same non-null binding checked above, so these calls cannot hit a
         // null.
         this.binding.setCellIcon(cellIconUrl);
         this.binding.setTouchIcon(touchIconUrl);
         this.binding.setMtBgColor(bgColor);
         this.binding.setIsStarted(this.isStarted);
         this.binding.setLifecycleOwner(this);
         this.binding.executePendingBindings();
         this.binding.touchCalibrationView.setOnCalibrationDoneListener(this.calibrationDoneListener);
         // Close uses type 0 and reports a failed drag; skip uses type 1 and resets the grid.
         this.binding.closeMtTest.setOnClickListener(new CalibrationClickListener(this, 0));
         this.binding.buttonSkip.setOnClickListener(new CalibrationClickListener(this, 1));
         this.binding.cshMtView.setOnMultitouchListener(new Dispatcher(8, this));
         // With rows still 0, for example when no grid size was set, the status runnable is posted
         // to the main looper after 500 ms and the drag test is not started here.
         if (this.rows == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new StatusRunnable(this, 4), 500L);
            return;
         }

         this.startDragTest();
         return;
      } else {
         // Reached only if onCreateView did not store a binding.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
