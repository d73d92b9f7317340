/*
 * Diagnose callback with added notifications for volume-up, volume-down and screenshot button
 * events.
 */
package buttonevents;

import in.dortavel.diagno.core.listners.DiagnoseCallback;

public interface ButtonEventListener extends DiagnoseCallback {
    public void onVolumeUpClick(boolean z);

    public void onVolumeDownClick(boolean z);

    public void onScreenshotClick(boolean z);
}
