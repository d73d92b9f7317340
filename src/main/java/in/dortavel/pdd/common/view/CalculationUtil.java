package in.dortavel.pdd.common.view;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for the progress views.
 */
public final class CalculationUtil {
    private CalculationUtil() {
    }

    /**
     * dp in pixels on the context's display.
     */
    public static float convertDpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
