package preferences.domain

import preferences.questionnaire.PreferencesTranslations as QuestionnaireTranslations

/**
 * The questionnaire's texts: the server's translations where given, local strings otherwise.
 */
interface PreferencesTranslationsProvider {
    fun updateTranslations(translations: QuestionnaireTranslations?)
    fun get(): PreferencesTranslations
}
