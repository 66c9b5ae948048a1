package app.fees.preferences

import preferences.questionnaire.PreferencesQuestionnaire
import preferences.questionnaire.PreferencesTranslations

/**
 * Domain model for the preferences response.
 */
data class PreferencesApiResponse(
    val questionnaire: PreferencesQuestionnaire,
    val translations: PreferencesTranslations?,
)
