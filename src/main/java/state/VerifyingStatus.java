package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the thumbnail is being verified.
 */
public final class VerifyingStatus extends ProgressStatus {
    public VerifyingStatus(String progressMessage) {
        super(progressMessage, null);
    }
}
