/*
 * Holds a single non-null toast message, and equals, hashCode and toString all depend on that
 * message alone.
 */
package app.cec.callbacks;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShowToast {

    public final String message;

    public ShowToast(String message) {
        // A null message throws at construction, so hashCode can call message.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowToast)) {
            return false;
        }
        ShowToast showToast = (ShowToast) other;
        if (!Intrinsics.areEqual(message, showToast.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        // For example, the message "Saved" gives "ShowToast(message=Saved)".
        return ParcelListHelper.concat("ShowToast(message=", message, ")");
    }
}
