package subscription.cancel

/**
 * UI state representation for a single benefit item.
 *
 * @property key Identifier of the benefit item.
 * @property label Human-readable text describing the benefit.
 * @property iconUrl Optional URL pointing to an icon resource. May be null if no icon is provided.
 */
data class BenefitItemState(
    val key: String,
    val label: String,
    val iconUrl: String?,
)
