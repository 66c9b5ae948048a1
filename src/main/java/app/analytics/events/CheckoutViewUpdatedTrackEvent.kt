/*
 * Turns a checkout screen's state into an analytics event named "checkoutViewUpdated" with
 * snake_case parameter keys. Each read of parameters rebuilds the map from the constructor values.
 * Timeslot, fee and product values become nested maps, and each map goes through
 * EventParams.withoutNulls. Several keys are written as literal null and have no backing property.
 * equals, hashCode and toString cover the same twenty properties, and toString and hashCode also
 * account for those null slots.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

/**
 * cartId is the only required value and every other property is nullable; availableDeliveryTypes
 * is an ArrayList<*>, so its element type is not checked here.
 */
class CheckoutViewUpdatedTrackEvent(
    val availableDeliveryTypes: ArrayList<*>?,
    val cartId: String,
    val deliveryOptionId: String?,
    val deliveryPdt: Int?,
    val deliveryPdtRangeEnd: Int?,
    val deliveryPdtRangeStart: Int?,
    val deliveryPdtString: String?,
    val deliveryTimeslot: DeliveryTimeslot?,
    val deliveryType: String?,
    val discountValue: Double?,
    val fees: Fees?,
    val hubCity: String?,
    val hubSlug: String?,
    val isPlannedDelivery: Boolean?,
    val paymentMethod: String?,
    val products: ArrayList<ProductsItem>?,
    val riderTipValue: Double?,
    val subtotal: Double?,
    val total: Double?,
    val voucherCode: String?
) : TrackingEvent {
    override val name: String
        get() = "checkoutViewUpdated"

    /**
     * Stored and fixed at false for every instance; nothing in this class changes it.
     */
    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false

    /**
     * A getter, so the map is rebuilt on every read, and a change made to the products or
     * availableDeliveryTypes lists after construction shows up in the next map.
     */
    override val parameters: Map<String, Any?>
        get() = EventParams.withoutNulls(mapOf(
            "available_delivery_types" to availableDeliveryTypes,
            "cart_id" to cartId,
            "delivery_fee" to null,
            "delivery_option_id" to deliveryOptionId,
            "delivery_pdt" to deliveryPdt,
            "delivery_pdt_range_end" to deliveryPdtRangeEnd,
            "delivery_pdt_range_start" to deliveryPdtRangeStart,
            "delivery_pdt_string" to deliveryPdtString,
            "delivery_postcode" to null,
            "delivery_timeslot" to deliveryTimeslot?.let {
                // Timestamps go out as strings from toIsoString; a null deliveryTimeslot gives a
                // null entry instead of an empty map.
                EventParams.withoutNulls(mapOf(
                    "timeslot_end" to it.timeslotEnd?.toIsoString(),
                    "timeslot_start" to it.timeslotStart?.toIsoString()
                ))
            },
            "delivery_type" to deliveryType,
            "deposit" to null,
            "discount" to null,
            "discount_value" to discountValue,
            "fees" to fees?.let {
                // Fee values go out only inside this nested map, because the top-level
                // delivery_fee, late_night_fee, storage_fee and sup_fee keys are always null;
                // late_night_fee here is fed by norleNor.
                EventParams.withoutNulls(mapOf(
                    "delivery_fee" to it.deliveryFee,
                    "deposit_fee" to it.depositFee,
                    "late_night_fee" to it.norleNor,
                    "pharma_fee" to it.pharmaFee,
                    "priority_delivery_fee" to it.priorityDeliveryFee,
                    "service_fee" to it.serviceFee,
                    "small_order_fee" to it.smallOrderFee,
                    "storage_fee" to it.storageFee,
                    "sup_fee" to it.supFee
                ))
            },
            "hub_city" to hubCity,
            "hub_slug" to hubSlug,
            "is_pdt_shown" to null,
            "is_planned_delivery" to isPlannedDelivery,
            "is_tokenized_payment_method" to null,
            "late_night_fee" to null,
            "payment_method" to paymentMethod,
            "priority_delivery" to null,
            "products" to products?.map {
                // Builds one map per product in list order, so duplicates stay as separate
                // entries, and a null products list gives a null value, not an empty list.
                EventParams.withoutNulls(mapOf(
                    "price" to it.price,
                    "product_sku" to it.productSku,
                    "quantity" to it.quantity
                ))
            },
            "rider_tip_value" to riderTipValue,
            "shipping_method_id" to null,
            "small_order" to null,
            "storage_fee" to null,
            "subtotal" to subtotal,
            "sup_fee" to null,
            "timeslot_end" to null,
            "timeslot_start" to null,
            "total" to total,
            "voucher_amount" to null,
            "voucher_code" to voucherCode
        ))

    /**
     * Lists compare element by element, so ProductsItem equality decides whether two products
     * lists match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutViewUpdatedTrackEvent) return false
        return availableDeliveryTypes == other.availableDeliveryTypes &&
            cartId == other.cartId &&
            deliveryOptionId == other.deliveryOptionId &&
            deliveryPdt == other.deliveryPdt &&
            deliveryPdtRangeEnd == other.deliveryPdtRangeEnd &&
            deliveryPdtRangeStart == other.deliveryPdtRangeStart &&
            deliveryPdtString == other.deliveryPdtString &&
            deliveryTimeslot == other.deliveryTimeslot &&
            deliveryType == other.deliveryType &&
            discountValue == other.discountValue &&
            fees == other.fees &&
            hubCity == other.hubCity &&
            hubSlug == other.hubSlug &&
            isPlannedDelivery == other.isPlannedDelivery &&
            paymentMethod == other.paymentMethod &&
            products == other.products &&
            riderTipValue == other.riderTipValue &&
            subtotal == other.subtotal &&
            total == other.total &&
            voucherCode == other.voucherCode
    }

    // The higher powers of 31 stand for the always-null fields listed in toString().
    override fun hashCode(): Int {
        // Int multiplication overflows and wraps silently, which is expected for a hash.
        var result = availableDeliveryTypes?.hashCode() ?: 0
        result = result * 31 + cartId.hashCode()
        // deliveryFee is the one null slot between cartId and deliveryOptionId, so the multiplier
        // is 31 × 31 = 961.
        result = result * 961 + (deliveryOptionId?.hashCode() ?: 0)
        result = result * 31 + (deliveryPdt?.hashCode() ?: 0)
        result = result * 31 + (deliveryPdtRangeEnd?.hashCode() ?: 0)
        result = result * 31 + (deliveryPdtRangeStart?.hashCode() ?: 0)
        result = result * 31 + (deliveryPdtString?.hashCode() ?: 0)
        result = result * 961 + (deliveryTimeslot?.hashCode() ?: 0)
        result = result * 31 + (deliveryType?.hashCode() ?: 0)
        // deposit and discount are both skipped here, giving 31 to the third power, 29791.
        result = result * 29791 + (discountValue?.hashCode() ?: 0)
        result = result * 31 + (fees?.hashCode() ?: 0)
        result = result * 31 + (hubCity?.hashCode() ?: 0)
        result = result * 31 + (hubSlug?.hashCode() ?: 0)
        result = result * 961 + (isPlannedDelivery?.hashCode() ?: 0)
        result = result * 29791 + (paymentMethod?.hashCode() ?: 0)
        result = result * 961 + (products?.hashCode() ?: 0)
        result = result * 31 + (riderTipValue?.hashCode() ?: 0)
        // shippingMethodId, smallOrder and storageFee precede subtotal, giving 31 to the fourth
        // power, 923521; total likewise follows supFee, timeslotEnd and timeslotStart.
        result = result * 923521 + (subtotal?.hashCode() ?: 0)
        result = result * 923521 + (total?.hashCode() ?: 0)
        result = result * 961 + (voucherCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses the same field order as hashCode, with the null slots included.
     */
    override fun toString(): String =
        "CheckoutViewUpdatedTrackEvent(availableDeliveryTypes=$availableDeliveryTypes, cartId=$cartId" +
            ", deliveryFee=null, deliveryOptionId=$deliveryOptionId, deliveryPdt=$deliveryPdt" +
            ", deliveryPdtRangeEnd=$deliveryPdtRangeEnd, deliveryPdtRangeStart=$deliveryPdtRangeStart" +
            ", deliveryPdtString=$deliveryPdtString, deliveryPostcode=null, deliveryTimeslot=$deliveryTimeslot" +
            ", deliveryType=$deliveryType, deposit=null, discount=null, discountValue=$discountValue" +
            ", fees=$fees, hubCity=$hubCity, hubSlug=$hubSlug, isPdtShown=null" +
            ", isPlannedDelivery=$isPlannedDelivery, isTokenizedPaymentMethod=null, norleNor=null" +
            ", paymentMethod=$paymentMethod, priorityDelivery=null, products=$products" +
            ", riderTipValue=$riderTipValue, shippingMethodId=null, smallOrder=null, storageFee=null" +
            ", subtotal=$subtotal, supFee=null, timeslotEnd=null, timeslotStart=null, total=$total" +
            ", voucherAmount=null, voucherCode=$voucherCode)"

    /**
     * A data class, so its generated equals and hashCode drive the comparison of deliveryTimeslot
     * in the outer event.
     */
    data class DeliveryTimeslot(
        val timeslotEnd: TrackingDateTime?,
        val timeslotStart: TrackingDateTime?
    )

    /**
     * All nine fees are nullable, and the generated equals compares them field by field.
     */
    data class Fees(
        val deliveryFee: Double?,
        val depositFee: Double?,
        val norleNor: Double?,
        val pharmaFee: Double?,
        val priorityDeliveryFee: Double?,
        val serviceFee: Double?,
        val smallOrderFee: Double?,
        val storageFee: Double?,
        val supFee: Double?
    )

    /**
     * Every field defaults to null, so ProductsItem() is a valid item with no values.
     */
    class ProductsItem(
        val price: Double? = null,
        val quantity: Int? = null,
        val productSku: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductsItem) return false
            return price == other.price &&
                productSku == other.productSku &&
                quantity == other.quantity
        }

        /**
         * Hashes price, productSku and quantity in the same order that equals uses, not in
         * constructor order.
         */
        override fun hashCode(): Int {
            var result = price?.hashCode() ?: 0
            result = result * 31 + (productSku?.hashCode() ?: 0)
            result = result * 31 + (quantity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ProductsItem(price=$price, productSku=$productSku, quantity=$quantity)"
    }
}
