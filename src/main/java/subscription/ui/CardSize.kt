package subscription.ui

/**
 * Which form the subscription card takes: the small action card, the big card or the medium row.
 */
enum class CardSize {
    SMALL,
    BIG,
    MEDIUM
}
