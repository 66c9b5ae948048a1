package app.soldavik.ui

import question.ui.ItemModel

/**
 * Wraps the three callback arguments into one OptionSelected event, keeping their order.
 */
public class QuestionOptionSelectionHandler(
    public val onSelected: (SoldaVikViewEvent.OptionSelected) -> Unit,
) : (String, String, ItemModel) -> Unit {
    override fun invoke(questionSlug: String, optionSlug: String, selectionType: ItemModel) {
        onSelected(SoldaVikViewEvent.OptionSelected(questionSlug, optionSlug, selectionType))
    }
}
