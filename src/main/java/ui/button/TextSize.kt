package ui.button

/**
 * Button sizes: FULL_WIDTH fills the width (56dp high), SMALL is 40dp and X_SMALL 32dp high.
 */
enum class TextSize {
    FULL_WIDTH,
    SMALL,
    X_SMALL,
}
