/*
 * Keeps downloaded translations in a private SharedPreferences file and reads them back for the
 * current language. saveStringToDir parses a JSON object of key to string, stores each entry and
 * reports the outcome to the listener. The getters build the same key-language name from the
 * Locale that LanguageSetting returns, so a string is found only when the language it was saved
 * with equals that Locale's language code. getStringFromPrefsWithDefault adds a fallback to the
 * app's string resources.
 */
package in.dortavel.localization.core;

import listener.StringDownloadListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.localization.TranslationCallback;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class StringStorage {
    /**
     * For maintaining separate Shared Preferences for Strings
     */
    @NotNull
    private static final String KEY_STRING_PREFERENCE = "STRINGS_PREFERENCES";
    /**
     * Single shared instance; the private constructor keeps other instances from being created.
     */
    @NotNull
    public static final StringStorage INSTANCE = new StringStorage();

    private StringStorage() {

    }
    @SuppressLint("DiscouragedApi")
    private final String getStringFromDefault(Context context, String key){
        try {
            int identifier = context.getResources().getIdentifier(key, "string", context.getPackageName());
            if(identifier == 0){
                return "";
            }
            return context.getString(identifier);
        } catch (Exception e) {
            return key;
        }
    }

    private final void saveStringsInPreferences(JSONObject json, Context context, String language, StringDownloadListener listener) {
        Iterator<String> jsonKeys = json.keys();
        while (jsonKeys.hasNext()) {
            String key = jsonKeys.next();
            try {
                Object obj = json.get(key);
                // Each string is stored under "<key>-<language>"
                String localizedKey = key + "-" + language;
                String value = (String) obj;
                // Each entry is applied on its own, so entries stored before a failing key stay
                // saved after the early return.
                SharedPreferences.Editor editor = context.getSharedPreferences(KEY_STRING_PREFERENCE, Context.MODE_PRIVATE).edit();
                editor.putString(localizedKey, value).apply();
            } catch (JSONException | ClassCastException e) {
                // On a JSON error or a value that is not a string, the listener hears the failure,
                // then onQueueEmpty(false), and the remaining keys are skipped.
                String message = String.valueOf(e.getMessage());
                ((TranslationCallback) listener).onTranslationFailed(message);
                ((TranslationCallback) listener).onQueueEmpty(false);
                return;
            }
        }
        ((TranslationCallback) listener).onQueueEmpty(true);
    }

    @NotNull
    public final String getStringFromPrefs(@NotNull Context context, @NotNull String key) {
        // With no language set there is nothing to look up, so an empty string is returned.
        Locale language = LanguageSetting.getLanguage$localization_sdk_release(context);
        if (language != null) {
            // For key "title" and a French locale this reads "title-fr"; a missing entry yields
            // the empty default.
            String localizedKey = key + "-" + language.getLanguage();
            return String.valueOf(context.getSharedPreferences(KEY_STRING_PREFERENCE, Context.MODE_PRIVATE).getString(localizedKey, ""));
        }
        return "";
    }

    @NotNull
    public final String getStringFromPrefsWithDefault(@NotNull Context context, @NotNull String key) {
        Locale language = LanguageSetting.getLanguage$localization_sdk_release(context);
        if (language != null) {
            String localizedKey = key + "-" + language.getLanguage();
            String localizeString = String.valueOf(context.getSharedPreferences(KEY_STRING_PREFERENCE, Context.MODE_PRIVATE).getString(localizedKey, ""));
            // Blank stored values, including whitespace-only ones, fall back to the app resource
            // lookup.
            if(StringsKt.isBlank(localizeString)){
                return getStringFromDefault(context, key);
            }
            return localizeString;
        }else {
            return getStringFromDefault(context, key);
        }
    }

    public final void clearCache() {
    }

    public final void saveStringToDir(@NotNull Context context, @NotNull String data, @NotNull String language,@NotNull StringDownloadListener listener) throws JSONException {
        // Malformed data throws JSONException here, before any value is stored or the listener is
        // called.
        JSONObject json = new JSONObject(data);
        saveStringsInPreferences(json, context, language,listener);
    }
}
