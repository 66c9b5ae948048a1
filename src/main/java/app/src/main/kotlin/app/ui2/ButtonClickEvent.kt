package app.ui2

/**
 * tag and data are untyped and nullable, so receivers must check and cast them.
 */
sealed interface ButtonClickEvent {
    data class OnPrimaryButtonClick(val tag: Any?, val data: Any?) : ButtonClickEvent

    data class OnSecondaryButtonClick(val tag: Any?, val data: Any?) : ButtonClickEvent
}
