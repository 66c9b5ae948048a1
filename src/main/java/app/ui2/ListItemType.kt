package app.ui2

/**
 * How a category tab row draws its entries. LazyRowItemContent picks the drawing by ordinal: Tag
 * (0) an icon with its title, Chip (1) a chip, the two slider tabs (2, 3) a title over a divider;
 * only SliderTabWithoutContentPadding lets the row run edge to edge.
 */
enum class ListItemType {
    Tag,
    Chip,
    SliderTab,
    SliderTabWithoutContentPadding,
}
