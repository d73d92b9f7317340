package wrapper;

import android.content.Context;
import android.content.res.Resources;

import in.dortavel.localization.core.CshCustomResource;

import locale.LocaleResources;

/**
 * The context LocalizationManager.wrapContext hands out: its resources are a CshCustomResource
 * over the wrapped context's resources, created on first use, so strings come from the downloaded
 * translations.
 */
public final class LocalizedContext extends LocaleResources {
    private Resources resources;

    public LocalizedContext(Context base) {
        super(base);
    }

    @Override
    public Resources getResources() {
        if (this.resources == null) {
            this.resources = new CshCustomResource(getBaseResources(this), this);
        }
        return this.resources;
    }
}
