package app.ui2

/** The two badge/label sizes: SMALL (tight padding, small bold text) and LARGE. */
enum class BadgeSize {
    SMALL,
    LARGE,
}
