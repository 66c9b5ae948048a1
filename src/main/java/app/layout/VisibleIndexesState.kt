/*
 * Immutable holder for a list of visible indexes, empty by default.
 */
package app.layout

data class VisibleIndexesState(
    val visibleIndexes: List<Int> = emptyList()
)
