package app.soldavik.ui

import app.compose.content.ConsumableEvent
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import preferences.domain.PreferencesTranslations
import preferences.questionnaire.DisplayType
import preferences.questionnaire.Question
import preferences.questionnaire.SelectionType
import question.ui.OptionGroupLayout
import question.ui.OptionGroupUiModel
import question.ui.OptionItemUiModel
import question.ui.OptionSelectionType
import question.ui.QuestionUiModel

/**
 * The questionnaire screen's state: the questions shown, the step the user is on (from 1), the
 * answers picked per question slug, and in single-question mode the answers it started with.
 */
internal data class SoldaVikViewState(
    val isLoading: Boolean,
    val isError: Boolean,
    val currentStep: Int,
    val totalSteps: Int,
    val questions: PersistentList<QuestionUiModel>,
    val translations: PreferencesTranslations,
    val selectedAnswers: PersistentMap<String, PersistentSet<String>>,
    val initialAnswers: PersistentMap<String, PersistentSet<String>>,
    val isSingleQuestion: Boolean,
    val isSubmitting: Boolean,
    val showProgress: Boolean,
    val errorMessage: ConsumableEvent<String>?,
) {
    /** The question of the current step, or null before the questions load. */
    val currentQuestion: QuestionUiModel? get() = questions.getOrNull(currentStep - 1)

    /** The option slugs picked for the current question. */
    fun selectedOptionValues(): ImmutableSet<String> =
        currentQuestion?.let { selectedAnswers[it.slug] } ?: persistentSetOf()
}

internal fun Question.toUiModel() = QuestionUiModel(
    slug,
    title,
    step,
    groups.map { group ->
        OptionGroupUiModel(
            if (group.selectionType == SelectionType.MULTI) OptionSelectionType.MULTI else OptionSelectionType.SINGLE,
            if (group.layout == DisplayType.GRID) OptionGroupLayout.GRID else OptionGroupLayout.LIST,
            group.title,
            group.subtitle,
            group.options.map { OptionItemUiModel(it.slug, it.title, it.subtitle, it.iconUrl) }.toPersistentList(),
        )
    }.toPersistentList(),
)
