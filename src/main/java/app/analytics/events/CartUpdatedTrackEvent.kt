/*
 * Describes a cart-update analytics event: cart totals, delivery fees, hub and shipping details,
 * and an optional list of line items. The parameter map turns each ProductsItem into its own
 * normalized map and always includes a msg_displayed key mapped to null. Equality, hashing and
 * printing are hand-written, and hashCode and toString keep a slot for msg_displayed. Any field
 * added here must therefore be placed in step across the parameter map, equals, hashCode and
 * toString.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

class CartUpdatedTrackEvent(
  val amountToNextDeliveryFee: Double?,
  val cartId: String,
  val currency: String,
  val deliveryFee: Double,
  val deliveryPostcode: String,
  val hubCity: String?,
  val hubCode: String,
  val isEmptyCart: Boolean?,
  val nextDeliveryFee: Double?,
  val prismCampaignId: String?,
  val products: List<ProductsItem>?,
  val shippingMethodId: String,
  val subTotal: Double
) : TrackingEvent {
  override val name: String = "cartUpdated"

  override val isEnabled: Boolean
    get() = false

  override val isSampled: Boolean
    get() = false

  /**
   * Keys are snake_case, and the whole map, including the per-item product maps, is rebuilt on
   * every read. A null products list becomes a null value, not an empty list.
   */
  override val parameters: Map<String, Any?>
    get() = EventParams.normalize(
      mapOf(
        "amount_to_next_delivery_fee" to amountToNextDeliveryFee,
        "cart_id" to cartId,
        "currency" to currency,
        "delivery_fee" to deliveryFee,
        "delivery_postcode" to deliveryPostcode,
        "hub_city" to hubCity,
        "hub_code" to hubCode,
        "is_empty_cart" to isEmptyCart,
        "msg_displayed" to null,
        "next_delivery_fee" to nextDeliveryFee,
        "prism_campaign_id" to prismCampaignId,
        "products" to products?.map { item ->
          EventParams.normalize(
            mapOf(
              "price" to item.price,
              "product_sku" to item.productSku,
              "quantity" to item.quantity
            )
          )
        },
        "shipping_method_id" to shippingMethodId,
        "sub_total" to subTotal
      )
    )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CartUpdatedTrackEvent) return false
    // Nullable Doubles use boxed equality, while deliveryFee and subTotal use compareTo. Both
    // treat NaN as equal to NaN and 0.0 as different from -0.0, which matches Double.hashCode.
    // products is compared element by element through ProductsItem.equals.
    return amountToNextDeliveryFee == other.amountToNextDeliveryFee &&
      cartId == other.cartId &&
      currency == other.currency &&
      deliveryFee.compareTo(other.deliveryFee) == 0 &&
      deliveryPostcode == other.deliveryPostcode &&
      hubCity == other.hubCity &&
      hubCode == other.hubCode &&
      isEmptyCart == other.isEmptyCart &&
      nextDeliveryFee == other.nextDeliveryFee &&
      prismCampaignId == other.prismCampaignId &&
      products == other.products &&
      shippingMethodId == other.shippingMethodId &&
      subTotal.compareTo(other.subTotal) == 0
  }

  /**
   * Fields are folded in the same order as the parameter map's keys. The products hash comes from
   * List.hashCode, which combines each element's ProductsItem.hashCode.
   */
  override fun hashCode(): Int {
    var result = amountToNextDeliveryFee?.hashCode() ?: 0
    result = result * 31 + cartId.hashCode()
    result = result * 31 + currency.hashCode()
    result = result * 31 + deliveryFee.hashCode()
    result = result * 31 + deliveryPostcode.hashCode()
    result = result * 31 + (hubCity?.hashCode() ?: 0)
    result = result * 31 + hubCode.hashCode()
    result = result * 31 + (isEmptyCart?.hashCode() ?: 0)
    // msgDisplayed is always null and contributes 0
    result = result * 31
    result = result * 31 + (nextDeliveryFee?.hashCode() ?: 0)
    result = result * 31 + (prismCampaignId?.hashCode() ?: 0)
    result = result * 31 + (products?.hashCode() ?: 0)
    result = result * 31 + shippingMethodId.hashCode()
    result = result * 31 + subTotal.hashCode()
    return result
  }

  override fun toString(): String =
    "CartUpdatedTrackEvent(amountToNextDeliveryFee=$amountToNextDeliveryFee, cartId=$cartId, " +
      "currency=$currency, deliveryFee=$deliveryFee, deliveryPostcode=$deliveryPostcode, " +
      "hubCity=$hubCity, hubCode=$hubCode, isEmptyCart=$isEmptyCart, msgDisplayed=null, " +
      "nextDeliveryFee=$nextDeliveryFee, prismCampaignId=$prismCampaignId, products=$products, " +
      "shippingMethodId=$shippingMethodId, subTotal=$subTotal)"

  /**
   * One cart line. Every field defaults to null, and a null field becomes a null entry in its
   * normalized map.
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
     * The order here (price, SKU, quantity) differs from the constructor but matches equals. An
     * item with every field null hashes to 0.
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
