/*
 * Gives access to colours and strings through a stored Context, resolving strings in a chosen
 * language by building a configuration context with that locale.
 */
package in.dortavel.diagno.ui.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A provider that allows access to resources such as strings and colors from the app context.
 *
 * @property mContext The app context to access resources from
 */
@Keep
public final class ResourceProvider {

  public ResourceProvider(@NotNull Context context) {
    mContext = context;
    preference = new PreferenceUtils(context);
    // Copies the current configuration so that later setLocale calls change only this copy, not
    // the configuration of the context's resources.
    conf = new Configuration(mContext.getResources().getConfiguration());
  }

  @NotNull
  private final Context mContext;
  @NotNull
  private Configuration conf;
  @NotNull
  private PreferenceUtils preference;

  public final int getColor(int resId) {
    return mContext.getColor(resId);
  }

  @NotNull
  public final Resources getLocalizedResources(@Nullable String requiredLang) {
    // conf is shared and changed on every call, so its locale stays set until the next call
    // replaces it.
    conf.setLocale(requiredLang != null ? new Locale(requiredLang) : null);
    Context context = mContext.createConfigurationContext(conf);
    Resources resources = context.getResources();
    return resources;
  }

  @NotNull
  public final Context getMContext() {
    return mContext;
  }

  @Nullable
  public final Resources getResources() {
    return mContext.getResources();
  }

  @NotNull
  public final String getString(int resId) {
    // Uses the "selected_language" preference, falling back to "en", and builds a new
    // configuration context on each call.
    String string = getLocalizedResources(preference.getString("selected_language",
        "en")).getString(resId);
    return string;
  }

  @NotNull
  public final String getString(int resId, @NotNull String value) {
    // Unlike the one-argument overload, this resolves resources through LocalizationUtility
    // instead of the preference, and value fills the string's format argument.
    LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
    Resources resources = mContext.getResources();
    String string = localizationUtility.getLocalizedResources(mContext, resources).getString(resId,
        value);
    return string;
  }
}
