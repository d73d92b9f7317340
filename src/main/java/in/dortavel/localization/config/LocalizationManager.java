/*
 * Singleton that starts the localization SDK and picks which language to load. initLocalizationSdk
 * stores the config, saves the auth and source name to shared preferences, keeps the completion
 * callback and then runs a chain that tries the client locale, then the saved language, then the
 * config default. Each step of that chain ends in setLanguage, which hands a LocalizationDelegate
 * the locale to download. markLaunchSuccess or markLaunchError fires the stored callback once and
 * records isSuccess. The config must be set before setLanguage runs, or getLocalizationConfig
 * throws.
 */
package in.dortavel.localization.config;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import wrapper.LocalizedContext;
import app.localization3.LanguageListState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import in.dortavel.localization.core.CshCustomResource;
import in.dortavel.localization.core.LanguageSetting;
import in.dortavel.localization.core.LocalizationDelegate;
import in.dortavel.localization.network.APIConstant;
import in.dortavel.localization.ui.LanguageResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LocalizationManager {

    @NotNull
    public static final LocalizationManager INSTANCE = new LocalizationManager();
    /**
     * Set true only at the end of initLocalizationSdk or through its setter.
     */
    private static boolean isInitialized;
    /**
     * Holds the last outcome reported by a mark method while a callback was pending; it is false
     * until then.
     */
    private static boolean isSuccess;
    /**
     * Stays null until initLocalizationSdk or its setter fills it; read it through
     * getLocalizationConfig, which throws while it is unset.
     */
    public static LocalizationSDKConfig localizationConfig;

    @Nullable
    private static Function1<? super Boolean, Unit> completion = null;

    private LocalizationManager() {
    }

    /**
     * Uses the client locale only if its language code is in the config's list. For example,
     * client locale hi_IN gives "hi", which matches a listed "hi". No match or an empty list falls
     * back to the saved language.
     */
    private final void setLangFromClient(LocalizationSDKConfig localizationSDKConfig, Activity context) {
        List<LanguageResponse> languageList = localizationSDKConfig.getLanguageConfig().getLanguageList();
        if (!languageList.isEmpty()) {
            Iterator<LanguageResponse> it = languageList.iterator();
            while (it.hasNext()) {
                String code = it.next().getCode();
                Locale locale = localizationSDKConfig.getClientLocale();
                if (Intrinsics.areEqual(code, locale != null ? locale.getLanguage() : null)) {
                    Locale clientLocale = localizationSDKConfig.getClientLocale();
                    Intrinsics.checkNotNull(clientLocale);
                    setLanguage(clientLocale, context, localizationSDKConfig.getShowDownloadDialog());
                    return;
                }
            }
            setLangFromLocal(localizationSDKConfig, context);
            return;
        }
        setLangFromLocal(localizationSDKConfig, context);
    }

    /**
     * When isLanguageSelected is set, the config's default language is used, and a missing or
     * blank code stops here with no language loaded. Otherwise the default from LanguageSetting is
     * loaded.
     */
    private final void setLangFromConfig(LocalizationSDKConfig localizationSDKConfig, Activity context) {
        String code;
        LanguageResponse defaultLanguage = localizationSDKConfig.getLanguageConfig().getDefaultLanguage();
        if (localizationSDKConfig.getLanguageConfig().isLanguageSelected()) {
            if (defaultLanguage != null) {
                code = defaultLanguage.getCode();
            } else {
                code = null;
            }
            if (code == null || StringsKt.isBlank(code)) {
                return;
            }
            setLanguage(new Locale(code.toString()), context, localizationSDKConfig.getShowDownloadDialog());
            return;
        }
        setLanguage(LanguageSetting.getDefaultLanguage$localization_sdk_release(context), context, localizationSDKConfig.getShowDownloadDialog());
    }

    /**
     * A saved choice wins unless LanguageSetting reports the default as selected, and a saved
     * choice that reads back as null loads nothing. When the default is selected, the config
     * decides.
     */
    private final void setLangFromLocal(LocalizationSDKConfig localizationSDKConfig, Activity context) {
        if (!LanguageSetting.INSTANCE.isDefaultSelected()) {
            Locale language$localization_sdk_release = LanguageSetting.getLanguage$localization_sdk_release(context);
            if (language$localization_sdk_release != null) {
                INSTANCE.setLanguage(language$localization_sdk_release, context, localizationSDKConfig.getShowDownloadDialog());
                return;
            }
            return;
        }
        setLangFromConfig(localizationSDKConfig, context);
    }

    /**
     * Start of the language chain: a non-blank client language tries the client path, while a
     * blank one starts from the saved language.
     */
    private final void setRequiredLanguage(LocalizationSDKConfig localizationSDKConfig, Activity context) {
        String language;
        Locale clientLocale = localizationSDKConfig.getClientLocale();
        if (clientLocale != null) {
            language = clientLocale.getLanguage();
        } else {
            language = null;
        }
        if (!StringsKt.isBlank(String.valueOf(language))) {
            INSTANCE.setLangFromClient(localizationSDKConfig, context);
        } else {
            INSTANCE.setLangFromLocal(localizationSDKConfig, context);
        }
    }

    /**
     * Adds the fragment with no container only when it is non-null and no fragment already has
     * this tag, so repeated calls do not stack copies. commitAllowingStateLoss lets this run after
     * the activity has saved its state.
     */
    private final void showAlertDialog(FragmentActivity fragmentActivity, Fragment fragment, String str) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        if (fragment != null && supportFragmentManager.findFragmentByTag(str) == null) {
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(fragment, str);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Nullable
    public final Function1<? super Boolean, Unit> getCompletion$localization_sdk_release() {
        return completion;
    }

    /**
     * Throws UninitializedPropertyAccessException when the config was never set.
     */
    @NotNull
    public static LocalizationSDKConfig getLocalizationConfig() {
        LocalizationSDKConfig localizationSDKConfig = localizationConfig;
        if (localizationSDKConfig != null) {
            return localizationSDKConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localizationConfig");
        throw null;
    }

    public final void initLocalizationSdk(@NotNull LocalizationSDKConfig localizationSDKConfig, @NotNull Activity context, @NotNull Function1<? super Boolean, Unit> completion) {
        Intrinsics.checkNotNullParameter(localizationSDKConfig, "localizationSDKConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Stored first because setLanguage, reached from setRequiredLanguage below, reads it
        // through getLocalizationConfig.
        setLocalizationConfig$localization_sdk_release(localizationSDKConfig);
        // Mode 0 is the private mode, so these values are visible only to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES_SDK", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        sharedPreferences.edit().putString("X-locale-auth", localizationSDKConfig.getLanguageConfig().getAuth()).apply();
        sharedPreferences.edit().putString(APIConstant.X_APP_INSTALLER, localizationSDKConfig.getSourceName()).apply();
        // Stored before the language chain starts, so a mark call made during the chain can reach
        // it.
        LocalizationManager.completion = completion;
        setRequiredLanguage(localizationSDKConfig, context);
        // Set only after the chain returns; a branch that loads nothing still marks the SDK
        // initialized.
        isInitialized = true;
    }

    public final boolean isInitialized$localization_sdk_release() {
        return isInitialized;
    }

    public final boolean isSuccess$localization_sdk_release() {
        return isSuccess;
    }

    public static void markLaunchError() {
        // With no callback pending, isSuccess is left unchanged; clearing afterwards makes a
        // second call do nothing.
        Function1<? super Boolean, Unit> function1 = completion;
        if (function1 != null) {
            isSuccess = false;
            function1.invoke(Boolean.FALSE);
        }
        completion = null;
    }

    public static void markLaunchSuccess() {
        // Same one-shot pattern as markLaunchError, reporting true.
        Function1<? super Boolean, Unit> function1 = completion;
        if (function1 != null) {
            isSuccess = true;
            function1.invoke(Boolean.TRUE);
        }
        completion = null;
    }

    public final void restartActivity(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // getIntent returns the activity's own Intent, so the extra and flag set below land on the
        // object restarted here. 65536 is FLAG_ACTIVITY_NO_ANIMATION, which suppresses the
        // transition.
        Intent intent = activity.getIntent();
        activity.getIntent().putExtra("activity_locale_changed", true);
        activity.getIntent().addFlags(65536);
        activity.finish();
        activity.startActivity(intent);
    }

    public final void setCompletion$localization_sdk_release(@Nullable Function1<? super Boolean, Unit> function1) {
        completion = function1;
    }

    public final void setInitialized$localization_sdk_release(boolean z) {
        isInitialized = z;
    }

    /**
     * The first list entry whose code equals the locale's language downloads that locale. With no
     * match, the locale is logged and LanguageSetting's default is downloaded instead; for
     * example, French with a list of en and hi loads the default. z is passed to the download
     * unchanged.
     */
    public final void setLanguage(@NotNull Locale locale, @NotNull Activity context, boolean z) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(context, "context");
        LocalizationDelegate localizationDelegate = new LocalizationDelegate(context);
        Iterator<LanguageResponse> it = getLocalizationConfig().getLanguageConfig().getLanguageList().iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(locale.getLanguage(), it.next().getCode())) {
                localizationDelegate.downloadLanguage$localization_sdk_release(context, locale, z);
                return;
            }
        }
        Log.i("setLanguage", "Lang not supported: " + locale);
        localizationDelegate.downloadLanguage$localization_sdk_release(context, LanguageSetting.getDefaultLanguage$localization_sdk_release(context), z);
    }

    public final void setLocalizationConfig$localization_sdk_release(@NotNull LocalizationSDKConfig localizationSDKConfig) {
        Intrinsics.checkNotNullParameter(localizationSDKConfig, "<set-?>");
        localizationConfig = localizationSDKConfig;
    }

    public final void setSuccess$localization_sdk_release(boolean z) {
        isSuccess = z;
    }

    public final void showLanguageDialoge(@NotNull FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The empty string is the fragment tag, so a second call is skipped while a fragment with
        // that tag is still attached.
        showAlertDialog(context, new LanguageListState(), "");
    }

    @Keep
    public final void updateLangFromClient(@NotNull Locale oldLocale, @NotNull Locale newLocale, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(oldLocale, "oldLocale");
        Intrinsics.checkNotNullParameter(newLocale, "newLocale");
        Intrinsics.checkNotNullParameter(context, "context");
        // Equal locales skip the work; the context must be an Activity, or the cast throws
        // ClassCastException.
        if (newLocale.equals(oldLocale)) {
            return;
        }
        new LocalizationDelegate((Activity) context).setLanguageFromClient(context, newLocale);
    }

    @NotNull
    public static final Context wrapContext(@NotNull Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // A context whose resources are already CshCustomResource is returned as is, so a wrapped
        // context is not wrapped again.
        return base.getResources() instanceof CshCustomResource ? base : new LocalizedContext(base);
    }
}
