package app.feedback

import kotlinx.collections.immutable.ImmutableList

/**
 * State holder for selected feedback chips.
 */
data class SelectedChipsState(val items: ImmutableList<String>)
