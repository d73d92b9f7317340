/*
 * Draws an Android Drawable as a Compose Painter. It tracks the intrinsic size in snapshot state,
 * sets bounds to the draw area on each frame and forwards alpha, color filter and layout direction
 * to the drawable. RememberObserver callbacks attach the drawable callback and start animation on
 * remember; they undo both on forget or abandon.
 */
package painter;

import app.cec.screens.CecImeiDialogUi;

import kotlin.Lazy;

import geometry.Size;

import graphics.Canvas;

import graphics.ColorFilterWrapper;

import graphics.AndroidCanvasKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;

import emitters.ScreenHelpers;

import node.DrawScope;

import kotlin.NoWhenBranchMatchedException;

import n0.LambdaInitializer;

import mathutil.FloatRounder;

import app.util2.AppHelpers;

import geometry.LayoutDir;

import drawscope.DrawContext;

import app.painter.Painter;

public final class DrawablePainter extends Painter implements RememberObserver {
    public final Drawable drawable;
    /**
     * Read in onDraw, so a change to it makes the snapshot system redraw.
     */
    public final MutableState alpha3 = SnapshotStateKt.mutableStateOf(0);
    public final MutableState size;
    public final Lazy callback;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        // Reading the holder makes sure the shared main-thread handler is set up
        Object mainHandler = HandlerHolder.mainHandler;
        // If either intrinsic dimension is negative, a fixed sentinel packed value is used;
        // otherwise width and height are packed into one long.
        long packFloatPair;
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            packFloatPair = 9205357640488583168L;
        } else {
            packFloatPair = AppHelpers.packFloatPair(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.size = SnapshotStateKt.mutableStateOf(new Size(packFloatPair));
        this.callback = CecImeiDialogUi.newLazyInitializer(new LambdaInitializer(19, this));
        // Initial bounds are the intrinsic size; onDraw resets them to the actual draw size.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final boolean applyAlpha(float f) {
        // Alpha scales from 0..1 to 0..255, rounded and clamped; for example 1.0 gives 255 and 0.4
        // gives 102.
        this.drawable.setAlpha(ScreenHelpers.clamp(FloatRounder.roundToInt(f * 255), 0, 255));
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterWrapper colorFilterWrapper) {
        ColorFilter obj = null;
        // A null wrapper clears the drawable's color filter.
        if (colorFilterWrapper != null) {
            obj = colorFilterWrapper.colorFilter;
        }
        this.drawable.setColorFilter(obj);
        return true;
    }

    @Override
    public final void onLayoutDirectionChanged(LayoutDir layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        int i;
        // Ordinal 0 becomes 0 (LTR) and 1 becomes 1 (RTL), as setLayoutDirection reads them. Any
        // other ordinal throws.
        switch (layoutDirection.ordinal()) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((Size) this.size.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        Canvas canvas = drawContext.canvasHolder.getCanvas();
        ((Number) this.alpha3.getValue()).intValue();
        // Draw width and height are rounded to whole pixels. A 100.6 by 50.2 area, for example,
        // gives bounds of 101 by 50.
        int round = FloatRounder.roundToInt(Size.widthOf(drawContext.getSize()));
        int round2 = FloatRounder.roundToInt(Size.heightOf(drawContext.getSize()));
        this.drawable.setBounds(0, 0, round, round2);
        // restore sits in finally, so the canvas save stack stays balanced even if draw throws.
        try {
            canvas.save();
            this.drawable.draw(AndroidCanvasKt.toAndroidCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final void onRemembered() {
        // The callback is created on first use and reused for later remembers.
        Drawable.Callback callback = (Drawable.Callback) this.callback.getValue();
        this.drawable.setCallback(callback);
        this.drawable.setVisible(true, true);
        Drawable drawable = this.drawable;
        // Only Animatable drawables are started here and stopped in onAbandoned.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onAbandoned() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // Clearing the callback after hiding the drawable stops it from reaching this painter once
        // it leaves the composition.
        this.drawable.setVisible(false, false);
        this.drawable.setCallback(null);
    }

    @Override
    public final void onForgotten() {
        onAbandoned();
    }
}
