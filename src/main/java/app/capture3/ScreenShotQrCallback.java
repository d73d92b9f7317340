/*
 * Carries the mode selection fragment as the QR scan listener for screenshot analysis.
 */
package app.capture3;

import qrscan.QrScanListener;

public final class ScreenShotQrCallback implements QrScanListener {
	public final ModeSelectionFragment fragment;

	public ScreenShotQrCallback(ModeSelectionFragment fragment) {
		this.fragment = fragment;
	}
}
