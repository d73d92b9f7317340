package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the thumbnail is verified.
 */
public final class VerifiedStatus extends ProgressStatus {
    public VerifiedStatus(String progressMessage) {
        super(progressMessage, null);
    }
}
