package app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Per-view data kept while views live: one weak map, read under three names, and the saving of a
 * view's styleable attributes for the layout inspector.
 */
public final class ViewCache {
    public static final WeakHashMap cache = new WeakHashMap();
    public static final WeakHashMap viewMap = cache;
    public static final WeakHashMap views = cache;

    private ViewCache() {
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, 0);
    }
}
