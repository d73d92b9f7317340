package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the thumbnail failed verification. The progress text is shown with the error message.
 */
public final class VerificationFailedStatus extends ProgressStatus {
    public final String errorMessage;

    public VerificationFailedStatus(String progressMessage, String errorMessage) {
        super(progressMessage, null);
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
