package app.cart3

import java.io.Serializable

/**
 * The order a remote cart has turned into, as the cart mapper reads it from the cart response.
 */
data class RemoteCartOrder(
    val id: String?,
    val number: String?,
    val state: String?,
    val isPaid: Boolean,
    val isCancelled: Boolean,
    val trackingUrl: String?,
    val firstOrder: Boolean = false,
    val isHighValueFirstOrder: Boolean = false,
    val userCategory: String? = null
) : Serializable
