package callbacks;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickCalibrationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates of the quick calibration view. Kind 0 (the context form) takes the display cutout's
 * rectangle, which counts as already wiped; kinds 1 and 2 take the file of a loaded touch or coin
 * icon and redraw the view once it decodes.
 */
public final class CalibrationViewCallback implements Function1 {
    public final CshQuickCalibrationView view;
    public final int kind;

    public CalibrationViewCallback(CshQuickCalibrationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public CalibrationViewCallback(CshQuickCalibrationView view, Context context) {
        this(view, 0);
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            this.view.wipedArea = (RectF) value;
            this.view.invalidate();
        } else if (value != null && BitmapFactory.decodeFile((String) value) != null) {
            this.view.invalidate();
        }
        return Unit.INSTANCE;
    }
}
