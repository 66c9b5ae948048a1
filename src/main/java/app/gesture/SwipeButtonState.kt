/*
 * Holds the button's label and flags, and the short constructor starts it not loading and not
 * resetting.
 */
package app.gesture

data class SwipeButtonState(
    val text: String,
    val enabled: Boolean,
    val showLoading: Boolean,
    val indicatorReset: Boolean,
) {
    constructor(
        text: String,
        enabled: Boolean = true,
    ) : this(text, enabled, false, false)
}
