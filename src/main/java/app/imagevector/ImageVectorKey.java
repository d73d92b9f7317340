/*
 * Cache key combining an ImageVector with an int of configuration flags; two keys match only when
 * both parts are equal, and the hash mixes both.
 */
package app.imagevector;

import app.graphics.ImageVector;
import app.util.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVectorKey {
   public final ImageVector imageVector;
   public final int configFlags;

   public ImageVectorKey(ImageVector imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageVectorKey)) {
         return false;
      } else {
         ImageVectorKey key = (ImageVectorKey)other;
         // Intrinsics.areEqual accepts a null imageVector on either side before it falls back to
         // equals.
         if (!Intrinsics.areEqual(this.imageVector, key.imageVector)) {
            return false;
         } else {
            return this.configFlags == key.configFlags;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashing requires a non-null imageVector; the result is its hash times 31 plus the flags,
      // so a vector hash of 10 with flags 3 gives 313.
      int hash = this.imageVector.hashCode();
      return Integer.hashCode(this.configFlags) + hash * 31;
   }

   @Override
   public final String toString() {
      return StringHelpers.finishString(new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
   }
}
