/*
 * Builds the "cartViewed" analytics event from a cart snapshot and exposes it as a snake_case
 * parameter map run through toParams. Inside the "products" list, each product becomes its own
 * converted map. The event is never sampled and reports itself as disabled. hashCode and toString
 * are written by hand so that a msgDisplayed slot with no backing property is still counted: it is
 * null in the parameters and in toString, and 0 in the hash.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toParams

data class CartViewedTrackEvent(
    private val cartId: String,
    private val currency: String,
    private val deliveryFee: Double,
    private val deliveryPostcode: String,
    private val hubCity: String?,
    private val hubCode: String,
    private val isEmptyCart: Boolean,
    private val prismCampaignId: String?,
    private val products: List<ProductsItem>,
    private val shippingMethodId: String?,
    private val subTotal: Double
) : TrackingEvent {
    override val name: String
        get() = "cartViewed"
    override val isSampled: Boolean
        get() = false
    override val isEnabled: Boolean
        get() = false
    override val parameters: Map<String, Any?>
        get() {
            // The map is rebuilt on each read of parameters, so it always reflects the current
            // fields; products keep their list order, and an empty list gives an empty "products"
            // list.
            return mapOf(
                "cart_id" to cartId,
                "currency" to currency,
                "delivery_fee" to deliveryFee,
                "delivery_postcode" to deliveryPostcode,
                "hub_city" to hubCity,
                "hub_code" to hubCode,
                "is_empty_cart" to isEmptyCart,
                "msg_displayed" to null,
                "prism_campaign_id" to prismCampaignId,
                "products" to products.map {
                    // Each product is converted on its own with toParams, so its nested values get
                    // the same treatment as the top-level ones.
                    mapOf(
                        "price" to it.price,
                        "product_sku" to it.productSku,
                        "quantity" to it.quantity
                    ).toParams()
                },
                "shipping_method_id" to shippingMethodId,
                "sub_total" to subTotal
            ).toParams()
        }

    // The always-null msgDisplayed still takes part in hashCode and toString
    override fun hashCode(): Int {
        // Follows the data class pattern: start from cartId's hash, then for each later field
        // multiply by 31 and add that field's hash in declaration order; a null nullable field
        // such as hubCity adds 0 through Kotlin's nullable hashCode.
        var result = cartId.hashCode()
        result = result * 31 + currency.hashCode()
        result = result * 31 + deliveryFee.hashCode()
        result = result * 31 + deliveryPostcode.hashCode()
        result = result * 31 + hubCity.hashCode()
        result = result * 31 + hubCode.hashCode()
        result = result * 31 + isEmptyCart.hashCode()
        // The msgDisplayed slot between isEmptyCart and prismCampaignId adds 0 but still
        // multiplies the running total by 31, so every later field is weighted as if one more
        // field stood here.
        result = result * 31 + 0
        result = result * 31 + prismCampaignId.hashCode()
        result = result * 31 + products.hashCode()
        result = result * 31 + shippingMethodId.hashCode()
        result = result * 31 + subTotal.hashCode()
        return result
    }

    override fun toString(): String =
        "CartViewedTrackEvent(cartId=$cartId, currency=$currency, deliveryFee=$deliveryFee, " +
            "deliveryPostcode=$deliveryPostcode, hubCity=$hubCity, hubCode=$hubCode, isEmptyCart=$isEmptyCart, " +
            "msgDisplayed=null, prismCampaignId=$prismCampaignId, products=$products, " +
            "shippingMethodId=$shippingMethodId, subTotal=$subTotal)"

    data class ProductsItem(
        val price: Double? = null,
        val quantity: Int? = null,
        val productSku: String? = null
    ) {
        override fun hashCode(): Int {
            // The order here is price, productSku, quantity rather than constructor order, and
            // toString lists the fields the same way; null fields add 0.
            var result = price.hashCode()
            result = result * 31 + productSku.hashCode()
            result = result * 31 + quantity.hashCode()
            return result
        }

        override fun toString(): String =
            "ProductsItem(price=$price, productSku=$productSku, quantity=$quantity)"
    }
}
