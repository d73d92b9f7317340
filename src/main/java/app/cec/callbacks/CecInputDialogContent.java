/*
 * One function object serves three roles, chosen by key. Key 1 wraps a key-0 instance, built with
 * the same fragment and input type, in AppTheme. Key 0 keeps a submit callback and an action
 * callback tied to the fragment and passes them to simpleInputDialog. Key 2 forwards a dialog
 * result to a suspended caller. The fragment constructor is used for keys 0 and 1, and the
 * continuation constructor always sets key 2.
 */
package app.cec.callbacks;

import androidx.compose.runtime.V_2;

import app.diagno.bridge.ResultDispatchLambda;

import common.SharedStatics;

import composition.ComposableLambdas;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecSimpleInputDialogFragment;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CancellableContinuation;

import lambdas.AlertActionLambda;

/**
 * Keys 0 and 1 are composable content of the simple input dialog; key 2 resumes a waiting
 * continuation once with the (Boolean, List) result.
 */
public final class CecInputDialogContent implements Function2 {

  /**
   * 0 and 1 select the composable bodies; the continuation constructor stores 2, which invoke
   * handles in its default branch.
   */
  public final int key;
  /**
   * Holds the input type string for keys 0 and 1, and the shared Ref.BooleanRef completion flag
   * for key 2.
   */
  public final Serializable param;
  /**
   * Holds the dialog fragment for keys 0 and 1, and the CancellableContinuation for key 2.
   */
  public final Object receiver;

  public CecInputDialogContent(CecSimpleInputDialogFragment fragment, String inputType, int key) {
    this.key = key;
    this.param = inputType;
    this.receiver = fragment;
  }

  @Override
  public final Object invoke(Object composing, Object arg2) {
    switch (key) {
      case 0: {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composing;
        int changed = ((Number) arg2).intValue();
        CecSimpleInputDialogFragment fragment = (CecSimpleInputDialogFragment) this.receiver;
        androidx.compose.runtime.n_2 n;
        if ((changed & 3) == 2 && (n = (androidx.compose.runtime.n_2) composer).x()) {
          n.N();
        } else {
          String inputType = (String) param;
          androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
          composerImpl.S(-874043976);
          boolean fragmentChanged = composerImpl.i(fragment);
          Object remembered = composerImpl.H();
          V_2 empty = androidx.compose.runtime.j.a;
          // A new ResultDispatchLambda is built and stored only when fragmentChanged is true or
          // the stored value is the j.a marker. Otherwise each recomposition reuses the stored
          // instance.
          if (fragmentChanged || remembered == empty) {
            remembered = new ResultDispatchLambda(3, fragment);
            composerImpl.d0(remembered);
          }

          Function1 onSubmit = (Function1) remembered;
          composerImpl.p(false);
          composerImpl.S(-874037360);
          boolean change2 = composerImpl.i(fragment);
          Object rememberedAction = composerImpl.H();
          // Same rule as the submit callback: the AlertActionLambda is rebuilt only when the
          // fragment changed or nothing was stored yet.
          if (change2 || rememberedAction == empty) {
            rememberedAction = new AlertActionLambda(28, fragment);
            composerImpl.d0(rememberedAction);
          }

          Function0 onAction = (Function0) rememberedAction;
          composerImpl.p(false);
          SharedStatics.simpleInputDialog(inputType, onSubmit, onAction, composerImpl, 0);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composing;
        androidx.compose.runtime.n_2 n;
        if ((((Number) arg2).intValue() & 3) == 2
            && (n = (androidx.compose.runtime.n_2) composer).x()) {
          n.N();
        } else {
          String inputType = (String) param;
          // A fresh key-0 instance is passed to rememberLambda with its own fixed key, so the
          // dialog body is drawn inside AppTheme.
          com.bumptech.glide.d_2.AppTheme(
              ComposableLambdas.rememberLambda(-1079172940,
                  new CecInputDialogContent((CecSimpleInputDialogFragment) receiver, inputType, 0),
                  composer),
              composer, 6);
        }
        return Unit.INSTANCE;
      }

      default: {
        CancellableContinuation continuation = (CancellableContinuation) this.receiver;
        Boolean success = (Boolean) composing;
        // A null success value throws NullPointerException here, before the result list is
        // checked.
        success.getClass();
        List list = (List) arg2;
        Intrinsics.checkNotNullParameter(list, "result");
        Ref.BooleanRef completed = (Ref.BooleanRef) param;
        // The shared flag lets the continuation resume only once. For example, if a second result
        // arrives after the first, completed.element is already true and it is dropped. A
        // cancelled continuation is never resumed.
        if (!completed.element && continuation.isActive()) {
          completed.element = true;
          continuation.resumeWith(new Pair(success, list));
        }
        return Unit.INSTANCE;
      }
    }
  }

  public CecInputDialogContent(Ref.BooleanRef completed, CancellableContinuation continuation) {
    this.key = 2;
    this.param = completed;
    this.receiver = continuation;
  }
}
