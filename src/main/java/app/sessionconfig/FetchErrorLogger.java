/*
 * A suspend lambda that logs an error under the tag "SessionConfigFetcher" with the received
 * message and finishes with Unit without suspending. create copies the argument into errorMessage
 * on a fresh instance, and invoke builds that instance and runs invokeSuspend on it directly.
 */
package app.sessionconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class FetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object errorMessage;

   public FetchErrorLogger(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      FetchErrorLogger logger = new FetchErrorLogger(2, completion);
      logger.errorMessage = value;
      return logger;
   }

   @Override
   public final Object invoke(Object message, Object completion) {
      // The message is cast to String, so a non-String argument throws ClassCastException before
      // anything is logged.
      return ((FetchErrorLogger)this.create((String)message, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so nothing is logged in that case.
      ResultKt.throwOnFailure(result);
      // A null message is concatenated as the text "null".
      Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String)this.errorMessage);
      return Unit.INSTANCE;
   }
}
