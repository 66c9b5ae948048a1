/*
 * Immutable data class pairing an id and label with a requiresInput flag.
 */
package app.subscriptions

data class CancellationReasonWrapper(
    val id: String,
    val label: String,
    val requiresInput: Boolean,
)
