package app.capture;

import kotlin.jvm.internal.Intrinsics;

import gg.n_2;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.pdd.common.camera.mlkit.DetectedCallback;
import in.dortavel.pdd.common.camera.mlkit.QrData;

/**
 * Checks scanned QR codes against the expected text and posts only the matching ones.
 */
public final class QrDetectedCallback implements DetectedCallback {
    public final CaptureViewModel viewModel;

    public QrDetectedCallback(CaptureViewModel captureViewModel) {
        this.viewModel = captureViewModel;
    }

    /**
     * Detection failures are dropped silently, and nothing is posted.
     */
    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(QrData qrData) {
        Intrinsics.checkNotNullParameter(qrData, "data");
        // Empty content is skipped before comparing. Content is posted only when n_2.O matches it
        // against getQrTextData.
        if (qrData.getContent().length() != 0) {
            CaptureViewModel captureViewModel = this.viewModel;
            if (n_2.O(qrData.getContent(), captureViewModel.getQrTextData(), true)) {
                captureViewModel.getValidateResult().postValue(qrData);
            }
        }
    }
}
