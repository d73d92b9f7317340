// Stand-in for Material Components' ExtendedFloatingActionButton.Size (package-private there): the
// size and padding a button takes in one of its states.
package fab;

import android.view.ViewGroup;

public interface FabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
