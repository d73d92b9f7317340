package state;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * Upload state of one preview image: the thumbnail is being verified.
 */
public final class DialogButtonClickListener extends ProgressStatus {
    public DialogButtonClickListener(String progressMessage) {
        super(progressMessage, null);
    }
}
