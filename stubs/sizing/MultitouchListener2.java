// Stand-in for Material's ExtendedFloatingActionButton wrap-content size under the name the code uses: the button's
// measured size with its extended paddings in place of the collapsed ones.
package sizing;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fab.FabFields;
import fab.FabSize;

public final class MultitouchListener2 implements FabSize {
    public final ExtendedFloatingActionButton fab;

    public MultitouchListener2(ExtendedFloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public int getWidth() {
        return fab.getMeasuredWidth() - FabFields.collapsedPadding(fab) * 2 + getPaddingStart() + getPaddingEnd();
    }

    @Override
    public int getHeight() {
        return fab.getMeasuredHeight();
    }

    @Override
    public int getPaddingStart() {
        return FabFields.extendedPaddingStart(fab);
    }

    @Override
    public int getPaddingEnd() {
        return FabFields.extendedPaddingEnd(fab);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
