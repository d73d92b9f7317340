package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the group is uploading.
 */
public final class GroupUploadingStatus extends ProgressStatus {
    public GroupUploadingStatus(String progressMessage) {
        super(progressMessage, null);
    }
}
