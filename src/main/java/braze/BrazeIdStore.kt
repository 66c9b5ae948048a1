/*
 * Caches the fetched identifier in BrazePreferences, calling BrazeIdentifier only while no
 * non-empty value is stored.
 */
package braze

import androidx.core.content.edit

class BrazeIdStore(
    private val preferences: BrazePreferences,
    private val identifier: BrazeIdentifier
) {

    private companion object {
        const val BRAZE_ID_KEY = "braze_id"
    }

    suspend fun ensureBrazeId(id: String) {
        val prefs = preferences.preferences
        if (prefs.getString(BRAZE_ID_KEY, null).isNullOrEmpty()) {
            // Failures store nothing, so the next call asks again; a null success writes null.
            identifier.fetchBrazeId(id).onSuccess { brazeId ->
                prefs.edit { putString(BRAZE_ID_KEY, brazeId) }
            }
        }
    }

}
