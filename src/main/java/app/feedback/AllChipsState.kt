package app.feedback

import kotlinx.collections.immutable.ImmutableMap

/**
 * State holder for all chips shown on the feedback screen.
 */
data class AllChipsState(val items: ImmutableMap<String, Int>)
