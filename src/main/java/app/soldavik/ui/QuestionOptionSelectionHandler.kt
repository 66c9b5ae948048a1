/*
 * Turns a three-argument selection callback into one event callback, so UI code that takes a plain
 * function can report option picks as view events.
 */
package app.soldavik.ui

import question.ui.OptionSelectionType

public class QuestionOptionSelectionHandler(
    public val onSelected: (SoldaVikViewEvent.OptionSelected) -> Unit,
) : (String, String, OptionSelectionType) -> Unit {
    override fun invoke(questionSlug: String, optionSlug: String, selectionType: OptionSelectionType) {
        // The slugs and selection type go into the event unchanged and in order.
        onSelected(SoldaVikViewEvent.OptionSelected(questionSlug, optionSlug, selectionType))
    }
}
