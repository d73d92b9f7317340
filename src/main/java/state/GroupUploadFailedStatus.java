package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the group upload failed. The progress text is shown with the error message.
 */
public final class GroupUploadFailedStatus extends ProgressStatus {
    public final String errorMessage;

    public GroupUploadFailedStatus(String progressMessage, String errorMessage) {
        super(progressMessage, null);
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
