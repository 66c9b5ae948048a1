/*
 * Sets a Compose MutableState to transform applied to its current value.
 */
package app.subscription.tracking

import androidx.compose.runtime.MutableState

internal fun <T> MutableState<T>.update(transform: (T) -> T) {
    value = transform(value)
}
