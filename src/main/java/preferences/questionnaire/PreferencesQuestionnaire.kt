/*
 * Bundles a version number and step count with the questionnaire's questions.
 */
package preferences.questionnaire

data class PreferencesQuestionnaire(
    val version: Int,
    val totalSteps: Int,
    val questions: ArrayList<Question>
)
