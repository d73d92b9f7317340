/*
 * A two-argument function that runs one of eight actions, chosen by actionId. Each action casts
 * the two captured objects and the two invoke arguments to types that depend on the case, so
 * mismatched types throw ClassCastException. Case 0 and the default case turn a test outcome into
 * a DiagnoseResult, post it to a view model, and stop that model. Cases 1 to 4 pass the captured
 * pair and the first argument on to a screen or widget function. Case 5 forwards a result and
 * marks a TestListFragment as restored, and case 6 calls AppLog.openDiagnoScreen. Every case
 * returns Unit.
 */
package app.diagno.timer;

import app.diagno.actions.FunctionDispatcher;

import app.hardware.util.HardwareUtils;

import kotlin.Unit;

import ui.network.NetworkStatusScreen;

import app.diagno.fragments2.TestListFragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.compose.runtime.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieComposition;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;
import in.dortavel.cec.app.util.NetworkViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.partData.PartPerformance;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;

import kotlin.jvm.functions.Function0;

import app.button.ButtonProps;
import app.ui.ButtonFunctions;
import animation.AnimationState;
import app.diagno.bridge.ResultDispatchLambda;
import app.support2.MultiTypeHandler;
import homesteps.DiagnoScreens;
import app.compat.AppLog;

public final class ScreenActionHandler implements kotlin.jvm.functions.Function2 {
   /**
    * Ids 0 to 6 each have their own branch; any other value runs the NFC result branch.
    */
   public final int actionId;
   public final Object firstArg;
   public final Object secondArg;

   // the second argument is not used; the last one selects the action
   public ScreenActionHandler(Object firstArg, int ignoredId, Object secondArg, int actionId) {
      this.actionId = actionId;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * Argument order differs from the four-argument constructor; here the id comes first.
    */
   public ScreenActionHandler(int actionId, Object firstArg, Object secondArg) {
      this.actionId = actionId;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.actionId) {
      case 0:
         TestItemViewHolder callback = (TestItemViewHolder)this.firstArg;
         SelvaVikViewModel copyViewModel = (SelvaVikViewModel)this.secondArg;
         DiagnoseResult result = (DiagnoseResult)first;
         DiagnoState state = (DiagnoState)second;
         Intrinsics.checkNotNullParameter(result, "result");
         Intrinsics.checkNotNullParameter(state, "state");
         TestResultStatus status = result.getStatus();
         int statusCode;
         // A failed result reports its reason's status code instead of the status's own code, so
         // FAIL(reason R) records R.getStatusCode().
         if (status instanceof TestResultStatus.FAIL) {
            statusCode = ((TestResultStatus.FAIL)status).getReason().getStatusCode();
         } else {
            statusCode = status.getStatusCode();
         }

         FragmentActivity activity = callback.lifecycleOwner;
         // With no lifecycleOwner, the "screen" performance data is not recorded, but the result
         // is still posted and the model still stopped.
         if (activity != null) {
            PartPerformance.INSTANCE.setData("screen", statusCode, activity);
         }

         copyViewModel.postResult(result);
         copyViewModel.onStop(state, Boolean.TRUE, new FunctionDispatcher(1));
         return Unit.INSTANCE;
      case 1:
         HomeViewModel homeViewModel = (HomeViewModel)this.firstArg;
         Function0 homeAction = (Function0)this.secondArg;
         ((Integer)second).intValue();
         DiagnoScreens.DiagnoScreen(homeViewModel, homeAction, (androidx.compose.runtime.k_2)first, u_2.E(1));
         return Unit.INSTANCE;
      case 2:
         LottieComposition lottieData = (LottieComposition)this.firstArg;
         AnimationState animationState = (AnimationState)this.secondArg;
         ((Integer)second).intValue();
         HardwareUtils.showLottieLoader(lottieData, animationState, (androidx.compose.runtime.k_2)first, u_2.E(1));
         return Unit.INSTANCE;
      case 3:
         composable.ComposableContent modifier = (composable.ComposableContent)this.firstArg;
         NetworkViewModel networkViewModel = (NetworkViewModel)this.secondArg;
         ((Integer)second).intValue();
         NetworkStatusScreen.showNetworkStatus(modifier, networkViewModel, (androidx.compose.runtime.k_2)first, u_2.E(7));
         return Unit.INSTANCE;
      case 4:
         ButtonProps buttonProps = (ButtonProps)this.firstArg;
         Function0 buttonAction = (Function0)this.secondArg;
         ((Integer)second).intValue();
         ButtonFunctions.Button(0L, buttonProps, buttonAction, (androidx.compose.runtime.Composer)first, u_2.E(1));
         return Unit.INSTANCE;
      case 5:
         ResultDispatchLambda resultDispatch = (ResultDispatchLambda)this.firstArg;
         TestListFragment testListFragment = (TestListFragment)this.secondArg;
         DiagnoseResult receivedResult = (DiagnoseResult)first;
         // The state is only null-checked, so a null state throws even though its value is never
         // used.
         Intrinsics.checkNotNullParameter((DiagnoState)second, "<unused var>");
         // A null result is ignored, and isStateRestored is left unchanged.
         if (receivedResult != null) {
            resultDispatch.invoke(receivedResult);
            testListFragment.isStateRestored = true;
         }

         return Unit.INSTANCE;
      case 6:
         Fragment hostFragment = (Fragment)this.firstArg;
         DiagnoViewModel diagnoViewModel = (DiagnoViewModel)this.secondArg;
         Fragment ignoredFragment = (Fragment)first;
         ((Boolean)second).booleanValue();
         // Neither invoke argument is used beyond the null check on the fragment and the unboxing
         // of the Boolean.
         Intrinsics.checkNotNullParameter(ignoredFragment, "<unused var>");
         AppLog.openDiagnoScreen(hostFragment, diagnoViewModel);
         return Unit.INSTANCE;
      default:
         MultiTypeHandler handler = (MultiTypeHandler)this.firstArg;
         NFCViewModel nfcViewModel = (NFCViewModel)this.secondArg;
         ((Boolean)first).booleanValue();
         Intent resultIntent = (Intent)second;
         int failCode;
         // The fail code comes from the intent's "failReason" int extra. It falls back to the
         // NO_FAIL code when the intent is null or the extra is absent.
         if (resultIntent != null) {
            failCode = resultIntent.getIntExtra("failReason", ResultFailReason.NO_FAIL.getStatusCode());
         } else {
            failCode = ResultFailReason.NO_FAIL.getStatusCode();
         }

         ResultFailReason failReason = ResultFailReason.Companion.getFailReason(failCode);
         // If getFailReason yields null for the code, this throws and nothing is posted.
         Intrinsics.checkNotNull(failReason);
         // NO_FAIL becomes a SUCCESS status; any other reason becomes FAIL(reason). The state
         // chosen below follows the same split: Completed or Failed.
         DiagnoseResult nfcResult = new DiagnoseResult(nfcViewModel.getId(), nfcViewModel.getResultKey(), failReason == ResultFailReason.NO_FAIL ? (TestResultStatus)TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(failReason), null, null, false, 56, null);
         DiagnoState nfcState;
         if (failReason == ResultFailReason.NO_FAIL) {
            nfcState = (DiagnoState)DiagnoState.Completed.INSTANCE;
         } else {
            nfcState = (DiagnoState)DiagnoState.Failed.INSTANCE;
         }

         // The handler is used only here, and getClass throws NullPointerException if it is null.
         handler.getClass();
         nfcViewModel.postResult(nfcResult);
         nfcViewModel.onStop(nfcState, Boolean.TRUE, new FunctionDispatcher(17));
         return Unit.INSTANCE;
      }
   }
}
