package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the image is uploading.
 */
public final class UploadingStatus extends ProgressStatus {
    public UploadingStatus(String progressMessage) {
        super(progressMessage, null);
    }
}
