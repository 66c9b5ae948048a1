package delivery

/**
 * One checkout delivery option (priority, ASAP, planned, no-rush or express) as the order plan
 * maps it from the backend: its selection key, texts, fee and discount descriptions, and whether
 * it can be picked, is picked, is off or asks the user to act.
 */
data class ButtonStyle(
    val selectionKey: String,
    val title: String,
    val subtitle: String?,
    val status: AvailabilityStatus,
    val feeDescription: String?,
    val discountDescription: String?,
) {
    enum class AvailabilityStatus { ENABLED, SELECTED, DISABLED, CTA }
}
