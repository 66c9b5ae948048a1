package app.feedback.snackbar

/**
 * Where a snackbar host puts its snackbar: at the bottom or the top edge of its area.
 */
enum class SnackbarPlacement {
    Bottom,
    Top,
}
