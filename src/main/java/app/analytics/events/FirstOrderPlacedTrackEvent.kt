/*
 * Describes the analytics event sent when a first order is placed and gives it value semantics.
 * Order, delivery, hub, payment and product details come in through the constructor. The
 * `parameters` getter maps them to snake_case keys alongside fixed keys, some of which are always
 * null, and runs the result through dropNullValues. equals compares every constructor property
 * plus the two fixed string properties. hashCode folds the same values in declaration order and
 * still multiplies by 31 for each always-null key, so every slot keeps its position.
 */
package app.analytics.events

import app.analytics.params.dropNullValues
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

/**
 * Properties are read-only, but products is the caller's ArrayList stored by reference, so adding
 * to it afterwards changes the parameters, equals and hashCode of this event.
 */
class FirstOrderPlacedTrackEvent(
    val cartId: String,
    val currency: String,
    val deliveryEta: Double?,
    val deliveryFee: Double,
    val deliveryPdt: Int,
    val deliveryPostcode: String,
    val deliveryType: String,
    val fbContent: String?,
    val firstRevenue: Double?,
    val flagRiderTip: Boolean,
    val hubCity: String?,
    val hubSlug: String,
    val isEtaShown: Boolean?,
    val isPlannedDelivery: Boolean?,
    val orderId: String,
    val orderNumber: String,
    val paymentMethod: String,
    val predictedUserCategory: String?,
    val products: ArrayList<ProductsItem>,
    val riderTipValue: Double,
    val timeslotEnd: TrackingDateTime?,
    val timeslotStart: TrackingDateTime?,
    val voucherValue: Double?,
) : TrackingEvent {
    /**
     * Both flags are fixed at true, so isEnabled and isSampled are true for every instance.
     */
    val trackable: Boolean = true
    val loggable: Boolean = true
    /**
     * These fixed values are shared by every instance; as non-null strings they always reach the
     * payload and still take part in equals and hashCode.
     */
    val shippingMethodId: String = ""
    val fbContentType: String = "product, local_service_business"

    override val name: String
        get() = "firstOrderPlaced"

    override val isEnabled: Boolean
        get() = trackable

    override val isSampled: Boolean
        get() = loggable

    /**
     * The map is built anew on each read, so it reflects the current contents of products. Keys
     * such as fb_content_id, revenue and voucher_code are paired with null, as are nullable
     * properties when unset, and dropNullValues narrows the Map<String, Any?> to the declared
     * Map<String, Any>. Timeslots go through toIsoString only when present, and each product
     * becomes its own map of price, quantity and sku, also run through dropNullValues.
     */
    override val parameters: Map<String, Any>
        get() =
            mapOf(
                "cart_id" to cartId,
                "currency" to currency,
                "delivery_eta" to deliveryEta,
                "delivery_fee" to deliveryFee,
                "delivery_pdt" to deliveryPdt,
                "delivery_postcode" to deliveryPostcode,
                "delivery_type" to deliveryType,
                "fb_content" to fbContent,
                "fb_content_id" to null,
                "fb_content_type" to fbContentType,
                "fb_currency" to null,
                "first_order_revenue" to null,
                "first_revenue" to firstRevenue,
                "flag_rider_tip" to flagRiderTip,
                "hub_city" to hubCity,
                "hub_slug" to hubSlug,
                "is_eta_shown" to isEtaShown,
                "is_planned_delivery" to isPlannedDelivery,
                "order_id" to orderId,
                "order_number" to orderNumber,
                "order_token" to null,
                "payment_method" to paymentMethod,
                "predicted_user_category" to predictedUserCategory,
                "products" to products.map { item ->
                    mapOf(
                        "is_weight_based_price" to null,
                        "price" to item.price,
                        "quantity" to item.quantity,
                        "sku" to item.sku,
                    ).dropNullValues()
                },
                "revenue" to null,
                "rider_tip_value" to riderTipValue,
                "shipping_method_id" to shippingMethodId,
                "timeslot_end" to timeslotEnd?.toIsoString(),
                "timeslot_start" to timeslotStart?.toIsoString(),
                "voucher_code" to null,
                "voucher_value" to voucherValue,
            ).dropNullValues()

    /**
     * The order of the checks only decides how soon a mismatch returns false; the result is true
     * only when every property compared below matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FirstOrderPlacedTrackEvent) {
            return false
        }
        // List equality walks both lists in order, using ProductsItem.equals for each pair, so the
        // same items in a different order are unequal.
        if (products != other.products) {
            return false
        }
        if (currency != other.currency || orderId != other.orderId) {
            return false
        }
        // Doubles are compared by their total order, so NaN equals NaN and 0.0 differs from -0.0
        if (cartId != other.cartId ||
            riderTipValue.compareTo(other.riderTipValue) != 0 ||
            fbContent != other.fbContent) {
            return false
        }
        if (orderNumber != other.orderNumber) {
            return false
        }
        // firstRevenue, voucherValue and deliveryEta are nullable Doubles compared with != rather
        // than compareTo; null matches only null.
        if (firstRevenue != other.firstRevenue) {
            return false
        }
        // Timeslots are compared through their own equals, and two absent timeslots match.
        if (timeslotEnd != other.timeslotEnd ||
            timeslotStart != other.timeslotStart ||
            deliveryPostcode != other.deliveryPostcode) {
            return false
        }
        if (deliveryType != other.deliveryType ||
            deliveryPdt != other.deliveryPdt) {
            return false
        }
        if (deliveryFee.compareTo(other.deliveryFee) != 0) {
            return false
        }
        if (voucherValue != other.voucherValue ||
            deliveryEta != other.deliveryEta ||
            paymentMethod != other.paymentMethod) {
            return false
        }
        if (isPlannedDelivery != other.isPlannedDelivery ||
            isEtaShown != other.isEtaShown) {
            return false
        }
        if (predictedUserCategory != other.predictedUserCategory) {
            return false
        }
        if (flagRiderTip != other.flagRiderTip ||
            hubSlug != other.hubSlug ||
            hubCity != other.hubCity) {
            return false
        }
        if (shippingMethodId != other.shippingMethodId ||
            fbContentType != other.fbContentType) {
            return false
        }

        return true
    }

    /**
     * Each step multiplies the running Int by 31 and adds the next property's hash, with null
     * contributing 0; for example, cartId hash 5 and currency hash 7 give 5*31+7 = 162 after two
     * properties. Overflow wraps around silently.
     */
    override fun hashCode(): Int {
        // Properties that are always null still shift the hash by one factor of 31 each
        var result = cartId.hashCode()
        result *= 31
        result += currency.hashCode()
        result *= 31
        result += deliveryEta.hashCode()
        result *= 31
        result += deliveryFee.hashCode()
        result *= 31
        // deliveryPdt is already an Int, so its value is added directly.
        result += deliveryPdt
        result *= 31
        result += deliveryPostcode.hashCode()
        result *= 31
        result += deliveryType.hashCode()
        result *= 31
        result += fbContent.hashCode()
        // fbContentId
        result *= 31
        result *= 31
        result += fbContentType.hashCode()
        // fbCurrency and firstOrderRevenue
        result *= 31
        result *= 31
        result *= 31
        result += firstRevenue.hashCode()
        result *= 31
        result += flagRiderTip.hashCode()
        result *= 31
        result += hubCity.hashCode()
        result *= 31
        result += hubSlug.hashCode()
        result *= 31
        result += isEtaShown.hashCode()
        result *= 31
        result += isPlannedDelivery.hashCode()
        result *= 31
        result += orderId.hashCode()
        result *= 31
        result += orderNumber.hashCode()
        // orderToken
        result *= 31
        result *= 31
        result += paymentMethod.hashCode()
        result *= 31
        result += predictedUserCategory.hashCode()
        result *= 31
        result += products.hashCode()
        // revenue
        result *= 31
        result *= 31
        result += riderTipValue.hashCode()
        result *= 31
        result += shippingMethodId.hashCode()
        result *= 31
        // Timeslots are hashed by their timestampInMillis; an absent timeslot yields null, which
        // hashes to 0.
        result += timeslotEnd?.timestampInMillis.hashCode()
        result *= 31
        result += timeslotStart?.timestampInMillis.hashCode()
        // voucherCode
        result *= 31
        result *= 31
        result += voucherValue.hashCode()

        return result
    }

    /**
     * Lists every payload field in the same order as parameters, writing the always-null ones as a
     * literal null.
     */
    override fun toString(): String {
        return "FirstOrderPlacedTrackEvent(" +
                "cartId=$cartId, " +
                "currency=$currency, " +
                "deliveryEta=$deliveryEta, " +
                "deliveryFee=$deliveryFee, " +
                "deliveryPdt=$deliveryPdt, " +
                "deliveryPostcode=$deliveryPostcode, " +
                "deliveryType=$deliveryType, " +
                "fbContent=$fbContent, " +
                "fbContentId=null, " +
                "fbContentType=$fbContentType, " +
                "fbCurrency=null, " +
                "firstOrderRevenue=null, " +
                "firstRevenue=$firstRevenue, " +
                "flagRiderTip=$flagRiderTip, " +
                "hubCity=$hubCity, " +
                "hubSlug=$hubSlug, " +
                "isEtaShown=$isEtaShown, " +
                "isPlannedDelivery=$isPlannedDelivery, " +
                "orderId=$orderId, " +
                "orderNumber=$orderNumber, " +
                "orderToken=null, " +
                "paymentMethod=$paymentMethod, " +
                "predictedUserCategory=$predictedUserCategory, " +
                "products=$products, " +
                "revenue=null, " +
                "riderTipValue=$riderTipValue, " +
                "shippingMethodId=$shippingMethodId, " +
                "timeslotEnd=$timeslotEnd, " +
                "timeslotStart=$timeslotStart, " +
                "voucherCode=null, " +
                "voucherValue=$voucherValue" +
                ")"
    }

    /**
     * Product line of the event; all three fields default to null and are compared, hashed and
     * printed as a value.
     */
    class ProductsItem(
        val price: Double? = null,
        val quantity: Int? = null,
        val sku: String? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ProductsItem) {
                return false
            }
            // price is a nullable Double, so two null prices match.
            if (price != other.price) {
                return false
            }
            if (quantity != other.quantity ||
                sku != other.sku) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-step folding as the outer class; an item with every field null
            // hashes to 0, since 0*31+0 stays 0.
            var result = price.hashCode()
            result *= 31
            result += quantity.hashCode()
            result *= 31
            result += sku.hashCode()

            return result
        }

        /**
         * Includes isWeightBasedPrice=null to mirror the is_weight_based_price key that parameters
         * pairs with null for every product.
         */
        override fun toString(): String {
            return "ProductsItem(" +
                    "isWeightBasedPrice=null, " +
                    "price=$price, " +
                    "quantity=$quantity, " +
                    "sku=$sku" +
                    ")"
        }
    }
}
