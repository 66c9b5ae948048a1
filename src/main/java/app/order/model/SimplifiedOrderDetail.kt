/*
 * Order detail with an id and optional confirmation data.
 */
package app.order.model

data class SimplifiedOrderDetail(
    val id: String,
    val confirmationNeeded: Boolean,
    val confirmationData: String?,
)
