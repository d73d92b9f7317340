/*
 * Binds the body of a diagnostic test list item for one of twelve test view model types, chosen by
 * the kind fixed at construction. Each call to bindBody casts the model to the type for its kind.
 * Some kinds then build a helper from the host or from a freshly inflated footer layout and keep
 * it in controller. The branch then cancels the job stored on the model, launches a replacement
 * coroutine in the model's viewModelScope and saves the new Job back on the model. Because the job
 * lives on the model rather than on the holder, a second bind of the same model replaces the
 * coroutine started by the first instead of adding to it.
 */
package app.diagnostic.collect;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.ViewModelCoroutine;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.tests.torch.front.FrontFlashlightViewModel;
import in.dortavel.diagno.cam.ui.R;
import in.dortavel.diagno.cam.ui.databinding.CshBodyFlashlightBinding;
import in.dortavel.diagno.cam.ui.databinding.CshBodyFlashlightQcBinding;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.device.tests.sdcard.SDCardViewModel;
import in.dortavel.diagno.device.tests.vibration.VibrationQcViewModel;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.display.tests.boxend.BoxEndViewModel;
import in.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel;
import in.dortavel.diagno.display.tests.copyscreenmanual.SelvaVikManualViewModel;
import in.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel;
import in.dortavel.diagno.ui.base.databinding.CshNumLayoutBinding;
import in.dortavel.diagno.ui.base.databinding.CshNumQcLayoutBinding;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;

import app.diagno.resume.ViewModelTaskContinuation;
import app.defect.adapter.ClickDispatcher;
import app.diagno.coroutines.ViewModelSuspendLambda;
import app.diagnostics.testflow.PermissionCheckLambda;
import bindings.BindingUtils;
import diagno.ui.tests.TestButtonClickHandler;
import diagno.device.sdcard.SDCardStatusCollector;
import sdcard.SdCardChecker;
import selvavik.ConstraintAnchor;
import boxend.BoxEndContinuation;

public final class TestBodyViewHolder extends BaseTestItemViewHolder {
   /**
    * Selects the bindBody branch. Values 0 through 10 each name one test, and any other value,
    * negative or above 10, falls to the default BoxEnd branch.
    */
   public final int kind;

   /**
    * Depends on kind: the item binding for 6, 7 and 9, a CshNumQcLayoutBinding for 2 and 5, an FragmentActivity
    * or null for 0, 1, 4, 8, 10 and default; kind 3 never reads it.
    */
   public final Object host;
   /**
    * Helper built during binding: a ConstraintAnchor for kind 2, or a TestButtonClickHandler for
    * kinds 5, 6, 7 and 9. The activity constructor sets an SdCardChecker. Each bind of kinds 2, 5,
    * 6, 7 and 9 overwrites the previous helper, and other kinds leave it as it was.
    */
   public Object controller;
   /**
    * Both constants equal 0, the kind handled by the BoxPdd branch.
    */
   public static final int INITIAL_KIND = 0;
   public static final int DEFAULT_KIND;

   static {
      DEFAULT_KIND = 0;
   }

   /**
    * Uses the item binding itself as host, which is what kinds 6, 7 and 9 cast it back to. Pairing
    * it with a kind that casts host to another type makes bindBody throw ClassCastException.
    */
   public TestBodyViewHolder(CshTestListItemLayoutBinding binding, int kind) {
      super(binding);
      this.kind = kind;
      this.host = binding;
   }

   /**
    * The host's runtime type must match the cast bindBody makes for this kind. Null is tolerated
    * only by the activity-gated kinds 0, 1, 4, 8, 10 and default, and by kind 3; kinds 2, 5, 6, 7
    * and 9 dereference it.
    */
   public TestBodyViewHolder(CshTestListItemLayoutBinding binding, Object host, int kind) {
      super(binding);
      this.kind = kind;
      this.host = host;
   }

   /**
    * Every branch rejects a null model and casts it to its kind's view model type, so a model of
    * another class throws ClassCastException. The coroutine launched at the end uses
    * EmptyCoroutineContext, so it runs on the dispatcher of viewModelScope and is cancelled with
    * that scope when the view model is cleared.
    */
   @Override
   public final void bindBody(BaseTestViewModel model) {
      switch(this.kind) {
      case 0: {
         Intrinsics.checkNotNullParameter(model, "value");
         BoxPddViewModel boxPddModel = (BoxPddViewModel)model;
         FragmentActivity owner = (FragmentActivity)this.host;
         // With a null activity the branch does nothing: the old job is neither cancelled nor
         // replaced and keeps running.
         if (owner != null) {
            // Cancelling the stored job before launching keeps at most one coroutine from this
            // method per model; without it a rebind would leave the earlier coroutine running
            // alongside the new one.
            Job resumedJob = boxPddModel.getResumedJob();
            if (resumedJob != null) {
               resumedJob.cancel(null);
            }

            // The activity goes to the coroutine along with the model and this holder, and the
            // returned Job is stored so the next bind can cancel it.
            boxPddModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(boxPddModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoxPddStatusJob(boxPddModel, this, owner, null)));
         }

         return;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(model, "value");
         BaseViewModel fcheckEndModel = (FcheckEndViewModel)model;
         // Only the activity's presence is checked here; the coroutine receives the model and this
         // holder but not the activity.
         if ((FragmentActivity)this.host != null) {
            Job resumedJob = fcheckEndModel.getResumedJob();
            if (resumedJob != null) {
               resumedJob.cancel(null);
            }

            fcheckEndModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(fcheckEndModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(fcheckEndModel, this, null, 5)));
         }

         return;
      }
      case 2: {
         Intrinsics.checkNotNullParameter(model, "value");
         // For this kind host must be a CshNumQcLayoutBinding; a null host fails on the next line.
         CshNumQcLayoutBinding numBinding = (CshNumQcLayoutBinding)this.host;
         // 8 is View.GONE, so cshRoot58 is hidden and takes no space in the layout.
         numBinding.cshRoot58.setVisibility(8);
         View root = numBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         SelvaVikManualViewModel selvaVikModel = (SelvaVikManualViewModel)model;
         // A new ConstraintAnchor over the reused layout root and the model is created on every
         // bind, replacing any earlier controller.
         this.controller = new ConstraintAnchor(root, selvaVikModel);
         Job resumedJob = selvaVikModel.getResumedJob();
         if (resumedJob != null) {
            resumedJob.cancel(null);
         }

         selvaVikModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(selvaVikModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(selvaVikModel, this, null, 7)));
         return;
      }
      case 3: {
         Intrinsics.checkNotNullParameter(model, "value");
         // There is no host check in this branch, so the NFC coroutine is restarted on every bind.
         BaseViewModel nfcModel = (NFCViewModel)model;
         Job resumedJob = nfcModel.getResumedJob();
         if (resumedJob != null) {
            resumedJob.cancel(null);
         }

         nfcModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(nfcModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(this, nfcModel, null, 9)));
         return;
      }
      case 4: {
         Intrinsics.checkNotNullParameter(model, "value");
         FragmentActivity owner = (FragmentActivity)this.host;
         if (owner != null) {
            SDCardViewModel sdCardModel = (SDCardViewModel)model;
            Job resumedJob = sdCardModel.getResumedJob();
            if (resumedJob != null) {
               resumedJob.cancel(null);
            }

            // The SdCardChecker held in controller is not passed on; the collector gets the model,
            // this holder and the activity.
            sdCardModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(sdCardModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SDCardStatusCollector(sdCardModel, this, owner, null)));
         }

         return;
      }
      case 5: {
         Intrinsics.checkNotNullParameter(model, "value");
         CshNumQcLayoutBinding numBinding = (CshNumQcLayoutBinding)this.host;
         numBinding.cshRoot58.setVisibility(8);
         View root = numBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         VibrationQcViewModel vibrationQcModel = (VibrationQcViewModel)model;
         // Same hidden-view step as kind 2, but the controller is a TestButtonClickHandler over
         // the layout root.
         this.controller = new TestButtonClickHandler(root, vibrationQcModel);
         Job resumedJob = vibrationQcModel.getResumedJob();
         if (resumedJob != null) {
            resumedJob.cancel(null);
         }

         vibrationQcModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(vibrationQcModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(vibrationQcModel, this, null, 24)));
         return;
      }
      case 6: {
         // host is cast before the null-model check, so a host of the wrong type throws
         // ClassCastException even when the model is null.
         CshTestListItemLayoutBinding itemBinding = (CshTestListItemLayoutBinding)this.host;
         Intrinsics.checkNotNullParameter(model, "value");

         try {
            // Removes views left in the footer by an earlier bind. Any exception from the removal
            // is swallowed, so binding continues and the new layout is still inflated.
            itemBinding.bodyFooter.removeAllViews();
         } catch (Exception e) {
         }

         VibrationViewModel vibrationModel = (VibrationViewModel)model;
         // A max count of exactly 1 picks the QC numbers layout; any other value, for example 0 or
         // 3, picks the regular one. Both are inflated with attachToRoot true, so each is added
         // straight into bodyFooter.
         if (vibrationModel.getMaxCount() == 1) {
            CshNumQcLayoutBinding numBinding = CshNumQcLayoutBinding.inflate(BindingUtils.layoutInflater(itemBinding), itemBinding.bodyFooter, true);
            Intrinsics.checkNotNullExpressionValue(numBinding, "inflate(...)");
            numBinding.cshRoot58.setVisibility(8);
            View root = numBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.controller = new TestButtonClickHandler(root, vibrationModel);
         } else {
            CshNumLayoutBinding numBinding = CshNumLayoutBinding.inflate(BindingUtils.layoutInflater(itemBinding), itemBinding.bodyFooter, true);
            Intrinsics.checkNotNullExpressionValue(numBinding, "inflate(...)");
            numBinding.cshRoot58.setVisibility(8);
            View root = numBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.controller = new TestButtonClickHandler(root, vibrationModel);
         }

         Job resumedJob = vibrationModel.getResumedJob();
         if (resumedJob != null) {
            resumedJob.cancel(null);
         }

         // Only the coroutine started here is replaced; the views inflated above stay in the
         // footer until the next bind clears them.
         vibrationModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(vibrationModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(vibrationModel, this, null, 25)));
         return;
      }
      case 7: {
         CshTestListItemLayoutBinding itemBinding = (CshTestListItemLayoutBinding)this.host;
         Intrinsics.checkNotNullParameter(model, "value");
         try {
            itemBinding.bodyFooter.removeAllViews();
         } catch (Exception e) {
         }

         FrontFlashlightViewModel frontFlashlightModel = (FrontFlashlightViewModel)model;
         // Same layout choice as above. The footer is cleared first, as for kinds 6 and 9, so the
         // new layout replaces whatever bodyFooter already held.
         if (frontFlashlightModel.getMaxCount() == 1) {
            CshBodyFlashlightQcBinding flashlightBinding = CshBodyFlashlightQcBinding.inflate(BindingUtils.layoutInflater(itemBinding), itemBinding.bodyFooter, true);
            Intrinsics.checkNotNullExpressionValue(flashlightBinding, "inflate(...)");
            flashlightBinding.cshIncludedNums.cshRoot58.setVisibility(8);
            View root = flashlightBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.controller = new TestButtonClickHandler(root, frontFlashlightModel);
         } else {
            CshBodyFlashlightBinding flashlightBinding = CshBodyFlashlightBinding.inflate(BindingUtils.layoutInflater(itemBinding), itemBinding.bodyFooter, true);
            Intrinsics.checkNotNullExpressionValue(flashlightBinding, "inflate(...)");
            flashlightBinding.cshIncludedNums.cshRoot58.setVisibility(8);
            View root = flashlightBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.controller = new TestButtonClickHandler(root, frontFlashlightModel);
         }

         // Wires the layout inflated above. The replay button is enabled and routed through a
         // ClickDispatcher, and the four number TextViews share the handler as their click
         // listener.
         TestButtonClickHandler handler = (TestButtonClickHandler)this.controller;
         if (handler != null) {
            View handlerRoot = handler.view;
            handlerRoot.findViewById(R.id.cshReplayBtn).setEnabled(true);
            handlerRoot.findViewById(R.id.cshReplayBtn).setOnClickListener(new ClickDispatcher(17, handler));
            ((TextView)handlerRoot.findViewById(R.id.tvOne)).setOnClickListener(handler);
            ((TextView)handlerRoot.findViewById(R.id.tvTwo)).setOnClickListener(handler);
            ((TextView)handlerRoot.findViewById(R.id.tvThree)).setOnClickListener(handler);
            ((TextView)handlerRoot.findViewById(R.id.tvFour)).setOnClickListener(handler);
         }

         // Runs after the listeners are set, so each of the four buttons goes through
         // updateButtonState once per bind.
         TestButtonClickHandler stateHandler = (TestButtonClickHandler)this.controller;
         if (stateHandler != null) {
            View handlerRoot = stateHandler.view;
            stateHandler.updateButtonState(R.id.tvOne, handlerRoot);
            stateHandler.updateButtonState(R.id.tvTwo, handlerRoot);
            stateHandler.updateButtonState(R.id.tvThree, handlerRoot);
            stateHandler.updateButtonState(R.id.tvFour, handlerRoot);
         }

         Job resumedJob = frontFlashlightModel.getResumedJob();
         if (resumedJob != null) {
            resumedJob.cancel(null);
         }

         // The launched lambda receives only the model, with 0 as its second argument; kind 9 uses
         // the same lambda class with 1.
         frontFlashlightModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(frontFlashlightModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionCheckLambda(frontFlashlightModel, 0)));
         return;
      }
      case 8: {
         Intrinsics.checkNotNullParameter(model, "value");
         BaseViewModel soakingModel = (BatterySoakingViewModel)model;
         // As with kind 1, only the presence of the activity gates the restart; the lambda
         // receives the model and this holder.
         if ((FragmentActivity)this.host != null) {
            Job resumedJob = soakingModel.getResumedJob();
            if (resumedJob != null) {
               resumedJob.cancel(null);
            }

            soakingModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(soakingModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(soakingModel, this, null, 12)));
         }

         return;
      }
      case 9: {
         CshTestListItemLayoutBinding itemBinding = (CshTestListItemLayoutBinding)this.host;
         Intrinsics.checkNotNullParameter(model, "value");

         try {
            itemBinding.bodyFooter.removeAllViews();
         } catch (Exception e) {
         }

         FlashlightViewModel flashlightModel = (FlashlightViewModel)model;
         // Same footer reset, layout choice and button wiring as kind 7, for FlashlightViewModel.
         // Only the ClickDispatcher value and the lambda's second argument differ.
         if (flashlightModel.getMaxCount() == 1) {
            CshBodyFlashlightQcBinding flashlightBinding = CshBodyFlashlightQcBinding.inflate(BindingUtils.layoutInflater(itemBinding), itemBinding.bodyFooter, true);
            Intrinsics.checkNotNullExpressionValue(flashlightBinding, "inflate(...)");
            flashlightBinding.cshIncludedNums.cshRoot58.setVisibility(8);
            View root = flashlightBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.controller = new TestButtonClickHandler(root, flashlightModel);
         } else {
            CshBodyFlashlightBinding flashlightBinding = CshBodyFlashlightBinding.inflate(BindingUtils.layoutInflater(itemBinding), itemBinding.bodyFooter, true);
            Intrinsics.checkNotNullExpressionValue(flashlightBinding, "inflate(...)");
            flashlightBinding.cshIncludedNums.cshRoot58.setVisibility(8);
            View root = flashlightBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.controller = new TestButtonClickHandler(root, flashlightModel);
         }

         TestButtonClickHandler handler = (TestButtonClickHandler)this.controller;
         if (handler != null) {
            View handlerRoot = handler.view;
            handlerRoot.findViewById(R.id.cshReplayBtn).setEnabled(true);
            handlerRoot.findViewById(R.id.cshReplayBtn).setOnClickListener(new ClickDispatcher(19, handler));
            ((TextView)handlerRoot.findViewById(R.id.tvOne)).setOnClickListener(handler);
            ((TextView)handlerRoot.findViewById(R.id.tvTwo)).setOnClickListener(handler);
            ((TextView)handlerRoot.findViewById(R.id.tvThree)).setOnClickListener(handler);
            ((TextView)handlerRoot.findViewById(R.id.tvFour)).setOnClickListener(handler);
         }

         TestButtonClickHandler stateHandler = (TestButtonClickHandler)this.controller;
         if (stateHandler != null) {
            View handlerRoot = stateHandler.view;
            stateHandler.updateButtonState(R.id.tvOne, handlerRoot);
            stateHandler.updateButtonState(R.id.tvTwo, handlerRoot);
            stateHandler.updateButtonState(R.id.tvThree, handlerRoot);
            stateHandler.updateButtonState(R.id.tvFour, handlerRoot);
         }

         Job resumedJob = flashlightModel.getResumedJob();
         if (resumedJob != null) {
            resumedJob.cancel(null);
         }

         flashlightModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(flashlightModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionCheckLambda(flashlightModel, 1)));
         return;
      }
      case 10: {
         Intrinsics.checkNotNullParameter(model, "value");
         BaseViewModel dorroVioModel = (DorroVioViewModel)model;
         // Another activity-gated restart: a null host leaves the existing job running untouched.
         if ((FragmentActivity)this.host != null) {
            Job resumedJob = dorroVioModel.getResumedJob();
            if (resumedJob != null) {
               resumedJob.cancel(null);
            }

            dorroVioModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(dorroVioModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(dorroVioModel, this, null, 13)));
         }

         return;
      }
      // Reached for any kind outside 0 to 10. Like kind 0, it needs a non-null activity and hands
      // it to the coroutine.
      default: {
         Intrinsics.checkNotNullParameter(model, "value");
         BoxEndViewModel boxEndModel = (BoxEndViewModel)model;
         FragmentActivity owner = (FragmentActivity)this.host;
         if (owner != null) {
            Job resumedJob = boxEndModel.getResumedJob();
            if (resumedJob != null) {
               resumedJob.cancel(null);
            }

            boxEndModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(boxEndModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoxEndContinuation(boxEndModel, this, owner, null)));
         }

         return;
      }
      }
   }

   /**
    * Activity constructor for the SD card test. It forces kind 4 and starts controller as an
    * SdCardChecker, which the kind 4 branch of bindBody never replaces.
    */
   public TestBodyViewHolder(CshTestListItemLayoutBinding binding, FragmentActivity host) {
      super(binding);
      this.kind = 4;
      this.host = host;
      this.controller = new SdCardChecker();
   }
}
