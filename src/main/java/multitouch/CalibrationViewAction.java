/*
 * Applies one update to a CshCalibrationView, chosen by kind. Kind 0 decodes an image file into
 * the view's touch icon and redraws. Kind 1 stores a blocked rectangle together with a new
 * fill-style Paint. Any other kind decodes a file and only requests a redraw. Every branch returns
 * Unit, so the class fits as a Kotlin one-argument callback.
 */
package multitouch;

import kotlin.Unit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;

import in.dortavel.diagno.display.ui.tests.multitouch.CshCalibrationView;

import kotlin.jvm.functions.Function1;

public final class CalibrationViewAction implements Function1 {
    public final int kind;
    public final CshCalibrationView view;

    public CalibrationViewAction(CshCalibrationView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CshCalibrationView cshCalibrationView = this.view;
        switch (i) {
            case 0:
                String path = (String) obj;
                // An exception while decoding is swallowed and the old icon stays; a file that
                // decodeFile cannot read yields null, and null does replace the icon.
                try {
                    cshCalibrationView.touchIcon = BitmapFactory.decodeFile(path);
                    cshCalibrationView.invalidate();
                } catch (Exception unused) {
                }
                return unit;
            case 1:
                // Each call replaces fillPaint with a new Paint; unlike the other branches, no
                // redraw is requested here.
                cshCalibrationView.blockedRect = (RectF) obj;
                cshCalibrationView.fillPaint = new Paint();
                cshCalibrationView.fillPaint.setStyle(Paint.Style.FILL);
                return unit;
            default:
                String path2 = (String) obj;
                try {
                    // The decoded bitmap is not kept; only a redraw is requested.
                    BitmapFactory.decodeFile(path2);
                    cshCalibrationView.invalidate();
                } catch (Exception unused2) {
                }
                return unit;
        }
    }

    /**
     * This constructor always sets kind 1, the blocked-rectangle branch.
     */
    public CalibrationViewAction(CshCalibrationView view, Context context) {
        this.kind = 1;
        this.view = view;
    }
}
