/*
 * Immutable value of four keyboard settings with equality, hashing and a readable string form.
 * equals and hashCode both use exactly capitalization, autoCorrectEnabled, keyboardType and
 * imeAction, so equal objects hash alike. The single-int constructor fills in fixed values and
 * reads one bit of its mask.
 */
package n0;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardOptions {
    /**
     * 127 & 4 is 4, which is nonzero, so DEFAULT is (-1, null, 0, -1).
     */
    public static final KeyboardOptions DEFAULT = new KeyboardOptions(127);
    public final int capitalization;
    public final Boolean autoCorrectEnabled;
    public final int keyboardType;
    public final int imeAction;

    public KeyboardOptions(int i, Boolean bool, int i2, int i3) {
        this.capitalization = i;
        this.autoCorrectEnabled = bool;
        this.keyboardType = i2;
        this.imeAction = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardOptions)) {
            return false;
        }
        if (this.capitalization != ((KeyboardOptions) obj).capitalization) {
            return false;
        }
        Boolean bool = this.autoCorrectEnabled;
        KeyboardOptions keyboardOptions = (KeyboardOptions) obj;
        Boolean bool2 = keyboardOptions.autoCorrectEnabled;
        // Intrinsics.areEqual counts two null autoCorrectEnabled values as equal and a null
        // against a Boolean as unequal.
        if (!Intrinsics.areEqual(bool, bool2)) {
            return false;
        }
        if (this.keyboardType != keyboardOptions.keyboardType || this.imeAction != keyboardOptions.imeAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int m = Integer.hashCode(this.capitalization) * 31;
        // A null autoCorrectEnabled adds 0 to the hash, which agrees with equals accepting two
        // nulls.
        Boolean bool = this.autoCorrectEnabled;
        return X0.a_2.d(this.imeAction, X0.a_2.d(this.keyboardType, (m + (bool == null ? 0 : bool.hashCode())) * 31, 31), 29791);
    }

    @Override
    public final String toString() {
        String displayName = v1.l_2.a(this.capitalization);
        String displayName2 = v1.m_2.a(this.keyboardType);
        int i = this.imeAction;
        StringBuilder sb = new StringBuilder("KeyboardOptions(capitalization=");
        sb.append(displayName);
        sb.append(", autoCorrectEnabled=");
        sb.append(this.autoCorrectEnabled);
        sb.append(", keyboardType=");
        sb.append(displayName2);
        sb.append(", imeAction=");
        sb.append(v1.j.a(i));
        // The last three entries always print null; no fields back them.
        sb.append(", platformImeOptions=");
        sb.append((Object) null);
        sb.append("showKeyboardOnFocus=");
        sb.append((Object) null);
        sb.append(", hintLocales=");
        sb.append((Object) null);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only bit value 4 of mask is read: when set, keyboardType is 0, and when clear, it is 3.
     * Capitalization and imeAction are always -1 and autoCorrectEnabled is null. Example: mask 127
     * gives 0, mask 3 gives 3.
     */
    public KeyboardOptions(int mask) {
        this(-1, null, (mask & 4) != 0 ? 0 : 3, -1);
    }
}
