/*
 * Stores the version as an int under one key. The key's absence, not a sentinel value, means no
 * version was saved.
 */
package preferences.domain

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Keeps the last seen questionnaire version in shared preferences.
 */
class SharedPrefsPreferencesVersionStore(private val prefs: SharedPreferences) : PreferencesVersionStore {
    /**
     * The default of 0 is never returned, because contains was checked first.
     */
    override fun getVersion(): Int? =
        if (prefs.contains(KEY_VERSION)) prefs.getInt(KEY_VERSION, 0) else null

    override fun saveVersion(version: Int) {
        prefs.edit { putInt(KEY_VERSION, version) }
    }

    private companion object {
        const val KEY_VERSION = "KEY_PREFERENCES_VERSION"
    }
}
