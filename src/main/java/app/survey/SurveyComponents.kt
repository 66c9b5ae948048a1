/*
 * Renders one survey question as a stack of selectable cards. SurveyPage draws the question title
 * and passes each option group to QuestionView. QuestionView adds the group's optional title and
 * subtitle, then uses OptionRow for LIST layout (full-width horizontal cards) or OptionGrid for
 * GRID layout (two vertical cards per row). No composable here holds selection state: a card shows
 * as selected only while its slug is in selectedOptions. Each tap reports the question slug,
 * option slug and the group's selection type through onOptionSelected, so the caller must update
 * selectedOptions for a tap to show.
 */
package app.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import androidx.compose.material.Text
import question.ui.OptionGroupUiModel
import question.ui.OptionItemUiModel
import question.ui.QuestionUiModel
import app.ui2.SelectionCardButton
import app.ui2.SelectionCardState
import app.ui2.SelectionCardOrientation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * Lays options out two per row, so the grid has two columns whatever the screen width.
 */
@Composable
internal fun OptionGrid(
    options: kotlinx.collections.immutable.ImmutableList<question.ui.OptionItemUiModel>,
    questionSlug: String,
    selectionType: question.ui.OptionSelectionType,
    selectedOptions: ImmutableSet<String>,
    onOptionSelected: (questionSlug: String, optionId: String, selectionType: question.ui.OptionSelectionType) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // chunked(2) splits the list into rows of at most two, keeping their order: five options
        // give rows [1,2], [3,4] and [5]. An empty list gives no rows and an empty column.
        options
            .chunked(2)
            .forEach { rowOptions ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each card gets weight 1, so a full row splits its width equally between its
                    // two cards after the 8dp gap. The test tag is built from the option slug, so
                    // two options with the same slug would share both a tag and a selected state.
                    rowOptions.forEach { option ->
                        SelectionCardButton(
                            state =
                                SelectionCardState(
                                    title = option.title,
                                    isSelected = option.slug in selectedOptions,
                                    orientation = SelectionCardOrientation.Vertical,
                                    subtitle = option.subtitle,
                                    iconUrl = option.iconUrl,
                                ),
                            onClick = { onOptionSelected(questionSlug, option.slug, selectionType) },
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .testTag("customerPreferencesOption_${option.slug}"),
                        )
                    }
                    // Add empty space if odd number of items
                    if (rowOptions.size == 1) {
                        // The spacer takes the second weighted slot, so the lone card in the last
                        // row stays half width like the cards above it instead of stretching
                        // across the row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
    }
}

/**
 * Draws one option group: its optional footnote-style title, its optional heading-style subtitle,
 * then its options in the group's layout. The group's own selection type is passed down to the
 * cards.
 */
@Composable
internal fun QuestionView(
    group: OptionGroupUiModel,
    questionSlug: String,
    selectedOptions: ImmutableSet<String>,
    onOptionSelected: (String, String, question.ui.OptionSelectionType) -> Unit,
) {
    Column {
        // Each optional text brings its own 8dp spacer, so a null title or subtitle leaves no gap
        // behind.
        group.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = app.agecheck.TextStyles.footnote,
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
        }

        group.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = app.agecheck.TextStyles.heading,
            )
            Spacer(
                modifier =
                    Modifier
                        .height(8.dp),
            )
        }

        // Show options based on layout
        when (group.layout) {
            // Both branches receive the same arguments; only the card arrangement and orientation
            // differ.
            question.ui.OptionGroupLayout
                .LIST,
            -> {
                OptionRow(
                    options = group.options,
                    questionSlug = questionSlug,
                    selectionType = group.selectionType,
                    selectedOptions = selectedOptions,
                    onOptionSelected = onOptionSelected,
                )
            }

            question.ui.OptionGroupLayout
                .GRID,
            -> {
                OptionGrid(
                    options = group.options,
                    questionSlug = questionSlug,
                    selectionType = group.selectionType,
                    selectedOptions = selectedOptions,
                    onOptionSelected = onOptionSelected,
                )
            }
        }
    }
}

/**
 * Stacks one full-width horizontal card per option, 8dp apart. It uses the same selected check,
 * click payload and test tag as OptionGrid.
 */
@Composable
internal fun OptionRow(
    options: ImmutableList<OptionItemUiModel>,
    questionSlug: String,
    selectionType: question.ui.OptionSelectionType,
    selectedOptions: ImmutableSet<String>,
    onOptionSelected: (String, String, question.ui.OptionSelectionType) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        options.forEach { option ->
            SelectionCardButton(
                state =
                    SelectionCardState(
                        title = option.title,
                        isSelected = option.slug in selectedOptions,
                        orientation = SelectionCardOrientation.Horizontal,
                        subtitle = option.subtitle,
                        iconUrl = option.iconUrl,
                    ),
                onClick = { onOptionSelected(questionSlug, option.slug, selectionType) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("customerPreferencesOption_${option.slug}"),
            )
        }
    }
}

/**
 * Composable that displays a question and its options with specified selection behavior.
 *
 * @param question The question display data
 * @param selectedOptions Set of currently selected option slugs
 * @param onOptionSelected Callback when an option is selected
 * @param modifier Modifier for the composable
 */
@Composable
internal fun SurveyPage(
    question: QuestionUiModel,
    selectedOptions: ImmutableSet<String>,
    onOptionSelected: (
        questionSlug: String,
        optionSlug: String,
        selectionType: question.ui.OptionSelectionType,
    ) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer column; the title, groups and spacers each
    // start from a fresh Modifier.
    Column(
        modifier = modifier,
    ) {
        // Question Title
        Text(
            text = question.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = app.agecheck.TextStyles.caption,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Option Groups
        question.groups.forEach { group ->
            QuestionView(
                group = group,
                questionSlug = question.slug,
                selectedOptions = selectedOptions,
                onOptionSelected = onOptionSelected,
            )

            // A 16dp spacer follows every group, including the last one, so the page ends with
            // 16dp of space below its final group.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
