/*
 * Base for painters that draw into a scope at a requested size, passed as a long with the width's
 * float bits in the high 32 bits and the height's in the low 32. draw first syncs alpha, colour
 * filter and layout direction, each only when it changed since the last call. A subclass can take
 * over alpha or filter through applyAlpha or applyColorFilter; when it declines, the painter keeps
 * its own paint and draws through an offscreen layer. The drawing area is resized around onDraw,
 * and that change is reversed afterwards.
 */
package app.painter;

import geometry.LayoutDir;

import graphics.PaintFactory;
import graphics.DrawPaint;
import graphics.TintFilter;
import graphics.LayerCanvas;

import drawing.DrawTransform;

import drawing.DrawState;

import com.bumptech.glide.e_2;

import layout.PainterDrawScope;

import bounds.RectBounds;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePainter {
    /**
     * Created on first need and reused by later calls.
     */
    public DrawPaint paint;
    /**
     * Set when alpha or filter is carried by this paint rather than by the subclass; decides
     * whether onDraw runs inside saveLayer.
     */
    public boolean useLayer;
    public TintFilter colorFilterCache;
    /**
     * Last alpha passed to draw; starting at 1.0 means a first draw at full opacity triggers no
     * alpha work.
     */
    public float appliedAlpha = 1.0f;
    public LayoutDir layoutDirection = LayoutDir.Ltr;

    /**
     * Return true when the subclass applies alpha itself; false makes draw fall back to the layer
     * paint.
     */
    public abstract boolean applyAlpha(float alpha);

    public abstract boolean applyColorFilter(TintFilter colorFilter);

    public void onLayoutDirectionChanged(LayoutDir layoutDirection) {
    }

    public abstract void onDraw(PainterDrawScope scope);

    public abstract long getIntrinsicSize();

    public final void draw(PainterDrawScope scope, long size, float alpha, TintFilter colorFilter) {
        long currentSize;
        DrawState drawState = scope.drawScope;
        if (this.appliedAlpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer, so any existing paint is reset and the layer flag
                // cleared.
                if (alpha == 1.0f) {
                    DrawPaint currentPaint = this.paint;
                    if (currentPaint != null) {
                        currentPaint.setAlpha(alpha);
                    }
                    this.useLayer = false;
                } else {
                    DrawPaint alphaPaint = this.paint;
                    if (alphaPaint == null) {
                        alphaPaint = PaintFactory.createPaint();
                        this.paint = alphaPaint;
                    }
                    alphaPaint.setAlpha(alpha);
                    this.useLayer = true;
                }
            }
            this.appliedAlpha = alpha;
        }
        // Null-safe comparison; the cache starts null, so a null filter on the first draw changes
        // nothing.
        if (!Intrinsics.areEqual(this.colorFilterCache, colorFilter)) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    DrawPaint currentPaint = this.paint;
                    if (currentPaint != null) {
                        currentPaint.setColorFilter(null);
                    }
                    this.useLayer = false;
                } else {
                    DrawPaint filterPaint = this.paint;
                    if (filterPaint == null) {
                        filterPaint = PaintFactory.createPaint();
                        this.paint = filterPaint;
                    }
                    filterPaint.setColorFilter(colorFilter);
                    this.useLayer = true;
                }
            }
            this.colorFilterCache = colorFilter;
        }
        LayoutDir layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // Each inset is the scope size minus the requested size on that axis: a 300x200 scope
        // drawing at 200x200 gives horizontalInset 100 and verticalInset 0.
        float horizontalInset = Float.intBitsToFloat((int) (drawState.getSize() >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        currentSize = drawState.getSize();
        float verticalInset = Float.intBitsToFloat((int) (currentSize & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        // Restrict drawing to the requested size; undone after drawing, also on failure.
        ((DrawTransform) drawState.drawContext.transform).updateSize(0.0f, 0.0f, horizontalInset, verticalInset);
        boolean hasArea = false;
        // Zero or negative alpha skips drawing, but the size change is still reversed below.
        if (alpha > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) > 0.0f) {
                    hasArea = true;
                }
                if (hasArea) {
                    boolean drawInLayer = this.useLayer;
                    if (drawInLayer) {
                        float layerWidth = Float.intBitsToFloat((int) (size >> 32));
                        float layerHeight = Float.intBitsToFloat((int) (size & 4294967295L));
                        long widthBits = Float.floatToRawIntBits(layerWidth);
                        // Layer bounds start at offset 0 and repack the requested width and height
                        // into the same long layout.
                        RectBounds layerBounds = e_2.rectFromOffsetAndSize(0L, (Float.floatToRawIntBits(layerHeight) & 4294967295L) | (widthBits << 32));
                        LayerCanvas canvas = drawState.drawContext.getCanvas();
                        DrawPaint layerPaint = this.paint;
                        if (layerPaint == null) {
                            layerPaint = PaintFactory.createPaint();
                            this.paint = layerPaint;
                        }
                        // restore runs even if onDraw throws, so saveLayer and restore stay
                        // paired.
                        try {
                            canvas.saveLayer(layerBounds, layerPaint);
                            onDraw(scope);
                        } finally {
                            canvas.restore();
                        }
                    } else {
                        onDraw(scope);
                    }
                }
            } catch (Throwable throwable) {
                ((DrawTransform) drawState.drawContext.transform).updateSize(-0.0f, -0.0f, -horizontalInset, -verticalInset);
                throw throwable;
            }
        }
        ((DrawTransform) drawState.drawContext.transform).updateSize(-0.0f, -0.0f, -horizontalInset, -verticalInset);
    }
}
