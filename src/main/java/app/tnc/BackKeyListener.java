/*
 * Key listener that takes over the back key for one fragment's view, holding that fragment so it
 * can pop the fragment's parent fragment manager.
 */
package app.tnc;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final ResetHelpFragment fragment;

    public BackKeyListener(ResetHelpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Swallow the back key press and pop the back stack on release
        boolean handledDown = event.getAction() == 0 && keyCode == 4;
        if (handledDown)
            return true;

        boolean handledUp = event.getAction() == 1 && keyCode == 4;
        // Any other key or action returns false, so the view keeps its normal handling.
        if (!handledUp)
            return false;

        this.fragment.getParentFragmentManager().popBackStack();
        return true;
    }
}
