package app.collector

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the session preferences. */
object PrefKeys {
    /** The current session's id. */
    @JvmField
    val KEY: Preferences.Key<String> = stringPreferencesKey("session_id")
}
