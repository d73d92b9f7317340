// Stand-in for Jetpack Compose (ui.viewinterop): ViewFactoryHolder, the holder of an Android view inside a composition. It
// is the AndroidViewHolder that makes the view from its factory at once and holds it; layoutNode is the node
// that stands for it in the layout (here the holder itself).
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.m_2;
import androidx.compose.ui.node.Owner;
import kotlin.jvm.functions.Function1;
import state.StateRegistry;

public class ViewFactoryHolder extends AndroidViewHolder {
    public final View view;
    public final Object layoutNode;
    public final int compositeKeyHash;
    public final Owner owner;

    public <T extends View> ViewFactoryHolder(Context context, Function1<? super Context, ? extends T> factory,
            m_2 parentContext, StateRegistry stateRegistry, int compositeKeyHash, Owner owner) {
        super(context);
        this.view = factory.invoke(context);
        addView(view);
        this.layoutNode = this;
        this.compositeKeyHash = compositeKeyHash;
        this.owner = owner;
    }
}
