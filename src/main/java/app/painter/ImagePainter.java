/*
 * Painter that draws a bitmap region starting at offset zero with size srcSize, scaled to the draw
 * scope's size rounded to whole pixels. It takes alpha and colour filter itself, so the base draw
 * never needs a layer for them, and it passes both with filterQuality to drawImage. Equality, hash
 * and text form cover image, source size and filter quality, but not alpha or filter.
 */
package app.painter;

import geometry.PackedOffsetUtils;

import geometry.PackedSizeUtils;

import graphics.BitmapImage;
import graphics.TintFilter;

import drawing.ImageDrawScope;

import com.bumptech.glide.f_2;

import layout.PainterDrawScope;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePainter extends BasePainter {
    public float alpha;
    public TintFilter colorFilter;
    public int filterQuality;
    public final BitmapImage image;
    public final long srcSize;
    public final long intrinsicSize;

    public ImagePainter(BitmapImage bitmapImage, long size) {
        this.image = bitmapImage;
        this.srcSize = size;
        this.filterQuality = 1;
        // Size holds the int width in the high 32 bits and the height in the low; each must be
        // non-negative and fit the bitmap, so a 100x50 bitmap rejects 120x40 with
        // IllegalArgumentException.
        if ((int) 0L < 0 || (int) 0L < 0 || (int) (size >> 32) < 0 || (int) (size & 4294967295L) < 0 || (int) (size >> 32) > bitmapImage.bitmap.getWidth() || (int) (size & 4294967295L) > bitmapImage.bitmap.getHeight()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.intrinsicSize = size;
        this.alpha = 1.0f;
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Returning true here and in applyColorFilter tells BasePainter this painter handles the
        // value, so no paint or layer is set up.
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(TintFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImagePainter) {
                ImagePainter imagePainter = (ImagePainter) obj;
                return Intrinsics.areEqual(this.image, imagePainter.image) && PackedOffsetUtils.areEqual(0L, 0L) && PackedSizeUtils.areEqual(this.srcSize, imagePainter.srcSize) && this.filterQuality == imagePainter.filterQuality;
            }
            return false;
        }
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return f_2.N(this.intrinsicSize);
    }

    @Override
    public final int hashCode() {
        int hash = HashHelper.combine(HashHelper.combine(this.image.hashCode() * 31, 31, 0L), 31, this.srcSize);
        return Integer.hashCode(this.filterQuality) + hash;
    }

    @Override
    public final void onDraw(PainterDrawScope scope) {
        ImageDrawScope drawScope = scope.drawScope;
        int roundedWidth = Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
        // The scope size is rounded per axis and packed as ints with width high: 99.6 x 40.2
        // becomes 100 x 40.
        long dstSize = (Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L) | ((long) roundedWidth << 32);
        ImageDrawScope.drawImage(scope, this.image, this.srcSize, dstSize, this.alpha, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append((Object) PackedOffsetUtils.describe(0L));
        sb.append(", srcSize=");
        sb.append((Object) PackedSizeUtils.describe(this.srcSize));
        sb.append(", filterQuality=");
        // Values 0 to 3 map to None, Low, Medium and High, and anything else prints Unknown; the
        // default 1 prints Low.
        int quality = this.filterQuality;
        if (quality == 0) {
            str = "None";
        } else {
            str = quality == 1 ? "Low" : quality == 2 ? "Medium" : quality == 3 ? "High" : "Unknown";
        }
        sb.append((Object) str);
        sb.append(')');
        return sb.toString();
    }
}
