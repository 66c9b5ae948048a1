/*
 * Models the checkout-viewed analytics event as a TrackingEvent. The constructor takes the
 * checkout state, and parameters rebuilds a snake_case key map from it on every read, passing it
 * through toEventParams. Timeslot, fee and product values are nested as their own maps, each also
 * passed through toEventParams. Several keys are always sent as null, so the set of keys stays the
 * same whatever is passed in. equals, hashCode and toString are written by hand over the same
 * constructor values, and the three nested data classes carry the grouped inputs.
 */
package app.analytics.events

import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent
import app.analytics.params.toEventParams

class CheckoutViewedTrackEvent(
  val availableDeliveryTypes: ArrayList<Any>?,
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
  override val name: String = "checkoutViewed"

  override val isSampled: Boolean = true

  /**
   * Constant false for every instance, whatever the constructor receives.
   */
  override val isEnabled: Boolean = false

  /**
   * This is a getter, so each read builds fresh maps from the current values. Top-level keys such
   * as delivery_fee, deposit, late_night_fee and the timeslot_start/timeslot_end pair are always
   * null. The real fee and timeslot values are sent only inside the nested fees and
   * delivery_timeslot maps.
   */
  override val parameters: Map<String, Any?>
    get() = mapOf(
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
	    // Each timestamp becomes an ISO string only when present, and a null start or end stays
	    // null inside this map. A null deliveryTimeslot makes the whole delivery_timeslot key
	    // null, not an empty map.
	    mapOf(
	      "timeslot_end" to it.timeslotEnd?.toIsoString(),
		  "timeslot_start" to it.timeslotStart?.toIsoString()
		).toEventParams()
	  },
	  "delivery_type" to deliveryType,
	  "deposit" to null,
	  "discount" to null,
	  "discount_value" to discountValue,
	  "fees" to fees?.let {
	    // The late_night_fee key here takes norleNor; because the top-level late_night_fee key is
	    // always null, this nested entry is the only place that value is sent.
	    mapOf(
	      "delivery_fee" to it.deliveryFee,
		  "deposit_fee" to it.depositFee,
		  "late_night_fee" to it.norleNor,
		  "pharma_fee" to it.pharmaFee,
		  "priority_delivery_fee" to it.priorityDeliveryFee,
		  "service_fee" to it.serviceFee,
		  "small_order_fee" to it.smallOrderFee,
		  "storage_fee" to it.storageFee,
		  "sup_fee" to it.supFee
		).toEventParams()
	  },
	  "hub_city" to hubCity,
	  "hub_slug" to hubSlug,
	  "is_pdt_shown" to null,
	  "is_planned_delivery" to isPlannedDelivery,
	  "is_tokenized_payment_method" to null,
	  "late_night_fee" to null,
	  "payment_method" to paymentMethod,
	  "priority_delivery" to null,
	  "products" to products?.map { it ->
	    mapOf(
	      "price" to it.price,
		  "product_sku" to it.productSku,
		  "quantity" to it.quantity
		).toEventParams()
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
	).toEventParams()

  /**
   * Compares only the twenty constructor values, so the constant-null parameter keys play no part
   * and two events with equal inputs are equal. ArrayLists compare element by element, and the
   * nested data classes compare field by field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheckoutViewedTrackEvent) return false
    if (availableDeliveryTypes != other.availableDeliveryTypes) return false
    if (cartId != other.cartId) return false
    if (deliveryOptionId != other.deliveryOptionId) return false
    if (deliveryPdt != other.deliveryPdt) return false
    if (deliveryPdtRangeEnd != other.deliveryPdtRangeEnd) return false
    if (deliveryPdtRangeStart != other.deliveryPdtRangeStart) return false
    if (deliveryPdtString != other.deliveryPdtString) return false
    if (deliveryTimeslot != other.deliveryTimeslot) return false
    if (deliveryType != other.deliveryType) return false
    if (discountValue != other.discountValue) return false
    if (fees != other.fees) return false
    if (hubCity != other.hubCity) return false
    if (hubSlug != other.hubSlug) return false
    if (isPlannedDelivery != other.isPlannedDelivery) return false
    if (paymentMethod != other.paymentMethod) return false
    if (products != other.products) return false
    if (riderTipValue != other.riderTipValue) return false
    if (subtotal != other.subtotal) return false
    if (total != other.total) return false
    if (voucherCode != other.voucherCode) return false
    return true
  }

  // Always-null parameters still take a slot in the hash, contributing 0
  override fun hashCode(): Int {
    // Covers the same values equals checks, with one slot per parameter key in the map's key
    // order, so equal events always produce equal hashes. Each step multiplies the running result
    // by 31 and lets Int overflow wrap.
    var result = availableDeliveryTypes.hashCode()
    result = 31 * result + cartId.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + deliveryOptionId.hashCode()
    result = 31 * result + deliveryPdt.hashCode()
    result = 31 * result + deliveryPdtRangeEnd.hashCode()
    result = 31 * result + deliveryPdtRangeStart.hashCode()
    result = 31 * result + deliveryPdtString.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + deliveryTimeslot.hashCode()
    result = 31 * result + deliveryType.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + discountValue.hashCode()
    result = 31 * result + fees.hashCode()
    result = 31 * result + hubCity.hashCode()
    result = 31 * result + hubSlug.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + isPlannedDelivery.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + paymentMethod.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + products.hashCode()
    result = 31 * result + riderTipValue.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + subtotal.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + total.hashCode()
    result = 31 * result + null.hashCode()
    result = 31 * result + voucherCode.hashCode()
    return result
  }

  /**
   * Writes the constant-null keys as literal "=null" text between the real values, in the same
   * order as the hashCode slots.
   */
  override fun toString(): String =
    "CheckoutViewedTrackEvent(availableDeliveryTypes=" + availableDeliveryTypes + ", cartId=" + cartId + ", deliveryFee=null, deliveryOptionId=" + deliveryOptionId + ", deliveryPdt=" + deliveryPdt + ", deliveryPdtRangeEnd=" + deliveryPdtRangeEnd + ", deliveryPdtRangeStart=" + deliveryPdtRangeStart + ", deliveryPdtString=" + deliveryPdtString + ", deliveryPostcode=null, deliveryTimeslot=" + deliveryTimeslot + ", deliveryType=" + deliveryType + ", deposit=null, discount=null, discountValue=" + discountValue + ", fees=" + fees + ", hubCity=" + hubCity + ", hubSlug=" + hubSlug + ", isPdtShown=null, isPlannedDelivery=" + isPlannedDelivery + ", isTokenizedPaymentMethod=null, norleNor=null, paymentMethod=" + paymentMethod + ", priorityDelivery=null, products=" + products + ", riderTipValue=" + riderTipValue + ", shippingMethodId=null, smallOrder=null, storageFee=null, subtotal=" + subtotal + ", supFee=null, timeslotEnd=null, timeslotStart=null, total=" + total + ", voucherAmount=null, voucherCode=" + voucherCode + ")"

  /**
   * Fee amounts for the nested fees map; each may be null on its own, and data class equality lets
   * the outer equals compare them by value.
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

  data class ProductsItem(
    val price: Double? = null,
    val productSku: String? = null,
    val quantity: Int? = null
  ) {
    /**
     * Takes quantity before productSku and forwards to the primary constructor in its order. A
     * positional call such as (1.0, 2, "x") selects this constructor because an Int? sits in
     * second place.
     */
    constructor(price: Double?, quantity: Int?, productSku: String?) : this(
      price,
      productSku,
      quantity
    )

    /**
     * Prints the three fields in primary-constructor order, writing null values as "null".
     */
    override fun toString(): String {
      return ("ProductsItem(price=$price, productSku=$productSku, quantity=$quantity)") 
    }
  }

  /**
   * Both ends are optional; the parameters getter converts only the ends that are present, using
   * toIsoString.
   */
  data class DeliveryTimeslot(
    val timeslotEnd: TrackingDateTime?,
    val timeslotStart: TrackingDateTime?
  )
}
