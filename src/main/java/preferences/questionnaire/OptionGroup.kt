/*
 * Holds one group of selectable options, with its selection type, layout and optional headings.
 */
package preferences.questionnaire

data class OptionGroup(
    val selectionType: SelectionType,
    val layout: DisplayType,
    val title: String?,
    val subtitle: String?,
    val options: ArrayList<OptionItem>
)
