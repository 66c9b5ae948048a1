/*
 * Pairs a question's slug and title with its step number and its option groups.
 */
package preferences.questionnaire

data class Question(
    val slug: String,
    val title: String,
    val step: Int,
    val groups: List<OptionGroup>
)
