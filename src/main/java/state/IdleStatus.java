package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: nothing started yet. The progress text is shown with the error message.
 */
public final class IdleStatus extends ProgressStatus {
    public final String errorMessage;

    public IdleStatus() {
        this(null, null);
    }

    public IdleStatus(String progressMessage, String errorMessage) {
        super(progressMessage, null);
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
