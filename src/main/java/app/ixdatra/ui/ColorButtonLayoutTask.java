/*
 * Lays out one button per color name in rows that wrap to the width of the fragment's
 * colorButtonsContainer. It runs as a Runnable and adds nothing while the container's width is
 * still zero, so it must run after the container has been laid out. Each name is measured with a
 * throwaway button and goes into the current row if it fits, or into a new row if not. Every real
 * button is also added to the fragment's colorButtons list and given a click listener built with
 * its color name.
 */
package app.ixdatra.ui;

import kotlin.jvm.internal.Intrinsics;

import app.diagno.bridge.ClickActionListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import in.dortavel.diagno.display.ui.databinding.CshFragmentIxdaTraBinding;

import java.util.ArrayList;
import in.dortavel.cec.app.R;

public final class ColorButtonLayoutTask implements Runnable {
    public final ArrayList<String> colors;
    public final IxdaTraFragment fragment;
    public final int paddingX;
    public final int paddingY;
    /**
     * Top margin given to every row except the first one in the container.
     */
    public final int rowMargin;
    /**
     * Counted in full into each button's width for wrapping, and split in half as the real
     * button's start and end margins.
     */
    public final int spacing;

    public ColorButtonLayoutTask(IxdaTraFragment fragment, ArrayList<String> colors, int spacing, int paddingX, int paddingY, int rowMargin) {
        this.fragment = fragment;
        this.colors = colors;
        this.spacing = spacing;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.rowMargin = rowMargin;
    }

    @Override
    public final void run() {
        CshFragmentIxdaTraBinding cshFragmentIxdaTraBinding = this.fragment.binding;
        if (cshFragmentIxdaTraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int width = cshFragmentIxdaTraBinding.colorButtonsContainer.getWidth();
        // A zero width means the container has not been measured yet, and the task adds nothing.
        if (width > 0) {
            ArrayList<String> arrayList = this.colors;
            int size = arrayList.size();
            // Width already used in the current row.
            int i = 0;
            LinearLayout linearLayout = null;
            for (int index = 0; index < size; index++) {
                String colorName = arrayList.get(index);
                // If the fragment has no context, that color is skipped.
                Context context = this.fragment.getContext();
                if (context != null) {
                    // Measure a throwaway button to decide whether the current row still has room
                    Button tempButton = new Button(context);
                    tempButton.setText(colorName);
                    int horizontalPadding = this.paddingX;
                    int verticalPadding = this.paddingY;
                    tempButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    // Measured without constraints, so the width is the button's natural size for
                    // its text and padding.
                    tempButton.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int tempWidth = tempButton.getMeasuredWidth() + this.spacing;
                    // Wrap rule, with width 600 and spacing 16: buttons measuring 184 each count
                    // as 200. After two buttons the row holds 400, and 400+200=600 is not over
                    // 600, so the third fits. A fourth makes 800, which is over 600, so it starts
                    // a new row. A button wider than the container still gets a row of its own.
                    if (linearLayout == null || i + tempWidth > width) {
                        linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(0);
                        linearLayout.setGravity(17);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                        CshFragmentIxdaTraBinding containerBinding = this.fragment.binding;
                        if (containerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewGroup viewGroup = containerBinding.colorButtonsContainer;
                        Intrinsics.checkNotNullExpressionValue(viewGroup, "colorButtonsContainer");
                        // Only rows after the first get the top margin.
                        if (viewGroup.getChildCount() != 0) {
                            rowParams.topMargin = this.rowMargin;
                        }
                        linearLayout.setLayoutParams(rowParams);
                        CshFragmentIxdaTraBinding rowBinding = this.fragment.binding;
                        if (rowBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        rowBinding.colorButtonsContainer.addView(linearLayout);
                        // A new row starts empty, so the used width goes back to zero.
                        i = 0;
                    }
                    Button button = new Button(context);
                    button.setText(colorName);
                    ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
                    // An odd spacing loses one unit here: 15 gives margins of 7 each, while the
                    // wrap check counted 15.
                    int halfSpacing = this.spacing / 2;
                    buttonParams.setMarginStart(halfSpacing);
                    buttonParams.setMarginEnd(halfSpacing);
                    button.setLayoutParams(buttonParams);
                    button.setBackground(button.getResources().getDrawable(R.drawable.color_button_background, null));
                    button.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    button.setElevation(0.0F);
                    button.setStateListAnimator(null);
                    button.setSelected(false);
                    // Each button starts unselected with matching text color, and its click
                    // listener is built with the fragment, the button and its color name.
                    this.fragment.updateButtonTextColor(button, false);
                    button.setOnClickListener(new ClickActionListener(this.fragment, button, 2, colorName));
                    // colorButtons collects every button created, and it grows on each run.
                    this.fragment.colorButtons.add(button);
                    linearLayout.addView(button);
                    // Advances by the measured width plus spacing, the same amount the wrap check
                    // tested.
                    i += tempWidth;
                }
            }
        }
    }
}
