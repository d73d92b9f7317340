package app.capture3;

import screenshot.ScreenShotCallback;

/**
 * Carries the fragment whose screenshot is sent for QR analysis.
 */
public final class ScreenShotQrCallback implements ScreenShotCallback {
	public final ModeSelectionFragment fragment;

	public ScreenShotQrCallback(ModeSelectionFragment fragment) {
		this.fragment = fragment;
	}
}
