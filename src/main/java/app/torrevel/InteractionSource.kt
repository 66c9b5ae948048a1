package app.torrevel

/** Where on the tracking screen the customer asked to contact support. */
enum class InteractionSource {
    SELF_CANCELLATION_FAILED,
    TOOLBAR,
}
