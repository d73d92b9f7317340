// Stand-in for Glide (not served): the application context its factories keep, under the word name
// this app's code gives it.
package cache;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
