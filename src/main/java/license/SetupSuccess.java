/*
 * A SetupResult whose data is always true, so every instance equals every other, hashes to
 * Boolean.TRUE's hash and prints as "SetupSuccess(data=true)".
 */
package license;

import in.dortavel.license.SetupResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetupSuccess extends SetupResult {
   @NotNull
   public final Boolean data;

   public SetupSuccess() {
      super(null);

      this.data = true;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity short-circuits to true; otherwise equality rests only on data.
      if (this != other) {
         if (other instanceof SetupSuccess) {
            SetupSuccess otherSuccess = (SetupSuccess)other;
            if (Objects.equals(this.data, otherSuccess.data)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Boolean value = this.data;
      return value != null ? value.hashCode() : 0;
   }

   @NotNull
   @Override
   public String toString() {
      return "SetupSuccess(data=" + this.data + ")";
   }
}
