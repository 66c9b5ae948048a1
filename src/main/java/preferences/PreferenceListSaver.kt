/*
 * Hands a list of preference answers to the repository's fetchPreferencesForList and returns
 * whatever that suspend call returns.
 */
package preferences

import app.fees.preferences.PreferenceAnswer
import preferences.domain.PreferencesRepository

class PreferenceListSaver(private val preferencesRepository: PreferencesRepository) {
    suspend fun saveList(list: List<PreferenceAnswer>) = preferencesRepository.fetchPreferencesForList(list)
}
