package locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

/**
 * A context wrapper whose own resources may be localized; getBaseResources reads the wrapped
 * context's resources.
 */
public class LocaleResources extends ContextWrapper {
    public LocaleResources(Context base) {
        super(base);
    }

    public static Resources getBaseResources(LocaleResources context) {
        return context.getBaseContext().getResources();
    }
}
