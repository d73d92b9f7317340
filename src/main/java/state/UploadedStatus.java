package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the full image is uploaded.
 */
public final class UploadedStatus extends ProgressStatus {
    public UploadedStatus(String progressMessage) {
        super(progressMessage, null);
    }
}
