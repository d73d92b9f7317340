package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the thumbnail is verified.
 */
public final class CustomUIEventContinuation extends ProgressStatus {
    public CustomUIEventContinuation(String progressMessage) {
        super(progressMessage, null);
    }
}
