/*
 * Immutable list of VisibleProduct entries, empty when built without arguments.
 */
package app.layout

data class VisibleProductsState(
    val visibleProducts: List<VisibleProduct> = emptyList()
)
