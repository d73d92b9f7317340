/*
 * Margin layout params that add nothing of their own. They supply the three standard constructors:
 * explicit size, attributes inflated from XML in a context, and copying existing params.
 */
package chip.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipLayoutParams extends ViewGroup.MarginLayoutParams
{
    public ChipLayoutParams(final int width, final int height) {
        super(width, height);
    }
    
    public ChipLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ChipLayoutParams(final ViewGroup.LayoutParams params) {
        super(params);
    }
}
