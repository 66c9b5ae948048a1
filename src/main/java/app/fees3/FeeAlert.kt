/*
 * Immutable alert pairing a key string with its display text.
 */
package app.fees3

data class FeeAlert(
    val key: String,
    val text: String
)
