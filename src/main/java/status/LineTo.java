package status;

import in.dortavel.pdd.common.sealed.ProgressStatus;

/**
 * A finished progress step; its text is shown in the highlight colour.
 */
public final class LineTo extends ProgressStatus {
    public LineTo(String progressMessage) {
        super(progressMessage, null);
    }
}
