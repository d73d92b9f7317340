package flash;

import android.view.View;

/** The capture screen's flash: the view whose background shows the flash colour (dispatch.DispatchRunnable kind 25). */
public final class FlashController {
    public final View flashView;

    public FlashController(View flashView) {
        this.flashView = flashView;
    }
}
