package events

/** The direction a horizontal list of the feed was scrolled in. */
enum class ScrollDirection {
    LEFT,
    RIGHT,
}
