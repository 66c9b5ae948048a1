package app.layout

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Items default to an empty list, so a state can be built with no arguments.
 */
data class ListingState(
    val items: ImmutableList<ButtonStyleHost> = persistentListOf(),
)
