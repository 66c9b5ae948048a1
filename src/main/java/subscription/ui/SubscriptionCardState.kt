/*
 * Immutable input for all subscription card layouts; each nullable text defaults to null and is
 * drawn only when non-empty.
 */
package subscription.ui

data class SubscriptionCardState(
    val text: String,
    val type: CardSize,
    val buttonLabel: String,
    val isSubscribed: Boolean,
    val savingAmount: String,
    val endDate: String? = null,
    val dateValue: String? = null,
    val dateLabel: String? = null,
    val savingLabel: String? = null,
    val isV2: Boolean = false,
)
