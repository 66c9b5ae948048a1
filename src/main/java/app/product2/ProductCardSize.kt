package app.product2

/**
 * The sizes a product card is drawn in: SMALL and MEDIUM (grids, rows of three), LARGE (rows of
 * two: bigger brand icon, discount label and spacing) and STORY (shadowed, padded info).
 */
enum class ProductCardSize {
    SMALL,
    MEDIUM,
    LARGE,
    STORY,
}
