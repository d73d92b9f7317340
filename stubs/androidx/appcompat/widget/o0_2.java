package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for appcompat's DropDownListView under its minified name: c0 is its pending hover
 * runnable, cleared before the list redraws its pressed state.
 */
public class o0_2 extends ListView {
    public Runnable c0;

    public o0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
