package app.diagno.fragments2;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on the popup sheet (kind 1): the sheet closes only when no popup is pending, so back is always
 * consumed and turned into a close request.
 */
public final class SheetKeyListener implements DialogInterface.OnKeyListener {
    public final PopupBottomSheet sheet;
    public final int kind;

    public SheetKeyListener(PopupBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            this.sheet.onCloseRequested();
        }
        return true;
    }
}
