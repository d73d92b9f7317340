/*
 * Value holder for the label of one radio option. Equality and hash depend only on text, and
 * toString always reports the selection flag as false.
 */
package app.soak.ui;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RadioOption {
    public final String text;

    public RadioOption(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioOption)) {
            return false;
        }
        RadioOption radioOption = (RadioOption) obj;
        if (!Intrinsics.areEqual(this.text, radioOption.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is text.hashCode() times 31 plus the constant Boolean.hashCode(false), 1237, so
        // equal texts always give equal hashes.
        return Boolean.hashCode(false) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ParcelListHelper.concat("RadioOption(text=", this.text, ", isSelected=false)");
    }
}
