package diagno.ui.dialog;

import android.content.DialogInterface;

import in.dortavel.cec.app.ui.activities.HomeActivity;

/**
 * Dismisses the dialog for any button; the id chosen at construction picks the branch.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves.
    public final int $id;

    public DismissClickListener(int id) {
        this.$id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every branch ends in dismiss; only case 0 also reads HomeActivity.$stable first.
        switch (this.$id) {
            case 0:
                {
                    // value unused; the read only touches HomeActivity's static state
                    int unused = HomeActivity.$stable;
                    dialogInterface.dismiss();
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
