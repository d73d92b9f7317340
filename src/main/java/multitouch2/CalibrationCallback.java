/*
 * A single Function1 callback that updates a calibration view in one of three ways, chosen by the
 * type fixed at construction. Every branch returns Unit, including when decoding fails.
 */
package multitouch2;

import kotlin.Unit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;

import in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckCshCalibrationView;

import kotlin.jvm.functions.Function1;

// type 0 and 1 take a bitmap file path, any other type takes the highlight rectangle
public final class CalibrationCallback implements Function1 {
   public final int type;
   public final FCheckCshCalibrationView view;

   public CalibrationCallback(FCheckCshCalibrationView view, int type) {
      this.type = type;
      this.view = view;
   }

   public final Object invoke(Object value) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      FCheckCshCalibrationView view = this.view;
      switch (type) {
         case 0: {
            String path = (String)value;
            int ignored = FCheckCshCalibrationView.ZERO;
            // Any exception thrown while decoding, such as from a bad path, is caught and ignored,
            // so the caller still gets Unit.
            try {
               BitmapFactory.decodeFile(path);
               view.getClass();
               view.invalidate();
            } catch (Exception e) {
            }

            return unit;
         }
         case 1: {
            String path = (String)value;
            int ignored = FCheckCshCalibrationView.ZERO;
            try {
               // decodeFile returns null rather than throwing when a file cannot be decoded, so
               // touchBitmap can end up null.
               view.touchBitmap = BitmapFactory.decodeFile(path);
               view.invalidate();
            } catch (Exception e) {
            }

            return unit;
         }
         default:
            // The value must be a RectF, otherwise the cast throws. Each call replaces the
            // previous paint with a new FILL paint.
            view.highlightRect = (RectF)value;
            view.pointPaint = new Paint();
            Paint paint = view.pointPaint;
            if (paint != null) {
               paint.setStyle(Paint.Style.FILL);
            }
      }

      return unit;
   }

   /**
    * Always sets type 2, so this instance takes the rectangle branch. The context argument is not
    * stored.
    */
   public CalibrationCallback(FCheckCshCalibrationView view, Context context) {
      this.type = 2;
      this.view = view;
   }
}
