package app.diagno.multitouch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import in.dortavel.diagno.display.ui.tests.multitouchsecondary.CshCalibrationSecondaryView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the path of a downloaded icon and shows it on the calibration view: kind 0 the coin drawn on each cell,
 * kind 1 the touch marker. A file that does not decode leaves the current image.
 */
public final class CalibrationBitmapLoader implements Function1 {
    public final CshCalibrationSecondaryView view;
    public final int kind;

    public CalibrationBitmapLoader(CshCalibrationSecondaryView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object path) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile((String) path);
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            this.view.cellBitmap = bitmap;
        } else {
            this.view.touchBitmap = bitmap;
        }
        this.view.invalidate();
        return Unit.INSTANCE;
    }
}
