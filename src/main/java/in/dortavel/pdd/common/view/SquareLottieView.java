/*
 * Lottie animation view that always measures as a square whose side is the smaller of the two
 * sizes its parent offers.
 */
package in.dortavel.pdd.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareLottieView extends LottieAnimationView {
    public SquareLottieView(@NotNull Context context) {
        this(context, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec modes are ignored and the superclass measure is skipped; e.g. 300 and 500 offered
        // give 300 x 300.
        int side = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    public SquareLottieView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
