/*
 * Holds one option group: selection type, layout, optional title and subtitle, and its options.
 */
package question.ui

import kotlinx.collections.immutable.ImmutableList

internal data class OptionGroupUiModel(
    val selectionType: OptionSelectionType,
    val layout: OptionGroupLayout,
    val title: String?,
    val subtitle: String?,
    val options: ImmutableList<OptionItemUiModel>
)
