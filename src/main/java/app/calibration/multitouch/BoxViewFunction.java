/*
 * Kotlin one-argument callback that updates a BoxCshCalibrationView, with the action fixed by id.
 * Id 1 takes a RectF as the highlight area and installs a new fill-style marker paint. Ids other
 * than 0 and 1 take a file path, decode it with BitmapFactory into the touch icon bitmap and
 * redraw the view. Every path returns Unit.
 */
package app.calibration.multitouch;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;

import in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxCshCalibrationView;

import kotlin.jvm.functions.Function1;

public final class BoxViewFunction implements Function1 {

    public final int id;

    public final BoxCshCalibrationView view;

    public BoxViewFunction(BoxCshCalibrationView boxCshCalibrationView, int i) {
        this.id = i;
        this.view = boxCshCalibrationView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                String it = (String) obj;
                // Any exception thrown while decoding or redrawing is swallowed, and the call
                // still returns Unit.
                try {
                    BitmapFactory.decodeFile(it);
                    BoxCshCalibrationView boxCshCalibrationView = this.view;
                    boxCshCalibrationView.invalidate();
                } catch (Exception unused) {
                }
                break;
            case 1:
                // The argument must be a RectF or null, and any other type throws
                // ClassCastException before the paint is replaced.
                this.view.highlightRect = (RectF) obj;
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                this.view.markerPaint = paint;
                break;
            default:
                String it3 = (String) obj;
                try {
                    // decodeFile returns null when the file cannot be decoded, so the touch icon
                    // becomes null rather than keeping its old bitmap.
                    Bitmap bitmapDecodeFile2 = BitmapFactory.decodeFile(it3);
                    BoxCshCalibrationView boxCshCalibrationView2 = this.view;
                    boxCshCalibrationView2.touchIconBitmap = bitmapDecodeFile2;
                    boxCshCalibrationView2.invalidate();
                    return Unit.INSTANCE;
                } catch (Exception unused2) {
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This form always sets id 1, the highlight branch, and the context argument is not stored.
     */
    public BoxViewFunction(BoxCshCalibrationView boxCshCalibrationView, Context context) {
        this.id = 1;
        this.view = boxCshCalibrationView;
    }
}
