/*
 * Picks the account-details label depending on whether preferences are enabled.
 */
package app.account.state

import preferences.domain.PreferencesRepository
import preferences.domain.PreferencesTranslationsProvider
import app.format.StringResources

class PreferencesAccountDetailsLabel(
    private val preferencesRepository: PreferencesRepository,
    private val preferencesTranslationsProvider: PreferencesTranslationsProvider,
    private val stringProvider: StringResources,
) : AccountDetailsLabelSource {
    override suspend fun loadLabel(): String {
        // The enabled check runs on every call. When it is true, the title comes from the
        // preferences translations; when false, it comes from a string resource. Each call
        // therefore reflects the current enabled state.
        return if (preferencesRepository.isEnabled()) {
            preferencesTranslationsProvider.get().accountPreferencesTitle
        } else {
            stringProvider.getText(R.string.label_app_account_details)
        }
    }
}
