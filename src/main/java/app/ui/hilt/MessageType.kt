package app.ui.hilt

/** Kind of the manage screen's snackbar message (info or success feedback). */
enum class MessageType {
    INFO, SUCCESS,
}
