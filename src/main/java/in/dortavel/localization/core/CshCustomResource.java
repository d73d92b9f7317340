/*
 * Resources subclass that serves strings saved in StringStorage ahead of packaged ones. Both
 * getString overloads ask StringStorage with a resource entry name and the current language. When
 * nothing usable is stored, they fall back to the string from the wrapped resources.
 */
package in.dortavel.localization.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CshCustomResource extends Resources {
    private final Resources baseResources;
    private final Context context;

    public CshCustomResource(@NotNull Resources base, @NotNull Context context) {
        // Copies assets, display metrics and configuration from the wrapped instance, so fallback
        // lookups through super resolve against the same resources and configuration as the base.
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.baseResources = base;
        this.context = context;
    }

    private final String getStringFromRepository(int id) {
        String key = baseResources.getResourceEntryName(id);
        Log.i("LocalizationManager", "getString: from repo:: " + key + "  ::  " + StringStorage.INSTANCE.getStringFromPrefs(context, key));
        return StringStorage.INSTANCE.getStringFromPrefs(context, key);
    }

    @Override
    @NotNull
    public String getString(int id) {
        String stringFromRepository = getStringFromRepository(id);
        // isBlank treats a whitespace-only stored value as missing, so the packaged string is used
        // instead.
        if(StringsKt.isBlank(stringFromRepository)){
            return super.getString(id);
        }
        return stringFromRepository;
    }

    @SuppressLint("DiscouragedApi")
    @NotNull
    public final String getString(@NotNull String stringKey) {
        String localizeString = StringStorage.INSTANCE.getStringFromPrefs(context, stringKey);
        // Only an empty value falls through here; unlike getString(int), a whitespace-only stored
        // value is returned as is.
        if (localizeString.length() != 0) {
            return localizeString;
        }
        int id = baseResources.getIdentifier(stringKey, "string", context.getPackageName());
        return super.getString(id);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }
}
