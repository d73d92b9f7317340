/*
 * Immutable snapshot of the IMEI dialog: three IMEI strings, an error text, the workflow state, a
 * progress flag, the current and last-added capture modes, an image URI and two SIM test flags.
 * Changes are made by building a new instance, usually through copy, whose bit mask picks per
 * field whether the old value is kept or the argument is taken. equals and hashCode compare by
 * value, so two states with the same fields are interchangeable.
 */
package app.cec.callbacks;

import android.net.Uri;

import java.util.Objects;

/** UI State for CEC IMEI Dialog */
public final class CecImeiDialogUiState {
    public final String imei1;
    public final String imei2;
    public final String imei3;
    public final String errorMessage;
    /**
     * Compared by reference in equals, like the two capture modes.
     */
    public final CecImeiState workflowState;
    public final boolean showProgress;
    public final CaptureMode captureMode;
    public final CaptureMode lastEventAdded;
    public final Uri imageUri;
    public final boolean isSim2TestRequired;
    public final boolean isSim3TestRequired;

    /**
     * Stores each argument as given, with no checks or copying, and accepts nulls here.
     */
    public CecImeiDialogUiState(String imei1, String imei2, String imei3, String errorMessage,
            CecImeiState workflowState, boolean showProgress, CaptureMode captureMode, CaptureMode lastEventAdded,
            Uri imageUri, boolean isSim2TestRequired, boolean isSim3TestRequired) {
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.imei3 = imei3;
        this.errorMessage = errorMessage;
        this.workflowState = workflowState;
        this.showProgress = showProgress;
        this.captureMode = captureMode;
        this.lastEventAdded = lastEventAdded;
        this.imageUri = imageUri;
        this.isSim2TestRequired = isSim2TestRequired;
        this.isSim3TestRequired = isSim3TestRequired;
    }

    /** Copies the state; every bit set in {@code mask} keeps the matching value of {@code state}. */
    public static CecImeiDialogUiState copy(CecImeiDialogUiState state, String imei1, String imei2, String imei3,
            String errorMessage, CecImeiState workflowState, boolean showProgress, CaptureMode captureMode,
            CaptureMode lastEventAdded, Uri imageUri, boolean isSim2TestRequired, boolean isSim3TestRequired,
            int mask) {
        // Bit n of mask guards the n-th field in declaration order, from 1 for imei1 up to 0x400
        // for isSim3TestRequired. For example, mask 0x3F keeps imei1 through showProgress from
        // state and takes captureMode onward from the arguments, and mask 0 ignores state
        // entirely.
        String newImei1 = (mask & 1) != 0 ? state.imei1 : imei1;
        String newImei2 = (mask & 2) != 0 ? state.imei2 : imei2;
        String newImei3 = (mask & 4) != 0 ? state.imei3 : imei3;
        String newErrorMessage = (mask & 8) != 0 ? state.errorMessage : errorMessage;
        CecImeiState newWorkflowState = (mask & 0x10) != 0 ? state.workflowState : workflowState;
        boolean newShowProgress = (mask & 0x20) != 0 ? state.showProgress : showProgress;
        CaptureMode newCaptureMode;
        if ((mask & 0x40) != 0) {
            newCaptureMode = state.captureMode;
        } else {
            newCaptureMode = captureMode;
        }
        CaptureMode newLastEventAdded = (mask & 0x80) != 0 ? state.lastEventAdded : lastEventAdded;
        Uri newImageUri = (mask & 0x100) != 0 ? state.imageUri : imageUri;
        boolean newIsSim2TestRequired = (mask & 0x200) != 0 ? state.isSim2TestRequired : isSim2TestRequired;
        boolean newIsSim3TestRequired = (mask & 0x400) != 0 ? state.isSim3TestRequired : isSim3TestRequired;
        // The result is always a new instance and state itself is left unchanged; state must be
        // non-null whenever any mask bit is set.
        return new CecImeiDialogUiState(newImei1, newImei2, newImei3, newErrorMessage, newWorkflowState,
                newShowProgress, newCaptureMode, newLastEventAdded, newImageUri, newIsSim2TestRequired,
                newIsSim3TestRequired);
    }

    /**
     * Fields are compared in declaration order and the first difference returns false; the strings
     * and imageUri use null-safe Objects.equals, while workflowState and the capture modes use
     * reference comparison.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CecImeiDialogUiState)) {
            return false;
        }
        CecImeiDialogUiState other = (CecImeiDialogUiState) o;
        if (!Objects.equals(imei1, other.imei1)) {
            return false;
        }
        if (!Objects.equals(imei2, other.imei2)) {
            return false;
        }
        if (!Objects.equals(imei3, other.imei3)) {
            return false;
        }
        if (!Objects.equals(errorMessage, other.errorMessage)) {
            return false;
        }
        if (workflowState != other.workflowState) {
            return false;
        }
        if (showProgress != other.showProgress) {
            return false;
        }
        if (captureMode != other.captureMode) {
            return false;
        }
        if (lastEventAdded != other.lastEventAdded) {
            return false;
        }
        if (!Objects.equals(imageUri, other.imageUri)) {
            return false;
        }
        if (isSim2TestRequired != other.isSim2TestRequired) {
            return false;
        }
        return isSim3TestRequired == other.isSim3TestRequired;
    }

    /**
     * Combines the fields in the same order as equals with the usual multiply-by-31 scheme;
     * imageUri counts as 0 when null, while the other reference fields are dereferenced directly.
     */
    @Override
    public final int hashCode() {
        int result = imei1.hashCode();
        result = result * 31 + imei2.hashCode();
        result = result * 31 + imei3.hashCode();
        result = result * 31 + errorMessage.hashCode();
        result = result * 31 + workflowState.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(showProgress);
        result = result * 31 + captureMode.hashCode();
        result = result * 31 + lastEventAdded.hashCode();
        result = result * 31 + (imageUri == null ? 0 : imageUri.hashCode());
        result = result * 31 + Boolean.hashCode(isSim2TestRequired);
        result = result * 31 + Boolean.hashCode(isSim3TestRequired);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field, including the IMEI values.
        return "CecImeiDialogUiState(imei1=" + imei1 + ", imei2=" + imei2 + ", imei3=" + imei3
                + ", errorMessage=" + errorMessage + ", workflowState=" + workflowState
                + ", showProgress=" + showProgress + ", captureMode=" + captureMode
                + ", lastEventAdded=" + lastEventAdded + ", imageUri=" + imageUri
                + ", isSim2TestRequired=" + isSim2TestRequired + ", isSim3TestRequired=" + isSim3TestRequired
                + ")";
    }
}
