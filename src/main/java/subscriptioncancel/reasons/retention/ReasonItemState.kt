/*
 * Holds one reason's id, its label and the requiresInput flag.
 */
package subscriptioncancel.reasons.retention

data class ReasonItemState(
    val id: String,
    val label: String,
    val requiresInput: Boolean,
)
