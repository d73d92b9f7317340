/*
 * Wraps one SharedPreferences file, opened with mode 0 (private) and named "PREFERENCES_SDK"
 * unless another name is passed. The only write stores the capture-completed flag under the key
 * held in KEY_CAPTURE_PROCESS_COMPLETED.
 */
package in.dortavel.pdd.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

public final class PreferenceUtils {
   @Keep
   @NotNull
   public static final String KEY_CAPTURE_PROCESS_COMPLETED = "key_capture_process_completed";
   public final SharedPreferences preferences;

   static {
      new PreferenceUtils.Companion((DefaultConstructorMarker)null);
   }

   public PreferenceUtils(Context context) {
      this(context, "PREFERENCES_SDK");
   }

   public PreferenceUtils(Context context, String name) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
      this.preferences = sharedPreferences;
   }

   /**
    * commit writes synchronously before returning, unlike apply; its boolean success result is not
    * checked here.
    */
   public final void setCaptureProcessCompleted(boolean completed) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putBoolean("key_capture_process_completed", completed);
      editor.commit();
   }

   @Keep
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
