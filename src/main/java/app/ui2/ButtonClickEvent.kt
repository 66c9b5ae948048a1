/*
 * Primary and secondary button clicks, each carrying an untyped tag and data.
 */
package app.ui2

sealed interface ButtonClickEvent {
    data class PrimaryButtonClick(val tag: Any?, val data: Any?) : ButtonClickEvent

    data class SecondaryButtonClick(val tag: Any?, val data: Any?) : ButtonClickEvent
}
