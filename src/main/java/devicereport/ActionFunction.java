/*
 * Handles the results of callbacks for several screens through a single Function1. The `kind`
 * field chooses the branch, and the captured objects and the invoke argument are read according to
 * that branch. Branches 0 to 5 and 12 to 13 react to results and answers and return Unit. Branches
 * 6 to 9 pass their arguments to lifecycle helpers, while 10 and 11 set up effects and return a
 * disposable that undoes them. Any Throwable thrown inside invoke, checked exceptions included,
 * reaches the caller unchanged through rethrow. The license data stored by branch 0 on the
 * activity is read later by LicenseAuthInterceptor when it builds each request.
 */
package devicereport;

import app.binding2.AlertDialogAction;
import app.binding2.DeferredAction;
import app.binding2.DiagnoActionHandler;
import app.binding2.FragmentStepFunction;

import diagno.internal.lambdas.MultiActionCallback;

import app.diagnostic.collect.LiveDataObserver;
import app.diagnostic.collect.TestBodyViewHolder;

import app.flow.TestSessionState;

import disposable.ObserverDisposable;

import esim.lambdas.ViewModelActionRunner;

import app.fcheck.DispatchFunction;

import app.diagno.fragments2.TestListFragment;

import app.license.result.ErrorResult;
import app.license.result.PublicKeyErrorResult;
import app.license.result.PublicKeySuccessResult;
import app.license.result.SuccessResult;

import app.dispatch.MultiDispatchFunction;

import popups.PopupRequest;

import app.rotation.AutoRotationController;

import screen.ScreenFlagDisposable;

import viewmodel.ViewModelFunction;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.Resources;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.google.gson.GsonBuilder;

import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;
import in.dortavel.diagno.core.callback.ExchangeError;
import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.core.partData.TestResultSummery;
import in.dortavel.diagno.core.request.QuoteRequestData;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.util.BundleDataStoreHelper;
import in.dortavel.diagno.diagno.util.ExchangeErrorHelper;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.display.tests.boxend.BoxEndViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.integration.StringObjectMapTypeTokenG;
import in.dortavel.diagno.integration.callback.FlowType;
import in.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.api.BoxEventData;
import in.dortavel.diagno.rest.api.BoxSendStatusRequest;
import in.dortavel.diagno.rest.network.CshNetHelper;
import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;
import in.dortavel.license.utils.CompletionResult;
import in.dortavel.license.utils.PublicKeyCompletionResult;
import in.solralio.api.kotlin.exception.APIException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.ResponseBody;
import in.dortavel.cec.app.R;

public final class ActionFunction implements Function1 {
   /**
    * Values 0 to 13 each have their own case, and every other value runs the default branch. A
    * mismatch between kind and the captured objects shows up as a ClassCastException inside
    * invoke, not at construction.
    */
   public final int kind;
   /**
    * The three captured values have no type of their own. Each branch casts them in its own way,
    * so a given kind needs first, second and third of exactly the types its case expects.
    */
   public final Object second;
   public final Object first;
   public final Object third;

   /**
    * The parameters are in the order (first, second, kind, third), so the int selector is the
    * third argument and not the first.
    */
   public ActionFunction(Object first, Object second, int kind, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object o) {
      // All branches run inside one try so that checked exceptions, such as IOException from
      // reading a response body, can escape invoke, which declares none.
      try {
         int kind = this.kind;
         Unit unit = Unit.INSTANCE;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            // A SuccessResult stores its data on activity.licenseResponse before fetchSignedKey
            // runs. Requests made afterwards can therefore pick up the license token through
            // LicenseAuthInterceptor. An ErrorResult shows the API error instead.
            case 0:
               {
                  MainActivity activity = (MainActivity) first;
                  String s = (String) second;
                  ViewModelActionRunner runner = (ViewModelActionRunner) third;
                  CompletionResult result = (CompletionResult) o;
                  int mode = MainActivity.MODE_DEFAULT;
                  if (result instanceof SuccessResult) {
                     activity.licenseResponse = ((SuccessResult) result).data;
                     activity.fetchSignedKey(s, runner);
                  } else {
                     // Only the two CompletionResult subtypes are expected. Any other subtype
                     // throws, in the same way as an exhaustive Kotlin when.
                     if (!(result instanceof ErrorResult)) {
                        throw new NoWhenBranchMatchedException();
                     }
                     activity.showApiError(((ErrorResult) result).exception);
                  }
                  return unit;
               }
            // Observes the Resource that carries the quote response. pddId and the
            // QuoteRequestData are captured when the observer is created and are used for
            // submission or for the error dialog.
            case 1:
               {
                  DiagnoIntegrationFragment fragment = (DiagnoIntegrationFragment) first;
                  String pddId = (String) second;
                  QuoteRequestData data = (QuoteRequestData) third;
                  Resource resource = (Resource) o;
                  DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                  Resource.Status status = resource.getStatus();
                  // LOADING does nothing, and the observer stays registered until SUCCESS or ERROR
                  // removes it.
                  switch (status) {
                     case SUCCESS:
                        {
                           ResponseBody body = (ResponseBody) resource.getData();
                           // A null body leaves json null. Gson returns null for null input, so
                           // map.get then throws a NullPointerException, which the catch below
                           // reports as an invalid-response exchange error.
                           String json = body != null ? body.string() : null;
                           Type type = new StringObjectMapTypeTokenG().getType();
                           handled: {
                              try {
                                 Object parsed = new GsonBuilder().create().fromJson(json, type);
                                 Map map = (Map) parsed;
                                 Ref.ObjectRef quoteId = new Ref.ObjectRef();
                                 // String.valueOf turns a missing or null entry into the text
                                 // "null", which is why the fallback checks for that text. For
                                 // example, {"pq_id": null, "quote_id": "Q1"} gives "null" first
                                 // and then "Q1".
                                 String pqId = String.valueOf(map.get("pq_id"));
                                 quoteId.element = pqId;
                                 if (pqId.length() == 0 || Intrinsics.areEqual(quoteId.element, "null")) {
                                    quoteId.element = String.valueOf(map.get("quote_id"));
                                 }
                                 String pickupCode;
                                 // A pickup code is read only when the stored flow type equals
                                 // that FlowType's value. In every other flow it stays null, and
                                 // it is passed on as null.
                                 if (Intrinsics.areEqual(fragment.getPreferenceUtils().getFlowType(), FlowType.AMAZON.getValue())) {
                                    pickupCode = String.valueOf(map.get("pickup_code"));
                                 } else {
                                    pickupCode = null;
                                 }
                                 // Any failure while recording the analytics event is swallowed,
                                 // so it cannot stop the quote from being stored and submitted.
                                 try {
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                       CDPAnalytics analytics = CDPAnalytics.INSTANCE;
                                       Long timestamp = System.currentTimeMillis();
                                       analytics.addEvent(new Event("qr_page", timestamp, null, null), context);
                                    }
                                 } catch (Exception e) {
                                 }
                                 String otp;
                                 try {
                                    otp = String.valueOf(map.get("otp"));
                                 } catch (Exception e) {
                                    otp = "";
                                 }
                                 CshLogger.INSTANCE.d("QUOTE ID:", (String) quoteId.element);
                                 // The quote id, pdd id and otp are stored on the fragment,
                                 // together with a summary built from the whole response map,
                                 // before any submission starts.
                                 fragment.quoteId = (String) quoteId.element;
                                 fragment.pddId = pddId;
                                 fragment.otp = otp;
                                 TestResultSummery summery = fragment.testResultSummery = new TestResultSummery(map);
                                 Context context = fragment.getContext();
                                 if (context != null) {
                                    // The summary is saved to the bundle data file only when the
                                    // fragment still has a context. A detached fragment keeps it
                                    // only in memory.
                                    BundleDataStoreHelper.INSTANCE.saveBundleData("result_summary_file", context, MapsKt.mapOf(new Pair("result_summary", summery)));
                                 }
                                 String boxTxnId = fragment.getPreferenceUtils().getString("box_txn_id");
                                 // The box path runs only when a non-empty box_txn_id is stored
                                 // and exchangeSetup is either null or reports box flow. Every
                                 // other case falls through to the direct submission below.
                                 if (boxTxnId != null && boxTxnId.length() != 0) {
                                    ExchangeSetup setup = fragment.exchangeSetup;
                                    if (setup == null || setup.isBoxFlow()) {
                                       // If building or sending the box quote request throws,
                                       // progress is hidden and the quote is submitted directly.
                                       // The code still goes on to register the observer below.
                                       try {
                                          fragment.showProgress();
                                          DiagnoIntegrationViewModel model = fragment.getViewModel();
                                          String currentQuoteId = (String) quoteId.element;
                                          Analytics instance = CDPAnalytics.INSTANCE.getInstance();
                                          UserInfo userInfo;
                                          String source;
                                          if (instance != null && (userInfo = instance.getUserInfo()) != null) {
                                             source = userInfo.getSource();
                                          } else {
                                             source = null;
                                          }
                                          BoxEventData eventData = new BoxEventData(null, null, null, null, null, null, null, currentQuoteId, source);
                                          model.saveBoxQuoteData(new BoxSendStatusRequest(boxTxnId, "fcheck_quote", "fcheck_quote_details", eventData));
                                       } catch (Exception e) {
                                          fragment.hideProgress();
                                          if (Intrinsics.areEqual(fragment.getPreferenceUtils().getFlowType(), FlowType.AMAZON.getValue())) {
                                             fragment.submitAnalytics((String) quoteId.element, pickupCode);
                                          } else {
                                             fragment.submitPartPerformance(data.getPartPerformanceRequest(), (String) quoteId.element, pickupCode);
                                          }
                                       }
                                       LiveData boxSaveResponse = fragment.getViewModel().getBoxSaveResponse();
                                       LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                       // The handler receives the same quoteId reference, pickup
                                       // code and request data, so work done after the box save
                                       // uses the final quote id. The break then skips the direct
                                       // submission.
                                       DiagnoActionHandler handler = new DiagnoActionHandler(fragment, quoteId, pickupCode, data);
                                       boxSaveResponse.observe(viewLifecycleOwner, new LiveDataObserver(handler, 8));
                                       break handled;
                                    }
                                 }
                                 // The direct submission path calls submitAnalytics for that flow
                                 // type and submitPartPerformance for all other flow types.
                                 if (Intrinsics.areEqual(fragment.getPreferenceUtils().getFlowType(), FlowType.AMAZON.getValue())) {
                                    fragment.submitAnalytics((String) quoteId.element, pickupCode);
                                 } else {
                                    fragment.submitPartPerformance(data.getPartPerformanceRequest(), (String) quoteId.element, pickupCode);
                                 }
                              } catch (Exception e) {
                                 String message = e.getMessage();
                                 // An exception whose cause is an IllegalStateException gets the
                                 // fixed connectivity message. Any other exception uses its own
                                 // message, which may be null. The request URL is attached to the
                                 // exchange error.
                                 String errorMessage = e.getCause() instanceof IllegalStateException
                                       ? "There seems to be a problem with the internet connection. Please Retry."
                                       : message;
                                 fragment.handleExchangeError(ExchangeErrorHelper.INSTANCE.createExchangeError(errorMessage, ExchangeError.Kind.INVALID_RESPONSE, resource.getUrl()), true);
                              }
                           }
                           // Runs after success and also after a caught parsing failure. It sets
                           // quoteGenerated and clears quoteGenerating in both cases, and it
                           // removes the view lifecycle owner's observers from getQIdData so that
                           // no further Resources arrive here.
                           fragment.hideProgress();
                           fragment.quoteGenerated = true;
                           fragment.quoteGenerating = false;
                           fragment.getViewModel().getQIdData().removeObservers(fragment.getViewLifecycleOwner());
                           break;
                        }
                     case ERROR:
                        {
                           // When the fragment has no context, the error is dropped without a
                           // dialog, and quoteGenerating and the observers are left as they are.
                           Context context = fragment.getContext();
                           if (context != null) {
                              String errorMessageAndCode;
                              if (DiagnoIntegrationFragment.isOnline(context)) {
                                 // While the device is online and the error is not a NetworkError,
                                 // handleCompileError can take over the error. If it does, the
                                 // break skips the dialog and leaves the observers in place.
                                 if (!(resource.getErrorResponse() instanceof in.dortavel.diagno.rest.Error.NetworkError) && fragment.handleCompileError(resource)) {
                                    break;
                                 }
                                 errorMessageAndCode = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse());
                              } else {
                                 // When the device is offline, the generic localized message
                                 // replaces the server's message and error code. It is null if no
                                 // localized resources are available.
                                 Resources resources = fragment.getLocalizedResources();
                                 errorMessageAndCode = resources != null ? resources.getString(R.string.error_message_generic) : null;
                              }
                              fragment.hideProgress();
                              Resources resources = fragment.getLocalizedResources();
                              String title = resources != null ? resources.getString(R.string.error_title) : null;
                              Resources resources1 = fragment.getLocalizedResources();
                              String positiveText = resources1 != null ? resources1.getString(R.string.error_ok_button) : null;
                              Resources resources2 = fragment.getLocalizedResources();
                              // The dialog's positive action wraps the fragment, the request data
                              // and pddId, and its negative action is fragment step 1.
                              // quoteGenerating is cleared and the QId observers are removed only
                              // after the dialog has been shown.
                              AlertDialogHelper.showAlertDialog(context, title, errorMessageAndCode, positiveText, true,
                                    resources2 != null ? resources2.getString(R.string.cancel) : null,
                                    new DeferredAction(fragment, data, 0, pddId), new FragmentStepFunction(fragment, 1), false, null);
                              fragment.quoteGenerating = false;
                              fragment.getViewModel().getQIdData().removeObservers(fragment.getViewLifecycleOwner());
                           }
                           break;
                        }
                     case LOADING:
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                  }
                  return unit;
               }
            // Starts the auto-rotation check for the activity and view model captured with this
            // function. The invoke argument is ignored.
            case 2:
               {
                  AutoRotationController controller = (AutoRotationController) first;
                  BaseTestViewModel model = (BaseTestViewModel) second;
                  FragmentActivity activity = (FragmentActivity) third;
                  controller.checkAutoRotation(activity, model);
                  return unit;
               }
            case 3:
               {
                  androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) first;
                  StatusPendingReason reason = (StatusPendingReason) second;
                  Function1 callback = (Function1) third;
                  // The argument is the user's yes or no. On yes, the reason is cast to
                  // SystemSetting and its resolver intent is launched, and the callback is handed
                  // on inside MultiActionCallback. Any other value, null included, reports false
                  // to the callback at once.
                  if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
                     IntentResolver.INSTANCE.launchIntent(activity,
                           ((StatusPendingReason.SystemSetting) reason).getResolver().getIntent(),
                           new MultiActionCallback(callback, 0));
                  } else {
                     callback.invoke(Boolean.FALSE);
                  }
                  return unit;
               }
            case 4:
               {
                  Function1 callback = (Function1) first;
                  APIException exception = (APIException) second;
                  AlertDialogAction keyAction = (AlertDialogAction) third;
                  PublicKeyCompletionResult result = (PublicKeyCompletionResult) o;
                  // When the result succeeds but holds a null public key, nothing is invoked, so
                  // neither keyAction nor callback hears about it.
                  if (result instanceof PublicKeySuccessResult) {
                     String publicKey = ((PublicKeySuccessResult) result).data.getPublicKey();
                     if (publicKey != null) {
                        keyAction.invoke(publicKey);
                     }
                  } else {
                     if (!(result instanceof PublicKeyErrorResult)) {
                        throw new NoWhenBranchMatchedException();
                     }
                     // The error reported to the callback wraps the exception captured when this
                     // function was created. Nothing from the PublicKeyErrorResult itself is
                     // passed on.
                     callback.invoke(new ErrorResult(exception));
                  }
                  return unit;
               }
            case 5:
               {
                  TestListFragment fragment = (TestListFragment) first;
                  Function1 callback = (Function1) second;
                  PopupRequest request = (PopupRequest) third;
                  Boolean value = (Boolean) o;
                  // Entries matching the predicate built around this popup request are removed
                  // from pendingTests before the answer is passed on, so the list has already
                  // changed when the callback runs.
                  CollectionsKt.removeAll(fragment.pendingTests, new DispatchFunction(25, request));
                  callback.invoke(value);
                  return unit;
               }
            // Branches 6 to 9 only cast and forward their captured values and the argument, and
            // they return whatever the helper returns.
            case 6:
               return androidx.lifecycle.SwitchMapStep.e((Function1) first, (Ref.ObjectRef) second, (MediatorLiveData) third, o);
            case 7:
               return LifecycleEffectKt.c((LifecycleOwner) first, (Lifecycle.Event) second, (State) third, (DisposableEffectScope) o);
            case 8:
               return LifecycleEffectKt.e((LifecycleOwner) first, (LifecycleStartStopEffectScope) second, (Function1) third,
                     (DisposableEffectScope) o);
            case 9:
               return LifecycleEffectKt.s((LifecycleOwner) first, (LifecycleResumePauseEffectScope) second, (Function1) third,
                     (DisposableEffectScope) o);
            case 10:
               {
                  Window window = (Window) first;
                  PermissionViewModel permissionViewModel = (PermissionViewModel) second;
                  DiagnoViewModel diagnoViewModel = (DiagnoViewModel) third;
                  // A null window is not given the flag, but it is still passed to
                  // ScreenFlagDisposable together with both view models.
                  if (window != null) {
                     window.addFlags(128);
                  }
                  return new ScreenFlagDisposable(window, permissionViewModel, 1, diagnoViewModel);
               }
            case 11:
               {
                  LifecycleOwner owner = (LifecycleOwner) first;
                  Function0 action = (Function0) second;
                  Function0 otherAction = (Function0) third;
                  // The observer is built from both actions and attached to the owner's lifecycle.
                  // The returned disposable keeps the owner and the observer, so disposing it can
                  // detach the same instance.
                  androidx.lifecycle.compose.e_2 observer = new androidx.lifecycle.compose.e_2(2, action, otherAction);
                  owner.getLifecycle().addObserver(observer);
                  return new ObserverDisposable(9, owner, observer);
               }
            case 12:
               {
                  LongDurationViewModel model = (LongDurationViewModel) first;
                  String s = (String) second;
                  Function1 callback = (Function1) third;
                  Boolean value = (Boolean) o;
                  // The repeat count is updated before the answer is forwarded, so the callback
                  // sees the new count.
                  model.updateRepeatCount(s);
                  callback.invoke(value);
                  return unit;
               }
            case 13:
               {
                  CshJarvisAgentConsentFragment fragment = (CshJarvisAgentConsentFragment) first;
                  List list = (List) second;
                  CshJarvisAgentConsentFragment.MobileCoordinatesData coordinates = (CshJarvisAgentConsentFragment.MobileCoordinatesData) third;
                  // A false answer does nothing. On true, checkNotNull throws a
                  // NullPointerException if txnId or pddTxnId2 has not been set. The QR code is
                  // shown before the transaction status is fetched.
                  if ((Boolean) o) {
                     String txnId = fragment.txnId;
                     Intrinsics.checkNotNull(txnId);
                     String pddTxnId = fragment.pddTxnId2;
                     Intrinsics.checkNotNull(pddTxnId);
                     fragment.showQrCode(txnId, list, pddTxnId, coordinates);
                     fragment.fetchTxnStatus();
                  }
                  return unit;
               }
            // Every kind outside 0 to 13 ends up here.
            default:
               {
                  TestBodyViewHolder holder = (TestBodyViewHolder) first;
                  BoxEndViewModel model = (BoxEndViewModel) second;
                  FragmentActivity activity = (FragmentActivity) third;
                  int viewType = TestBodyViewHolder.DEFAULT_KIND;
                  // Lazily create the controller once the host activity is known.
                  if ((TestSessionState) holder.controller == null) {
                     // The controller is created only when the holder already has a host. Until
                     // then, controller stays null and the pause below is skipped. Once created,
                     // it is kept on the holder and reused by later calls.
                     FragmentActivity host = (FragmentActivity) holder.host;
                     if (host != null) {
                        ViewModelFunction callback = new ViewModelFunction(model, 1);
                        TestSessionState created = new TestSessionState();
                        created.activity = host;
                        created.viewModel = model;
                        created.callback = callback;
                        holder.controller = created;
                     }
                  }
                  // The pause goes to the view model stored in the controller. Its callback is
                  // built from the controller and the activity captured in third, not from the
                  // holder's host.
                  TestSessionState controller = (TestSessionState) holder.controller;
                  if (controller != null) {
                     ((BoxEndViewModel) controller.viewModel).onPause(DiagnoState.Paused.INSTANCE, (Function1) new MultiDispatchFunction(16, controller, activity));
                  }
                  return unit;
               }
         }
      } catch (Throwable throwable) {
         // rethrow never returns. The throw keyword is there only so that the compiler sees this
         // path end.
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException. Because of erasure the cast does
      // nothing at run time, so the original Throwable is thrown with its type unchanged.
      throw (T) thrown;
   }
}
