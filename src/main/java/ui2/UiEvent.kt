/*
 * A closed set of UI events, each carrying display text: a fee notification or a max-product-count
 * error.
 */
package ui2

sealed interface UiEvent {
    data class FeeNotification(val text: String) : UiEvent
    data class MaxProductCountError(val text: String) : UiEvent
}
