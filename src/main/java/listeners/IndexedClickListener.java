package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener whose action is chosen by kind. Kind 13 closes the image preview dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public IndexedClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ((DialogFragment) this.owner).dismiss();
        }
    }
}
