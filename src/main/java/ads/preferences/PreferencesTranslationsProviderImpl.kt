/*
 * Supplies the texts for the preferences screens, using values delivered with the questionnaire
 * where present and falling back to local string resources field by field. updateTranslations
 * replaces the cache with a freshly mapped set. get returns the cache or, before any update,
 * builds and stores the set made entirely from resources. Because a null input still yields a full
 * set, get never returns null. Each field is resolved on its own, so a partial server payload
 * produces a mix of server text and local text.
 */
package ads.preferences

import app.format.StringResources
import preferences.domain.PreferencesTranslations
import preferences.domain.PreferencesTranslationsProvider
import preferences.questionnaire.PreferencesTranslations as QuestionnaireTranslations

class PreferencesTranslationsProviderImpl(
    private val stringResources: StringResources
) : PreferencesTranslationsProvider {
    /**
     * It is null until the first updateTranslations or get; after that it always holds a complete
     * mapped set.
     */
    private var cachedPreferences: PreferencesTranslations? = null

    /**
     * Passing null overwrites any earlier server texts, setting every field to its local fallback
     * except betaLabel, which becomes null.
     */
    override fun updateTranslations(translations: QuestionnaireTranslations?) {
        cachedPreferences = mapTranslations(translations)
    }

    /**
     * Once the fallback set is cached here, it is returned until updateTranslations replaces it,
     * and string resources are not read again for it.
     */
    override fun get(): PreferencesTranslations {
        return cachedPreferences ?: mapTranslations(null).also {
            cachedPreferences = it
        }
    }

    /**
     * Each call builds a new object. A field takes the server value whenever it is non-null,
     * otherwise the matching resource, so an empty server string is kept as it is.
     */
    private fun mapTranslations(translations: QuestionnaireTranslations?): PreferencesTranslations {
        // betaLabel is the only field without a resource fallback, so it stays null when the
        // server omits it. accountPreferencesTitle falls back to an account resource rather than
        // one of the preferences_translations resources.
        return PreferencesTranslations(
            disclaimerText = translations?.disclaimerText ?: stringResources
                .getText(R.string.preferences_translations_disclaimer),
            disclaimerTextClickablePart = translations?.disclaimerTextClickablePart ?: stringResources
                .getText(R.string.preferences_translations_disclaimer_link),
            betaLabel = translations?.betaLabel,
            finishButton = translations?.finishButton ?: stringResources
                .getText(R.string.preferences_translations_finish_button),
            nextButton = translations?.nextButton ?: stringResources
                .getText(R.string.preferences_translations_next_button),
            skipButton = translations?.skipButton ?: stringResources
                .getText(R.string.preferences_translations_skip_button),
            saveChangesButton = translations?.saveChangesButton ?: stringResources
                .getText(R.string.preferences_translations_save_changes_button),
            personalPreferencesSection = translations?.personalPreferencesSection
                ?: stringResources.getText(R.string.preferences_translations_personal_preferences_section),
            setPreferencesCta = translations?.setPreferencesCta ?: stringResources
                .getText(R.string.preferences_translations_set_preferences_cta),
            deleteDialogTitle = translations?.deleteDialogTitle ?: stringResources
                .getText(R.string.preferences_translations_delete_dialog_title),
            deleteDialogDescription = translations?.deleteDialogDescription ?: stringResources
                .getText(R.string.preferences_translations_delete_dialog_description),
            deleteDialogKeepButton = translations?.deleteDialogKeepButton ?: stringResources
                .getText(R.string.preferences_translations_delete_dialog_keep_button),
            deleteDialogDeleteButton = translations?.deleteDialogDeleteButton ?: stringResources
                .getText(R.string.preferences_translations_delete_dialog_delete_button),
            deletePreferencesButton = translations?.deletePreferencesButton ?: stringResources
                .getText(R.string.preferences_translations_delete_preferences_button),
            deletedPreferencesSnackbar = translations?.deletedPreferencesSnackbar ?: stringResources
                .getText(R.string.preferences_translations_deleted_preferences_snackbar),
            savedPreferencesSnackbar = translations?.savedPreferencesSnackbar ?: stringResources
                .getText(R.string.preferences_translations_saved_preferences_snackbar),
            savedPreferencesSnackbarShort = translations?.savedPreferencesSnackbarShort ?: stringResources
                .getText(R.string.preferences_translations_saved_preferences_snackbar_short),
            skipPreferencesSnackbar = translations?.skipPreferencesSnackbar ?: stringResources
                .getText(R.string.preferences_translations_skip_preferences_snackbar),
            bottomSheetTitle = translations?.bottomSheetTitle ?: stringResources
                .getText(R.string.preferences_translations_bottom_sheet_title),
            bottomSheetDescription = translations?.bottomSheetDescription ?: stringResources
                .getText(R.string.preferences_translations_bottom_sheet_description),
            letsGoButton = translations?.letsGoButton ?: stringResources
                .getText(R.string.preferences_translations_lets_go_button),
            maybeLaterButton = translations?.maybeLaterButton ?: stringResources
                .getText(R.string.preferences_translations_maybe_later_button),
            ageLabel = translations?.ageLabel ?: stringResources
                .getText(R.string.preferences_translations_age_label),
            householdLabel = translations?.householdLabel ?: stringResources
                .getText(R.string.preferences_translations_household_label),
            dietaryLabel = translations?.dietaryLabel ?: stringResources
                .getText(R.string.preferences_translations_dietary_label),
            accountPreferencesTitle = translations?.accountPreferencesTitle ?: stringResources
                .getText(R.string.account_preferences_details_title),
        )
    }
}
