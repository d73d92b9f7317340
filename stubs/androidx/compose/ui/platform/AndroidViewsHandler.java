// Stand-in for Jetpack Compose (ui.platform): AndroidViewsHandler, the view group that holds a compose view's embedded
// Android views, with the maps between each holder view and its layout node.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class AndroidViewsHandler extends ViewGroup {
    private final HashMap<View, Object> holderToLayoutNode = new HashMap<>();
    private final HashMap<Object, View> layoutNodeToHolder = new HashMap<>();

    public AndroidViewsHandler(Context context) {
        super(context);
    }

    public HashMap<View, Object> getHolderToLayoutNode() {
        return holderToLayoutNode;
    }

    public HashMap<Object, View> getLayoutNodeToHolder() {
        return layoutNodeToHolder;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
