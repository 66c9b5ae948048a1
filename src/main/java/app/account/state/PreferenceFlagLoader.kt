/*
 * Supplies the flag from the preferences repository's display-preferences answer, passing its
 * result through unchanged.
 */
package app.account.state

import preferences.domain.PreferencesRepository

class PreferenceFlagLoader(
    private val preferencesRepository: PreferencesRepository
) : FlagLoader {

    override suspend fun loadFlag(): Boolean? {
        return preferencesRepository.shouldDisplayPreferences()
    }
}
