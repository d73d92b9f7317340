package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the group is uploading.
 */
public final class ModelCallback extends ProgressStatus {
    public ModelCallback(String progressMessage) {
        super(progressMessage, null);
    }
}
