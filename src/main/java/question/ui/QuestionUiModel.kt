/*
 * A question with slug, title, step number and its option groups.
 */
package question.ui

import kotlinx.collections.immutable.ImmutableList

internal data class QuestionUiModel(
    val slug: String,
    val title: String,
    val step: Int,
    val groups: ImmutableList<OptionGroupUiModel>
)
