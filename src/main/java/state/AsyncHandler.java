package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the full image is uploaded.
 */
public final class AsyncHandler extends ProgressStatus {
    public AsyncHandler(String progressMessage) {
        super(progressMessage, null);
    }
}
