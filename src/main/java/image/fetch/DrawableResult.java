/*
 * Fetch result carrying a drawable, whether it was sampled and an integer data-source code,
 * compared on all three fields.
 */
package image.fetch;

import android.graphics.drawable.Drawable;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import util.StringConcatHelper;

public final class DrawableResult extends FetchResult {
    public final int dataSource;
    public final Drawable drawable;
    public final boolean isSampled;

    public DrawableResult(Drawable drawable, boolean isSampled, int dataSource){
        this.drawable = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {

            if(obj instanceof DrawableResult) {
                DrawableResult response = (DrawableResult)obj;
                // drawable uses null-safe equality, while isSampled and dataSource compare by
                // value.
                return Intrinsics.areEqual(drawable, response.drawable) && isSampled == response.isSampled && dataSource == response.dataSource;
            } else {
                return false;
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines drawable, then isSampled, then dataSource, in the same order equals checks
        // them.
        return HashHelper.mixBoolean(this.drawable.hashCode() * 31, 31, this.isSampled) + StringConcatHelper.hashInt(this.dataSource);
    }
}
