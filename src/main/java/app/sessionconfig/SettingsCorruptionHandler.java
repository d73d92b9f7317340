/*
 * Turns a settings DataStore CorruptionException into a warning log and replacement preferences.
 * The process name is found by API level. Level 33 and above uses Process.myProcessName. Levels 28
 * to 32 try Application.getProcessName and then ProcessUtils.getMyProcessName. Older levels use
 * ProcessUtils only. An empty name is used when these lookups return null.
 */
package app.sessionconfig;

import android.app.Application;
import android.os.Build.VERSION;
import android.os.Process;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;

import com.google.android.gms.common.util.ProcessUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

/**
 * Corruption handler for the settings DataStore. It logs a warning that names the current process
 * and returns new empty preferences, frozen (startFrozen true).
 */
public final class SettingsCorruptionHandler extends Lambda implements Function1 {
   /**
    * One shared instance with arity 1 serves every call.
    */
   public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

   public SettingsCorruptionHandler(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      CorruptionException exception = (CorruptionException)value;
      // A null exception throws before anything is logged.
      Intrinsics.checkNotNullParameter(exception, "ex");
      StringBuilder message = new StringBuilder("CorruptionException in settings DataStore in ");
      String processName;
      if (VERSION.SDK_INT >= 33) {
         processName = Process.myProcessName();
         Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
      } else if (VERSION.SDK_INT >= 28) {
         String applicationProcess = Application.getProcessName();
         processName = applicationProcess;
         // Example: on API 30, with both lookups null, the message reads "CorruptionException in
         // settings DataStore in ."
         if (applicationProcess == null) {
            processName = ProcessUtils.getMyProcessName();
            if (processName == null) {
               processName = "";
            }
         }
      } else {
         processName = ProcessUtils.getMyProcessName();
         if (processName == null) {
            processName = "";
         }
      }

      StringBuilder fullMessage = message.append(processName).append('.');
      // The exception is passed as the throwable, so its stack trace goes into the log.
      Log.w("SessionsSettings", fullMessage.toString(), (Throwable)exception);
      // A new LinkedHashMap is made on each call, so no two corruptions share a preferences map.
      return new MutablePreferences(new LinkedHashMap(), true);
   }
}
