/*
 * A suspend lambda run on a DataStore MutablePreferences. It applies one captured key and value
 * change to them and then passes them, with the captured editor, to PreferenceEditor.commit.
 * create copies key, value and editor into a fresh instance and stores the received preferences on
 * it. invoke runs invokeSuspend at once, without suspending.
 */
package app.sessionconfig;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class PreferenceEditAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final Object value;
   /**
    * The key is a raw Preferences.Key, so nothing at compile time ties the value's type to the
    * key's type.
    */
   public final Preferences.Key key;
   public final PreferenceEditor editor;

   public PreferenceEditAction(Object value, Preferences.Key key, PreferenceEditor editor, Continuation completion) {
      super(2, completion);
      this.value = value;
      this.key = key;
      this.editor = editor;
   }

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      PreferenceEditAction action = new PreferenceEditAction(this.value, this.key, this.editor, completion);
      action.preferences = preferences;
      return action;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      // The argument must be a MutablePreferences; a read-only Preferences throws
      // ClassCastException here.
      return ((PreferenceEditAction)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the preferences are touched.
      ResultKt.throwOnFailure(result);
      MutablePreferences mutablePrefs = (MutablePreferences)this.preferences;
      Preferences.Key prefKey = this.key;
      Object newValue = this.value;
      if (newValue != null) {
         // getClass throws NullPointerException if no preferences were supplied, before the key
         // check runs.
         mutablePrefs.getClass();
         Intrinsics.checkNotNullParameter(prefKey, "key");
         // Example: with value "x", the key maps to "x" afterwards, replacing any earlier value.
         mutablePrefs.set(prefKey, newValue);
      } else {
         // a null value removes the key
         mutablePrefs.getClass();
         Intrinsics.checkNotNullParameter(prefKey, "key");
         // Removal throws IllegalStateException once the preferences are frozen, and nothing is
         // removed.
         mutablePrefs.remove(prefKey);
      }

      // commit runs after both branches, so a removal is committed the same way as a write.
      PreferenceEditor.commit(this.editor, mutablePrefs);
      return Unit.INSTANCE;
   }
}
