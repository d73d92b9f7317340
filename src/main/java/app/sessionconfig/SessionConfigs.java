/*
 * An immutable holder for five optional session settings, with value equality. equals compares the
 * fields in declaration order with null-aware equality. hashCode combines the field hashes with 31
 * as the multiplier, counting null as 0, so configs that are equal hash alike. toString lists all
 * five fields.
 */
package app.sessionconfig;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
   /**
    * Every field is boxed, so any of them may be null. Two nulls compare as equal.
    */
   public final Boolean sessionEnabled;
   public final Double sessionSamplingRate;
   public final Integer sessionRestartTimeout;
   public final Integer cacheDuration;
   public final Long cacheUpdatedTime;

   public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
      this.sessionEnabled = sessionEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionRestartTimeout = sessionRestartTimeout;
      this.cacheDuration = cacheDuration;
      this.cacheUpdatedTime = cacheUpdatedTime;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionConfigs)) {
         return false;
      } else {
         SessionConfigs configs = (SessionConfigs)other;
         if (!Intrinsics.areEqual(this.sessionEnabled, configs.sessionEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionSamplingRate, configs.sessionSamplingRate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionRestartTimeout, configs.sessionRestartTimeout)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cacheDuration, configs.cacheDuration)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cacheUpdatedTime, configs.cacheUpdatedTime);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starting at 0 lets a null cacheUpdatedTime contribute nothing without an else branch.
      int updatedHash = 0;
      Boolean enabled = this.sessionEnabled;
      int enabledHash;
      if (enabled == null) {
         enabledHash = 0;
      } else {
         enabledHash = enabled.hashCode();
      }

      Double rate = this.sessionSamplingRate;
      int rateHash;
      if (rate == null) {
         rateHash = 0;
      } else {
         rateHash = rate.hashCode();
      }

      Integer boxedInt = this.sessionRestartTimeout;
      int timeoutHash;
      if (boxedInt == null) {
         timeoutHash = 0;
      } else {
         timeoutHash = boxedInt.hashCode();
      }

      // The local variable is reused for the second Integer field.
      boxedInt = this.cacheDuration;
      int durationHash;
      if (boxedInt == null) {
         durationHash = 0;
      } else {
         durationHash = boxedInt.hashCode();
      }

      Long updated = this.cacheUpdatedTime;
      if (updated != null) {
         updatedHash = updated.hashCode();
      }

      // Example: sessionEnabled=true (hash 1231) with the other fields null gives 1231*31^4 =
      // 1136854351. Larger sums wrap around in int arithmetic.
      return (((enabledHash * 31 + rateHash) * 31 + timeoutHash) * 31 + durationHash) * 31 + updatedHash;
   }

   @Override
   public final String toString() {
      // Null fields print as "null".
      return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
   }
}
