/*
 * Flips item's membership in the set state. It writes a fresh copy instead of changing the old
 * set, so the state gets a new value.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState

internal class ToggleStringSetAction(
    private val setState: MutableState<Set<String>>,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        val current = setState.value.toMutableSet()
        if (current.contains(item)) current.remove(item) else current.add(item)
        setState.value = current
    }
}
