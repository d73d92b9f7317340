/*
 * Runs one of 27 small coroutine bodies, chosen by the integer label fixed when the object is
 * built. Each body captures one or two values. The two-value constructor stores them in L$0 and
 * L$1. The one-value constructor stores its value in L$1 and leaves L$0 for the call's first
 * argument, which is a scope, String, Boolean, DiagnoState or ResourceState. Both invoke and
 * create rebuild a fresh instance with the same label and captured values, placing the call
 * argument in L$0 where that label takes one. invokeSuspend then switches on the label and
 * performs the effect: fragment transactions, a dialog, a toast, view and state-flow updates, view
 * model calls, child coroutine launches, starting the NFC test screen or saving a response body.
 */
package app.diagno.actions;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import okhttp3.ResponseBody;

import app.diagno.fragments2.AutomaticGroupFragment;
import app.diagno.fragments2.DiagnoFragment;
import app.diagno.fragments2.EmpCodeDialogFragment;
import app.diagno.fragments2.ManualGroupFragment;

import garvoto.AmzUiState;

import app.ixdatra.ui.IxdaTraFragment;

import app.diagno.timer.ScreenActionHandler;

import app.dalrelia.ConsentFragmentCoroutine;

import app.selvavik.SelvaVikQuesUiState;

import app.support.DispatchRunnable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

import app.support2.MultiTypeHandler;

import holders.ViewModelHolder;

import androidx.activity.result.ActivityResultLauncher;

import listeners.TextListener;

import app.diagnostic.collect.TestBodyViewHolder;

import fb.CecUiState;

import app.stress.ui.StressViewHolder;

import utils.TextCallbackHolder;
import util.FragmentUtilsKt;

import app.diagno.frontvideo.VideoDiagnoseController;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;
import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;
import in.dortavel.diagno.cam.tests.elverel.front.FrontMultiCameraViewModel;
import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;
import in.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel;
import in.dortavel.diagno.cam.tests.video.rear.RearVideoViewModel;
import in.dortavel.diagno.connectivity.ui.test.nfc.NfcActivity;
import in.dortavel.diagno.core.request.PartPerformanceRequest;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.ResourceState;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.diagno.rest.api.BoxSendStatusRequest;
import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;
import in.dortavel.localization.core.LocalizationUtility;
import in.dortavel.prefetcher.CSHPreFetcher;

import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import retrofit2.Response;
import in.dortavel.cec.app.R;

/**
 * Declares arity 2 to the superclass, matching Function2, so every entry point receives a first
 * argument plus a Continuation. Only labels 14 and 17 can produce a result other than Unit; every
 * other body ends by returning Unit.
 */
public final class DiagnoEffectLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the body in invokeSuspend and the rebuild branch in invoke and create. It is final,
     * so an instance only ever runs the one body its label names. Any value above 25 falls to the
     * default branch, which rebuilds with label 26.
     */
    public final int label;
    /**
     * For labels built with two captured values, this holds the first of them. For labels built
     * with one captured value, it holds the per-call argument, assigned right after construction
     * by invoke or create. It stays null until then, so invokeSuspend must not run on an instance
     * built by the one-value constructor alone.
     */
    public Object L$0;
    /**
     * Always holds a captured value. With two captured values it is the second one; with one
     * captured value it is that value. Bodies read it as obj2.
     */
    public final Object L$1;

    /**
     * Used for labels 1–6, 8–12, 14–17, 19 and 20. The first value becomes L$0 and the second
     * becomes L$1. invoke and create keep that order when rebuilding, so each body finds its
     * values where it expects them.
     */
    public DiagnoEffectLambda(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    /**
     * Used for labels 0, 7, 13, 18 and 21–26. L$0 is left unset here; the caller fills it with the
     * argument of the current call before invokeSuspend runs.
     */
    public DiagnoEffectLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.L$1 = obj;
    }

    /**
     * Builds a fresh instance for every call rather than running on this one, so this object's
     * fields are never changed by a call. The new instance then runs its body with Unit as the
     * incoming result. For example, label 7 called with "Saved" yields an instance whose L$1 is
     * the captured Context and whose L$0 is "Saved", which then shows that text as a toast. The
     * body's result is dropped and Unit returned, except for labels 14 and 17.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Snapshots the label and both fields once. For one-value labels, obj4 is ignored because
        // the call argument replaces L$0 in the new instance.
        int i = this.label;
        Object obj3 = this.L$1;
        Object obj4 = this.L$0;
        switch (i) {
            case 0:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // The scope passed to this call becomes L$0, so the body launches its child
                // coroutine into the caller's scope rather than into a stored one.
                DiagnoEffectLambda diagnoEffectLambda = new DiagnoEffectLambda((IxdaTraFragment) obj3, continuation, 0);
                diagnoEffectLambda.L$0 = coroutineScope;
                Unit unit = Unit.INSTANCE;
                Object invokeSuspend = diagnoEffectLambda.invokeSuspend(unit);
                return unit;
            case 1:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                Unit unit2 = Unit.INSTANCE;
                // Captured values are passed in their stored order, first as L$0 and second as
                // L$1. Swapping them would make the casts in invokeSuspend fail with
                // ClassCastException.
                Object invokeSuspend2 = new DiagnoEffectLambda((EmpCodeDialogFragment) obj4, (Fragment) obj3, continuation2, 1).invokeSuspend(unit2);
                return unit2;
            case 2:
                kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                Unit unit3 = Unit.INSTANCE;
                Object invokeSuspend3 = new DiagnoEffectLambda((DiagnoFragment) obj4, (AutomaticGroupFragment) obj3, continuation3, 2).invokeSuspend(unit3);
                return unit3;
            case 3:
                kotlinx.coroutines.CoroutineScope coroutineScope4 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation4 = (Continuation) obj2;
                Unit unit4 = Unit.INSTANCE;
                Object invokeSuspend4 = new DiagnoEffectLambda((DiagnoFragment) obj4, (ManualGroupFragment) obj3, continuation4, 3).invokeSuspend(unit4);
                return unit4;
            case 4:
                kotlinx.coroutines.CoroutineScope coroutineScope5 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation5 = (Continuation) obj2;
                Unit unit5 = Unit.INSTANCE;
                Object invokeSuspend5 = new DiagnoEffectLambda((CecPermissionViewModel) obj4, (String) obj3, continuation5, 4).invokeSuspend(unit5);
                return unit5;
            case 5:
                kotlinx.coroutines.CoroutineScope coroutineScope6 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation6 = (Continuation) obj2;
                Unit unit6 = Unit.INSTANCE;
                Object invokeSuspend6 = new DiagnoEffectLambda((Z_2) obj4, (ActivityResultLauncher) obj3, continuation6, 5).invokeSuspend(unit6);
                return unit6;
            case 6:
                kotlinx.coroutines.CoroutineScope coroutineScope7 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation7 = (Continuation) obj2;
                Unit unit7 = Unit.INSTANCE;
                Object invokeSuspend7 = new DiagnoEffectLambda((CecScanningViewModel) obj4, (String) obj3, continuation7, 6).invokeSuspend(unit7);
                return unit7;
            case 7:
                // Here the first argument is a String message, not a scope. The cast would fail if
                // this label were invoked with a CoroutineScope.
                String str = (String) obj;
                Continuation continuation8 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda2 = new DiagnoEffectLambda((Context) obj3, continuation8, 7);
                diagnoEffectLambda2.L$0 = str;
                Unit unit8 = Unit.INSTANCE;
                Object invokeSuspend8 = diagnoEffectLambda2.invokeSuspend(unit8);
                return unit8;
            case 8:
                kotlinx.coroutines.CoroutineScope coroutineScope8 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation9 = (Continuation) obj2;
                Unit unit9 = Unit.INSTANCE;
                Object invokeSuspend9 = new DiagnoEffectLambda((Function0) obj4, (Z_2) obj3, continuation9, 8).invokeSuspend(unit9);
                return unit9;
            case 9:
                kotlinx.coroutines.CoroutineScope coroutineScope9 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation10 = (Continuation) obj2;
                Unit unit10 = Unit.INSTANCE;
                Object invokeSuspend10 = new DiagnoEffectLambda((Function0) obj4, (f1_2) obj3, continuation10, 9).invokeSuspend(unit10);
                return unit10;
            case 10:
                kotlinx.coroutines.CoroutineScope coroutineScope10 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation11 = (Continuation) obj2;
                Unit unit11 = Unit.INSTANCE;
                Object invokeSuspend11 = new DiagnoEffectLambda((Context) obj4, (QrVerificationViewModel) obj3, continuation11, 10).invokeSuspend(unit11);
                return unit11;
            case 11:
                kotlinx.coroutines.CoroutineScope coroutineScope11 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation12 = (Continuation) obj2;
                Unit unit12 = Unit.INSTANCE;
                Object invokeSuspend12 = new DiagnoEffectLambda((QrVerificationViewModel) obj4, (String) obj3, continuation12, 11).invokeSuspend(unit12);
                return unit12;
            case 12:
                kotlinx.coroutines.CoroutineScope coroutineScope12 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation13 = (Continuation) obj2;
                Unit unit13 = Unit.INSTANCE;
                Object invokeSuspend13 = new DiagnoEffectLambda((TestBodyViewHolder) obj4, (NFCViewModel) obj3, continuation13, 12).invokeSuspend(unit13);
                return unit13;
            case 13:
                // The first argument is a Boolean, which the body compares against TRUE; a null
                // value is carried through unchanged.
                Boolean bool = (Boolean) obj;
                Continuation continuation14 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda3 = new DiagnoEffectLambda((LongDurationViewModel) obj3, continuation14, 13);
                diagnoEffectLambda3.L$0 = bool;
                Unit unit14 = Unit.INSTANCE;
                Object invokeSuspend14 = diagnoEffectLambda3.invokeSuspend(unit14);
                return unit14;
            case 14:
                kotlinx.coroutines.CoroutineScope coroutineScope13 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation15 = (Continuation) obj2;
                // Unlike most labels, this returns the body's own result. The caller therefore
                // receives the boxed value from saveToFile, or null when there was no body or
                // stream.
                return new DiagnoEffectLambda((Response) obj4, (String) obj3, continuation15, 14).invokeSuspend(Unit.INSTANCE);
            case 15:
                kotlinx.coroutines.CoroutineScope coroutineScope14 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation16 = (Continuation) obj2;
                Unit unit15 = Unit.INSTANCE;
                Object invokeSuspend15 = new DiagnoEffectLambda((TextCallbackHolder) obj4, (String) obj3, continuation16, 15).invokeSuspend(unit15);
                return unit15;
            case 16:
                kotlinx.coroutines.CoroutineScope coroutineScope15 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation17 = (Continuation) obj2;
                Unit unit16 = Unit.INSTANCE;
                Object invokeSuspend16 = new DiagnoEffectLambda((ImageView) obj4, (Bitmap) obj3, continuation17, 16).invokeSuspend(unit16);
                return unit16;
            case 17:
                kotlinx.coroutines.CoroutineScope coroutineScope16 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation18 = (Continuation) obj2;
                // Also returns the body's result directly: Unit when a resource id was set, null
                // when it was not.
                return new DiagnoEffectLambda((Integer) obj4, (ImageView) obj3, continuation18, 17).invokeSuspend(Unit.INSTANCE);
            case 18:
                // The DiagnoState argument is stored in L$0, and the body starts the camera only
                // when that state is Resumed.
                DiagnoState diagnoState = (DiagnoState) obj;
                Continuation continuation19 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda4 = new DiagnoEffectLambda((FrontMultiCameraViewModel) obj3, continuation19, 18);
                diagnoEffectLambda4.L$0 = diagnoState;
                Unit unit17 = Unit.INSTANCE;
                Object invokeSuspend17 = diagnoEffectLambda4.invokeSuspend(unit17);
                return unit17;
            case 19:
                kotlinx.coroutines.CoroutineScope coroutineScope17 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation20 = (Continuation) obj2;
                Unit unit18 = Unit.INSTANCE;
                Object invokeSuspend18 = new DiagnoEffectLambda((DiagnoIntegrationViewModel) obj4, (BoxSendStatusRequest) obj3, continuation20, 19).invokeSuspend(unit18);
                return unit18;
            case 20:
                kotlinx.coroutines.CoroutineScope coroutineScope18 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation21 = (Continuation) obj2;
                Unit unit19 = Unit.INSTANCE;
                Object invokeSuspend19 = new DiagnoEffectLambda((DiagnoIntegrationViewModel) obj4, (PartPerformanceRequest) obj3, continuation21, 20).invokeSuspend(unit19);
                return unit19;
            case 21:
                kotlinx.coroutines.CoroutineScope coroutineScope19 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation22 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda5 = new DiagnoEffectLambda((CshJarvisAgentConsentFragment) obj3, continuation22, 21);
                diagnoEffectLambda5.L$0 = coroutineScope19;
                Unit unit20 = Unit.INSTANCE;
                Object invokeSuspend20 = diagnoEffectLambda5.invokeSuspend(unit20);
                return unit20;
            case 22:
                // The ResourceState argument goes into L$0; the body decides whether to dismiss
                // the dialog and cancel jobs from it.
                ResourceState resourceState = (ResourceState) obj;
                Continuation continuation23 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda6 = new DiagnoEffectLambda((StressViewHolder) obj3, continuation23, 22);
                diagnoEffectLambda6.L$0 = resourceState;
                Unit unit21 = Unit.INSTANCE;
                Object invokeSuspend21 = diagnoEffectLambda6.invokeSuspend(unit21);
                return unit21;
            case 23:
                String str2 = (String) obj;
                Continuation continuation24 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda7 = new DiagnoEffectLambda((VideoDiagnoseController) obj3, continuation24, 23);
                diagnoEffectLambda7.L$0 = str2;
                Unit unit22 = Unit.INSTANCE;
                Object invokeSuspend22 = diagnoEffectLambda7.invokeSuspend(unit22);
                return unit22;
            case 24:
                DiagnoState diagnoState2 = (DiagnoState) obj;
                Continuation continuation25 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda8 = new DiagnoEffectLambda((FrontVideoViewModel) obj3, continuation25, 24);
                diagnoEffectLambda8.L$0 = diagnoState2;
                Unit unit23 = Unit.INSTANCE;
                Object invokeSuspend23 = diagnoEffectLambda8.invokeSuspend(unit23);
                return unit23;
            case 25:
                String str3 = (String) obj;
                Continuation continuation26 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda9 = new DiagnoEffectLambda((VideoDiagnoseController) obj3, continuation26, 25);
                diagnoEffectLambda9.L$0 = str3;
                Unit unit24 = Unit.INSTANCE;
                Object invokeSuspend24 = diagnoEffectLambda9.invokeSuspend(unit24);
                return unit24;
            // Catches label 26 and any label outside 0–25, always rebuilding with 26. An
            // out-of-range label therefore behaves as the rear-video body.
            default:
                DiagnoState diagnoState3 = (DiagnoState) obj;
                Continuation continuation27 = (Continuation) obj2;
                DiagnoEffectLambda diagnoEffectLambda10 = new DiagnoEffectLambda((RearVideoViewModel) obj3, continuation27, 26);
                diagnoEffectLambda10.L$0 = diagnoState3;
                Unit unit25 = Unit.INSTANCE;
                Object invokeSuspend25 = diagnoEffectLambda10.invokeSuspend(unit25);
                return unit25;
        }
    }

    /**
     * Mirrors invoke's mapping but only returns the new instance bound to the given continuation,
     * without running it. obj is stored in L$0 only for the one-value labels. For two-value labels
     * it is ignored, and both captured values are copied as they stand.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.label;
        Object obj2 = this.L$1;
        Object obj3 = this.L$0;
        // Must stay in step with invoke and invokeSuspend. A label added to one switch but not the
        // others reaches the default branch and becomes label 26.
        switch (i) {
            case 0:
                DiagnoEffectLambda diagnoEffectLambda = new DiagnoEffectLambda((IxdaTraFragment) obj2, continuation, 0);
                diagnoEffectLambda.L$0 = obj;
                return diagnoEffectLambda;
            case 1:
                return new DiagnoEffectLambda((EmpCodeDialogFragment) obj3, (Fragment) obj2, continuation, 1);
            case 2:
                return new DiagnoEffectLambda((DiagnoFragment) obj3, (AutomaticGroupFragment) obj2, continuation, 2);
            case 3:
                return new DiagnoEffectLambda((DiagnoFragment) obj3, (ManualGroupFragment) obj2, continuation, 3);
            case 4:
                return new DiagnoEffectLambda((CecPermissionViewModel) obj3, (String) obj2, continuation, 4);
            case 5:
                return new DiagnoEffectLambda((Z_2) obj3, (ActivityResultLauncher) obj2, continuation, 5);
            case 6:
                return new DiagnoEffectLambda((CecScanningViewModel) obj3, (String) obj2, continuation, 6);
            case 7:
                DiagnoEffectLambda diagnoEffectLambda2 = new DiagnoEffectLambda((Context) obj2, continuation, 7);
                diagnoEffectLambda2.L$0 = obj;
                return diagnoEffectLambda2;
            case 8:
                return new DiagnoEffectLambda((Function0) obj3, (Z_2) obj2, continuation, 8);
            case 9:
                return new DiagnoEffectLambda((Function0) obj3, (f1_2) obj2, continuation, 9);
            case 10:
                return new DiagnoEffectLambda((Context) obj3, (QrVerificationViewModel) obj2, continuation, 10);
            case 11:
                return new DiagnoEffectLambda((QrVerificationViewModel) obj3, (String) obj2, continuation, 11);
            case 12:
                return new DiagnoEffectLambda((TestBodyViewHolder) obj3, (NFCViewModel) obj2, continuation, 12);
            case 13:
                DiagnoEffectLambda diagnoEffectLambda3 = new DiagnoEffectLambda((LongDurationViewModel) obj2, continuation, 13);
                diagnoEffectLambda3.L$0 = obj;
                return diagnoEffectLambda3;
            case 14:
                return new DiagnoEffectLambda((Response) obj3, (String) obj2, continuation, 14);
            case 15:
                return new DiagnoEffectLambda((TextCallbackHolder) obj3, (String) obj2, continuation, 15);
            case 16:
                return new DiagnoEffectLambda((ImageView) obj3, (Bitmap) obj2, continuation, 16);
            case 17:
                return new DiagnoEffectLambda((Integer) obj3, (ImageView) obj2, continuation, 17);
            case 18:
                DiagnoEffectLambda diagnoEffectLambda4 = new DiagnoEffectLambda((FrontMultiCameraViewModel) obj2, continuation, 18);
                diagnoEffectLambda4.L$0 = obj;
                return diagnoEffectLambda4;
            case 19:
                return new DiagnoEffectLambda((DiagnoIntegrationViewModel) obj3, (BoxSendStatusRequest) obj2, continuation, 19);
            case 20:
                return new DiagnoEffectLambda((DiagnoIntegrationViewModel) obj3, (PartPerformanceRequest) obj2, continuation, 20);
            case 21:
                DiagnoEffectLambda diagnoEffectLambda5 = new DiagnoEffectLambda((CshJarvisAgentConsentFragment) obj2, continuation, 21);
                diagnoEffectLambda5.L$0 = obj;
                return diagnoEffectLambda5;
            case 22:
                DiagnoEffectLambda diagnoEffectLambda6 = new DiagnoEffectLambda((StressViewHolder) obj2, continuation, 22);
                diagnoEffectLambda6.L$0 = obj;
                return diagnoEffectLambda6;
            case 23:
                DiagnoEffectLambda diagnoEffectLambda7 = new DiagnoEffectLambda((VideoDiagnoseController) obj2, continuation, 23);
                diagnoEffectLambda7.L$0 = obj;
                return diagnoEffectLambda7;
            case 24:
                DiagnoEffectLambda diagnoEffectLambda8 = new DiagnoEffectLambda((FrontVideoViewModel) obj2, continuation, 24);
                diagnoEffectLambda8.L$0 = obj;
                return diagnoEffectLambda8;
            case 25:
                DiagnoEffectLambda diagnoEffectLambda9 = new DiagnoEffectLambda((VideoDiagnoseController) obj2, continuation, 25);
                diagnoEffectLambda9.L$0 = obj;
                return diagnoEffectLambda9;
            default:
                DiagnoEffectLambda diagnoEffectLambda10 = new DiagnoEffectLambda((RearVideoViewModel) obj2, continuation, 26);
                diagnoEffectLambda10.L$0 = obj;
                return diagnoEffectLambda10;
        }
    }

    /**
     * obj is the incoming result. Each body passes it to E.p_2.O before doing its work, then reads
     * L$0 and L$1 with the casts its label implies. There are no suspension points here: every
     * call returns normally before the body returns.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.L$1;
        Object result = null;
        switch (this.label) {
            case 0: {
                E.p_2.O(obj);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                IxdaTraFragment ixdaTraFragment = (IxdaTraFragment) obj2;
                // Launches a child coroutine with an empty extra context and default start, so it
                // uses the scope's own dispatcher and job. This body returns at once, without
                // waiting for the child to finish.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoLaunchLambda(ixdaTraFragment, null, 0));
                return unit;
            }
            case 1: {
                // requireActivity throws IllegalStateException if the fragment in L$1 is not
                // attached. The dialog is shown on the activity's support fragment manager under a
                // fixed tag, so it can later be found by that tag.
                E.p_2.O(obj);
                ((EmpCodeDialogFragment) this.L$0)
                        .show(((Fragment) obj2).requireActivity().getSupportFragmentManager(), "CshEmployeeCodeFragment");
                return unit;
            }
            case 2: {
                E.p_2.O(obj);
                // Uses the child fragment manager of the DiagnoFragment, so the replacement lives
                // inside that fragment's own view hierarchy.
                FragmentManager childFragmentManager = ((DiagnoFragment) this.L$0).getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = FragmentUtilsKt.newTransaction(childFragmentManager, childFragmentManager);
                // replace removes whatever fragment currently sits in the auto container. The tag
                // allows findFragmentByTag to locate the new fragment later.
                transaction.replace(R.id.auto_diagno_container, (AutomaticGroupFragment) obj2, "AutomaticGroupFragment");
                // commit only schedules the transaction to run on the main thread later. As with
                // any commit, it throws IllegalStateException if the manager has already saved its
                // state.
                transaction.commit();
                return unit;
            }
            case 3: {
                E.p_2.O(obj);
                FragmentManager childFragmentManager = ((DiagnoFragment) this.L$0).getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = FragmentUtilsKt.newTransaction(childFragmentManager, childFragmentManager);
                // Targets diagno_container, not the auto container used by label 2.
                transaction.replace(R.id.diagno_container, (ManualGroupFragment) obj2, "ManualGroupFragment");
                // Unlike label 2, this path does not call commit(); it commits now, so a change to
                // one path does not carry over to the other.
                transaction.commitNow();
                return unit;
            }
            case 4: {
                // The captured String is passed unchanged to updateSimStatus on the permission
                // view model held in L$0.
                E.p_2.O(obj);
                ((CecPermissionViewModel) this.L$0).updateSimStatus((String) obj2);
                return unit;
            }
            case 5: {
                // Calls setValue on the L$0 object with the captured activity result launcher.
                E.p_2.O(obj);
                ((Z_2) this.L$0).setValue((ActivityResultLauncher) obj2);
                return unit;
            }
            case 6: {
                E.p_2.O(obj);
                // The application context comes from the view model's Application. checkNotNull
                // throws a NullPointerException if that context is null.
                AndroidViewModel viewModel = (CecScanningViewModel) this.L$0;
                Context applicationContext = viewModel.getApplication().getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNull(applicationContext);
                // The main executor posts work to the main thread. The key fetch therefore runs
                // after this body has returned, not inline.
                Executor taskExecutor = ContextCompat.getMainExecutor(applicationContext);
                // The captured code is copied to a local variable so the posted lambda can use it
                // after this body has finished.
                String code = (String) obj2;
                taskExecutor.execute(() -> ((CecScanningViewModel) viewModel).fetchLegoKey(code));
                return unit;
            }
            case 7: {
                E.p_2.O(obj);
                String message = (String) this.L$0;
                // The context is in L$1 and the message in L$0. A duration of 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText((Context) obj2, message, 0).show();
                return unit;
            }
            case 8: {
                E.p_2.O(obj);
                // dismissScreen is read when the task runs, not when it was created. A state
                // change in between decides whether the callback fires.
                if (((SelvaVikQuesUiState) ((Z_2) obj2).getValue()).dismissScreen) {
                    ((Function0) this.L$0).invoke();
                }
                return unit;
            }
            case 9: {
                E.p_2.O(obj);
                // The value read from the L$1 object is cast to its UI state type. The captured
                // Function0 runs only when isSuccess is true, and otherwise nothing happens.
                if (((AmzUiState) ((f1_2) obj2).getValue()).isSuccess()) {
                    ((Function0) this.L$0).invoke();
                }
                return unit;
            }
            case 10: {
                E.p_2.O(obj);
                Activity activity = null;
                Context current;
                // The original context is kept in context while current walks the chain.
                // setupOtpObserver always receives the original context, not the unwrapped
                // activity.
                Context context = current = (Context) this.L$0;
                // Walk the wrapper chain to find the hosting activity, if any.
                for (; current instanceof ContextWrapper; current = ((ContextWrapper) current).getBaseContext()) {
                    // Stops at the first Activity found. For example, a ContextThemeWrapper around
                    // an Activity finds the Activity on the second step. If the chain reaches a
                    // non-wrapper context first, activity stays null.
                    if (current instanceof Activity) {
                        activity = (Activity) current;
                        break;
                    }
                }
                // When no activity is found, the delayed dispatch is skipped, but the OTP observer
                // is still set up.
                if (activity != null) {
                    ViewModelHolder viewModelHolder = new ViewModelHolder(activity);
                    Looper mainLooper = Looper.getMainLooper();
                    // The runnable runs on the main looper 200 ms later, after setupOtpObserver
                    // below has already been called.
                    new Handler(mainLooper).postDelayed(new DispatchRunnable(28, viewModelHolder), 200L);
                }
                ((QrVerificationViewModel) obj2).setupOtpObserver(context);
                return unit;
            }
            case 11: {
                E.p_2.O(obj);
                QrVerificationViewModel viewModel = (QrVerificationViewModel) this.L$0;
                // Encodes the captured string into a bitmap using the view model held in L$0.
                Bitmap bitmap = viewModel.textToImageEncode((String) obj2);
                MutableStateFlow uiState = viewModel._uiState;
                // Only the bitmap argument comes from this task. Every other argument is left to
                // copy together with the trailing int.
                CecUiState newState = CecUiState.copy((CecUiState) ((MutableStateFlow) viewModel._uiState).getValue(), false, bitmap, false, false, false,
                        null, null, null, null, null, null, null, false, 65519);
                MutableStateFlow stateFlow = (MutableStateFlow) uiState;
                // Publishes the copied state to collectors of the state flow. A StateFlow does not
                // emit a value equal to the current one.
                stateFlow.setValue(newState);
                return unit;
            }
            case 12: {
                // Two NFCViewModel instances are used here. The captured one supplies the manager,
                // the adapter and the enable-requested flag. The one taken from handler.second is
                // marked started and supplies the duration and the message.
                NFCViewModel model = (NFCViewModel) obj2;
                E.p_2.O(obj);
                // The view holder's controller is cast to MultiTypeHandler. If it is null, the
                // whole body does nothing.
                MultiTypeHandler handler = (MultiTypeHandler) ((TestBodyViewHolder) this.L$0).controller;
                if (handler != null) {
                    NfcManager nfcManager = model.getNFCManager();
                    NfcAdapter nfcAdapter = model.getNFCAdapter();
                    boolean nfcEnableRequested = model.isNFCEnableRequested();
                    NFCViewModel viewModel = (NFCViewModel) handler.second;
                    // Both the NFC manager and the adapter must be present. If either is null,
                    // neither the settings screen nor the test screen is opened.
                    if (nfcManager != null && nfcAdapter != null) {
                        // When the adapter is disabled, the settings screen opens only if no
                        // enable request has been made yet. Once one has been made, this body does
                        // nothing instead of reopening settings.
                        if (!nfcAdapter.isEnabled()) {
                            if (!nfcEnableRequested) {
                                model.openNFCSetting();
                            }
                        } else {
                            viewModel.setStarted(true);
                            // handler.first is cast to FragmentActivity. It serves as the intent's
                            // source, the resource provider and the launch host.
                            FragmentActivity hostActivity = (FragmentActivity) handler.first;
                            Intent intent = new Intent(hostActivity, NfcActivity.class);
                            // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the test screen opens
                            // without a transition.
                            intent.addFlags(65536);
                            intent.putExtra("testDuration", viewModel.getTestDurationInMillis());
                            String fullScreenMsg = viewModel.getFullScreenMsg();
                            // A null message from the view model falls back to the localized
                            // full_screen_msg string, resolved through the host activity's
                            // resources.
                            if (fullScreenMsg == null) {
                                LocalizationUtility utility = LocalizationUtility.INSTANCE;
                                Resources resources = hostActivity.getResources();
                                fullScreenMsg = utility.getLocalizedResources(hostActivity, resources).getString(R.string.full_screen_msg);
                            }
                            intent.putExtra("fullScreenMsg", fullScreenMsg);
                            // The intent is launched through IntentResolver together with a
                            // ScreenActionHandler built from the same handler and view model.
                            IntentResolver.INSTANCE.launchIntent(hostActivity, intent, new ScreenActionHandler(7, handler, viewModel));
                        }
                    }
                }
                return unit;
            }
            case 13: {
                LongDurationViewModel model = (LongDurationViewModel) obj2;
                E.p_2.O(obj);
                // Only Boolean.TRUE leads to onWifiOff. False and null both take the resume path.
                // For example, null fails areEqual with TRUE, so onResume receives Resumed.
                if (!kotlin.jvm.internal.Intrinsics.areEqual((Boolean) this.L$0, Boolean.TRUE)) {
                    model.onResume(DiagnoState.Resumed.INSTANCE, new DiagnoCallback(17));
                } else {
                    model.onWifiOff();
                }
                return unit;
            }
            case 14: {
                E.p_2.O(obj);
                // Retrofit's body() is null for an unsuccessful response. In that case nothing is
                // saved and null is returned.
                ResponseBody body = (ResponseBody) ((Response) this.L$0).body();
                if (body != null) {
                    InputStream stream = body.byteStream();
                    if (stream != null) {
                        // The stream is passed to saveToFile along with the captured string.
                        // Whatever long it returns is boxed and returned as this body's result.
                        long size = CSHPreFetcher.INSTANCE.saveToFile(stream, (String) obj2);
                        result = Long.valueOf(size);
                    }
                }
                return result;
            }
            case 15: {
                // The holder's callback is cast to TextListener, and onText receives the captured
                // string.
                E.p_2.O(obj);
                ((TextListener) ((TextCallbackHolder) this.L$0).callback).onText((String) obj2);
                return unit;
            }
            case 16: {
                // Sets the captured bitmap from L$1 on the ImageView held in L$0.
                E.p_2.O(obj);
                ((ImageView) this.L$0).setImageBitmap((Bitmap) obj2);
                return unit;
            }
            case 17: {
                E.p_2.O(obj);
                // A null resource id leaves the ImageView unchanged and makes the body return null
                // instead of Unit.
                Number resourceId = (Integer) this.L$0;
                if (resourceId != null) {
                    ((ImageView) obj2).setImageResource(resourceId.intValue());
                    result = unit;
                }
                return result;
            }
            case 18: {
                E.p_2.O(obj);
                // Only DiagnoState.Resumed starts the camera. Any other state, or null, leaves the
                // view model untouched.
                if (kotlin.jvm.internal.Intrinsics.areEqual((DiagnoState) this.L$0, DiagnoState.Resumed.INSTANCE)) {
                    ((FrontMultiCameraViewModel) obj2).initiateCamera();
                }
                return unit;
            }
            case 19: {
                E.p_2.O(obj);
                DiagnoIntegrationViewModel viewModel = (DiagnoIntegrationViewModel) this.L$0;
                // saveQuoteApi runs on whatever thread runs this body, and its return value is
                // stored through setBoxSaveResponse.
                viewModel.setBoxSaveResponse(viewModel.saveQuoteApi((BoxSendStatusRequest) obj2));
                return unit;
            }
            case 20: {
                E.p_2.O(obj);
                DiagnoIntegrationViewModel viewModel = (DiagnoIntegrationViewModel) this.L$0;
                // Works like label 19. The part performance result goes through
                // runPartPerformanceApi and is stored with setPartPerformanceResponse.
                viewModel.setPartPerformanceResponse(viewModel.runPartPerformanceApi((PartPerformanceRequest) obj2));
                return unit;
            }
            case 21: {
                E.p_2.O(obj);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                CshJarvisAgentConsentFragment fragment = (CshJarvisAgentConsentFragment) obj2;
                // Launches into the scope passed to this call, the same way label 0 does, using a
                // ConsentFragmentCoroutine built from the consent fragment held in L$1.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentFragmentCoroutine(fragment, 3));
                return unit;
            }
            case 22: {
                StressViewHolder stressViewHolder = (StressViewHolder) obj2;
                E.p_2.O(obj);
                ResourceState state = (ResourceState) this.L$0;
                // Any state except NONE dismisses the popup dialog if one exists. For example,
                // DESTROY passes both this check and the next, so the dialog is dismissed and all
                // three jobs are cancelled.
                if (state != ResourceState.NONE) {
                    int index = StressViewHolder.DEFAULT_INDEX;
                    try {
                        DialogFragment popupDialog = stressViewHolder.popupDialog;
                        if (popupDialog != null) {
                            popupDialog.dismiss();
                        }
                    } catch (Throwable ignored) {
                        // Failures while dismissing the dialog are ignored.
                    }
                }
                // Only DESTROY cancels the temperature, dialog and CPU jobs. Each job is skipped
                // if it is null, and a null cause means a plain cancellation.
                if (state == ResourceState.DESTROY) {
                    kotlinx.coroutines.Job temperatureJob = stressViewHolder.temperatureJob;
                    if (temperatureJob != null) {
                        temperatureJob.cancel(null);
                    }
                    kotlinx.coroutines.Job dialogJob = stressViewHolder.dialogJob;
                    if (dialogJob != null) {
                        dialogJob.cancel(null);
                    }
                    kotlinx.coroutines.Job cpuJob = stressViewHolder.cpuJob;
                    if (cpuJob != null) {
                        cpuJob.cancel(null);
                    }
                }
                return unit;
            }
            case 23: {
                E.p_2.O(obj);
                // Shows the status string from L$0 in the controller's status view. If the view is
                // null, the text is dropped.
                String status = (String) this.L$0;
                TextView statusView = ((VideoDiagnoseController) obj2).statusView;
                if (statusView != null) {
                    statusView.setText(status);
                }
                return unit;
            }
            case 24: {
                // Unlike label 18, this also marks the model started before starting the camera,
                // and only when the state is Resumed.
                VideoCameraViewModel model = (FrontVideoViewModel) obj2;
                E.p_2.O(obj);
                if (kotlin.jvm.internal.Intrinsics.areEqual((DiagnoState) this.L$0, DiagnoState.Resumed.INSTANCE)) {
                    model.setStarted(true);
                    model.initiateCamera();
                }
                return unit;
            }
            case 25: {
                E.p_2.O(obj);
                // Same body as label 23. A change made to one of these labels does not carry over
                // to the other.
                String status = (String) this.L$0;
                TextView statusView = ((VideoDiagnoseController) obj2).statusView;
                if (statusView != null) {
                    statusView.setText(status);
                }
                return unit;
            }
            default: {
                // Reached by label 26 and by any label outside 0–25. It repeats label 24's logic
                // for the rear video view model.
                VideoCameraViewModel model = (RearVideoViewModel) obj2;
                E.p_2.O(obj);
                if (kotlin.jvm.internal.Intrinsics.areEqual((DiagnoState) this.L$0, DiagnoState.Resumed.INSTANCE)) {
                    model.setStarted(true);
                    model.initiateCamera();
                }
                return unit;
            }
        }
    }
}
