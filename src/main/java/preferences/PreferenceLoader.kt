/*
 * Loads preferences by returning the repository's fetchCachedPreferences result.
 */
package preferences

import preferences.domain.PreferencesRepository

class PreferenceLoader(private val preferencesRepository: PreferencesRepository) {
    suspend fun loadPreferences() = preferencesRepository.fetchCachedPreferences()
}
