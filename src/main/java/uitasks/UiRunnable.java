package uitasks;

import android.text.TextUtils;

import in.dortavel.dortavel_vision.OcrCaptureActivity;

/**
 * A task posted to the UI thread. Kind 25: the OCR screen stays open after a capture and shows
 * what it has collected, the IMEIs and then the serial number, one a line.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public UiRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        OcrCaptureActivity activity = (OcrCaptureActivity) owner;
        String imeis = TextUtils.join("\n", activity.imeiSet);
        String serial = activity.serialNumber == null ? "" : activity.serialNumber;
        activity.statusText.setText(imeis.isEmpty() || serial.isEmpty() ? imeis + serial : imeis + "\n" + serial);
    }
}
