package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the full image upload failed. The progress text is shown with the error message.
 */
public final class UploadFailedStatus extends ProgressStatus {
    public final String errorMessage;

    public UploadFailedStatus(String progressMessage, String errorMessage) {
        super(progressMessage, null);
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
