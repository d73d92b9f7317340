/*
 * Wraps a Context to look up string resources, and null-checks each result before returning it.
 */
package app.ui.helpers;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringResolver {
    public final Context context;

    public StringResolver(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final String getString(int resId) {
        // An unknown resId throws Resources.NotFoundException from the platform; the Kotlin check
        // after the call throws only if the lookup returned null.
        String string = this.context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /** The same lookup as getString, under the name the PDD status and preview callers use. */
    public final String getString2(int resId) {
        return getString(resId);
    }

    public final String getFormattedString(int resId, Integer formatArg) {
        // formatArg fills the format specifiers of the resource string; a null Integer is passed
        // through as the argument.
        String string = this.context.getString(resId, formatArg);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
