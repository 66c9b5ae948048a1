/*
 * Carries a resource id plus the event and view creation timestamps that ResourceIdentifier
 * checks.
 */
package rum.networksettled

data class NetworkSettledResourceContext(
    val resourceId: String,
    val eventCreatedAtNanos: Long,
    val viewCreatedTimestamp: Long?,
)
