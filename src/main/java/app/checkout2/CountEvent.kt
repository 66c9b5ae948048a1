/*
 * Defines count events, whose one kind carries the new count.
 */
package app.checkout2

sealed class CountEvent {
    data class CountUpdate(val newCount: Long) : CountEvent()
}
