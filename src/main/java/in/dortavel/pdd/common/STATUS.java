/*
 * Connection and capture states, each paired with the string form that incoming status text is
 * compared against. The Companion's isOtherStatus reports whether a string matches the current
 * string of one of the five OTHER_GROUP_ constants.
 */
package in.dortavel.pdd.common;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum STATUS {
   CONNECTED("connected"),
   RETRY("retry"),
   CAPTURED("captured"),
   GROUP_CAPTURE_COMPLETED("groupCaptureCompleted"),
   CAPTURE_PROCESS_COMPLETED("captureProcessCompleted"),
   DISCONNECTED("disconnected"),
   NONE("none"),
   OTHER_GROUP_INSTRUCTIONS("otherGroupInstructions"),
   OTHER_GROUP_IMAGE_CAPTURED("otherGroupImageCaptured"),
   OTHER_GROUP_COMPLETED("otherGroupCompleted"),
   OTHER_GROUP_IMAGE_RETRY("otherGroupImageRetry"),
   OTHER_GROUP_RETRY("otherGroupRetry");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   public static final STATUS.Companion Companion = new STATUS.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   /**
    * Mutable: setValue changes the string for that constant everywhere in the process, and
    * isOtherStatus compares against whatever the value is at the time of the call.
    */
   @NotNull
   private String value;

   private STATUS(String value) {
      this.value = value;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   public final void setValue(@NotNull String value) {
      this.value = value;
   }

   @Keep
   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Uses an exact, case-sensitive match. "otherGroupRetry" gives true, while "retry" or
       * "OtherGroupRetry" gives false. null gives false because Intrinsics.areEqual treats null as
       * unequal to a non-null string.
       */
      @Keep
      public final boolean isOtherStatus(@Nullable String status) {
         boolean result;
         if (!Intrinsics.areEqual(status, STATUS.OTHER_GROUP_RETRY.getValue()) && !Intrinsics.areEqual(status, STATUS.OTHER_GROUP_COMPLETED.getValue()) && !Intrinsics.areEqual(status, STATUS.OTHER_GROUP_INSTRUCTIONS.getValue()) && !Intrinsics.areEqual(status, STATUS.OTHER_GROUP_IMAGE_CAPTURED.getValue()) && !Intrinsics.areEqual(status, STATUS.OTHER_GROUP_IMAGE_RETRY.getValue())) {
            result = false;
         } else {
            result = true;
         }

         return result;
      }
   }
}
