/*
 * Key pairing a Resources.Theme with an int resource id; equality and hash cover both, so the same
 * id under two themes gives two distinct keys.
 */
package app.imagevector;

import app.util.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

public final class ThemeResourceKey {
   public final int id;
   public final Resources.Theme theme;

   public ThemeResourceKey(Resources.Theme theme, int id) {
      this.theme = theme;
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeResourceKey)) {
         return false;
      } else {
         ThemeResourceKey key = (ThemeResourceKey)other;
         // Themes are compared through Intrinsics.areEqual, which allows null, while hashCode
         // calls theme.hashCode and so needs a non-null theme.
         if (!Intrinsics.areEqual(this.theme, key.theme)) {
            return false;
         } else {
            return this.id == key.id;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.theme.hashCode();
      return Integer.hashCode(this.id) + hash * 31;
   }

   @Override
   public final String toString() {
      return StringHelpers.finishString(new StringBuilder("Key(theme=").append(this.theme).append(", id="), this.id, ')');
   }
}
