/*
 * Process-wide static settings: a retry flag that starts false and a test type that starts at
 * WithoutSocket. Both are read and written only through the static accessors below. Companion
 * holds a ConstantsHolder instance, and that class has no members.
 */
package in.dortavel.pdd.common;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CommonConstant {
   @NotNull
   public static final ConstantsHolder Companion = new ConstantsHolder();
   @Keep
   private static boolean isCecSupportsRetry = false;
   @Keep
   @NotNull
   private static CommonConstant.TestType testType = CommonConstant.TestType.WithoutSocket;

   public static final CommonConstant.TestType access$getTestType$cp() {
      return testType;
   }

   public static final boolean access$isCecSupportsRetry$cp() {
      return isCecSupportsRetry;
   }

   public static final void access$setCecSupportsRetry$cp(boolean isCecSupportsRetry) {
      CommonConstant.isCecSupportsRetry = isCecSupportsRetry;
   }

   public static final void access$setTestType$cp(CommonConstant.TestType type) {
      testType = type;
   }

   /**
    * Has a single constant, so testType can only be WithoutSocket; getEntries returns entries
    * built once from values().
    */
   @Keep
   public static enum TestType {
      WithoutSocket;

      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

      @NotNull
      public static EnumEntries getEntries() {
         return $ENTRIES;
      }
   }
}
