/*
 * Defines the orderPlaced tracking event for one placed order, carrying cart, delivery, payment,
 * tip, voucher, ad and product details. The parameters getter maps each property to a snake_case
 * key and turns each ProductsItem into a small nested map. It converts the two timeslots to ISO
 * strings and passes the top-level map through mapNullValuesKeys. Here isEnabled and isSampled are
 * both set to true.
 */
package app.analytics.events

import app.analytics.params.mapNullValuesKeys
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

@Suppress("MaxLineLength")
data class OrderPlacedTrackEvent(
    val adDecisionIds: List<Any?>?,
    val adGroupIds: List<Any?>?,
    val cartId: String?,
    val currency: String,
    val deliveryEta: Double?,
    val deliveryFee: Double,
    val deliveryPostcode: String,
    val deliveryType: String,
    val fbContent: String?,
    val fbContentType: String? = "product, local_service_business",
    val flagRiderTip: Boolean,
    val hubCity: String?,
    val hubSlug: String,
    val isEtaShown: Boolean?,
    val isPlannedDelivery: Boolean?,
    val orderId: String,
    val orderNumber: String,
    val orderRevenue: Double,
    val paymentMethod: String,
    val products: ArrayList<ProductsItem>,
    val revenue: Double?,
    val riderTipValue: Double,
    val shippingMethodId: String = "",
    val timeslotEnd: TrackingDateTime?,
    val timeslotStart: TrackingDateTime?,
    val voucherCode: String? = null,
    val voucherValue: Double?,
) : TrackingEvent {

    override val name: String = "orderPlaced"

    override val isEnabled: Boolean = true

    override val isSampled: Boolean = true

    override val parameters: Map<String, Any?> get() {
        // The timeslot entries use a safe call, so a missing start or end stays null instead of
        // reaching toIsoString. The voucher_code entry is always null whatever voucherCode holds,
        // while voucherValue is passed through.
        return mapOf(
            "ad_decision_ids" to adDecisionIds,
            "ad_group_ids" to adGroupIds,
            "cart_id" to cartId,
            "currency" to currency,
            "delivery_eta" to deliveryEta,
            "delivery_fee" to deliveryFee,
            "delivery_postcode" to deliveryPostcode,
            "delivery_type" to deliveryType,
            "fb_content" to fbContent,
            "fb_content_type" to fbContentType,
            "flag_rider_tip" to flagRiderTip,
            "hub_city" to hubCity,
            "hub_slug" to hubSlug,
            "is_eta_shown" to isEtaShown,
            "is_planned_delivery" to isPlannedDelivery,
            "order_id" to orderId,
            "order_number" to orderNumber,
            "order_revenue" to orderRevenue,
            "payment_method" to paymentMethod,
            "products" to products.map {
                // Each product becomes its own map and is also passed through mapNullValuesKeys.
                // For example, ProductsItem(price = 2.5, quantity = 3) gives price 2.5, quantity 3
                // and sku null before that call.
                mapOf("price" to it.price, "quantity" to it.quantity, "sku" to it.sku).mapNullValuesKeys()
            },
            "revenue" to revenue,
            "rider_tip_value" to riderTipValue,
            "shipping_method_id" to shippingMethodId,
            "timeslot_end" to timeslotEnd?.toIsoString(),
            "timeslot_start" to timeslotStart?.toIsoString(),
            "voucher_code" to null,
            "voucher_value" to voucherValue,
        ).mapNullValuesKeys()
    }

    /**
     * Every field is nullable and defaults to null, so an item can be built with any subset of
     * price, quantity and sku.
     */
    data class ProductsItem(
        val price: Double? = null,
        val quantity: Int? = null,
        val sku: String? = null,
    )
}
