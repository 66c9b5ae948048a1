package preferences

import data.PreferencesRepository

/**
 * Thin wrapper exposing only the repository's list save to callers.
 */
class PreferenceListSaver(private val preferencesRepository: PreferencesRepository) {
    suspend fun saveList(list: List<*>) = preferencesRepository.saveList(list)
}
