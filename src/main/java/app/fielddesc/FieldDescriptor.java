/*
 * Value type pairing a name with a property map; equality, hashing and text all cover both parts,
 * and of builds one with an empty map.
 */
package app.fielddesc;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   /**
    * The map is held exactly as given, so a caller who changes it afterwards also changes equality
    * and the hash.
    */
   public final Map properties;

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor descriptor = (FieldDescriptor)other;
         return this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties);
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.name.hashCode();
      // Name hash times 31 plus the map hash, built from the same two fields that equals compares.
      return this.properties.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
      builder.append(this.name);
      builder.append(", properties=");
      // Only the map's values are printed, so its keys never appear in the text.
      builder.append(this.properties.values());
      builder.append("}");
      return builder.toString();
   }

   public FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }
}
