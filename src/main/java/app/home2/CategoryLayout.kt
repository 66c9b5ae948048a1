package app.home2

/**
 * The "layout" of a home category grid (CategoryGridDto); HomeSectionMapping turns it into a
 * CategoryDisplayMode.
 */
enum class CategoryLayout {
    LAYOUT_LANE,
    LAYOUT_BIG_CATEGORIES,
    LAYOUT_SMALL_CATEGORIES,
    LAYOUT_SQUARISH_CATEGORIES,
}
