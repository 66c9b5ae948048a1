package app.cart.model

/**
 * How a category section is laid out: a horizontal lane or one of the grid sizes.
 */
enum class CategoryDisplayMode {
    LANE,
    BIG_GRID,
    SMALL_GRID,
    SQUARISH_GRID
}
