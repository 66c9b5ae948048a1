/*
 * Sends cart analytics through the tracker: a checkout start listing cached skus, item-unavailable
 * and payment-received notices, and a cart-viewed event. The cart-viewed event combines the
 * current purchase, hub, cached items, stored cart id and delivery tier data. The tracker field is
 * public so the CartTrackingEvents companion can send through it.
 */
package app.cart.di

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.CartViewedTrackEvent
import app.analytics.events.CheckoutStartedTrackEvent
import app.analytics.events.ErrorShownTrackEvent
import app.cart.SyncSource
import app.cart.remote.BillingClient
import app.cart.source.CartTrackingStore
import app.dorrizo.DeliveryTierRepository
import app.hub.repository.HubClient

class CartTracker(
  val tracker: Tracker,
  private val cartRepository: SyncSource,
  private val dorriZoRepository: DeliveryTierRepository,
  private val remoteCartRepository: BillingClient,
  private val cartIdStore: CartTrackingStore,
  private val hubRepository: HubClient
) : CartTrackingEvents {

  suspend fun trackCartItems() {
    // The cached items' skus are copied into an ArrayList; an empty cache still sends the event
    // with no skus.
    tracker.track(event = CheckoutStartedTrackEvent(ArrayList(cartRepository.readCache().map { it.sku })))
  }

  fun trackItemUnavailable(productId: String?, skus: List<String>) {
    // A null product id is reported as "unknown", and one ProductsItem is added per sku.
    tracker.track(
      event = ErrorShownTrackEvent(
        componentContent = "item_unavailable",
        componentName = "cart_issue",
        componentValue = productId ?: "unknown",
        eventOrigin = null,
        componentVariant = null,
        products = skus.map { ErrorShownTrackEvent.ProductsItem(productSku = it) },
        screenName = Screen.Cart.instance.route
      )
    )
  }

  fun trackPaymentReceived(clickedViewOrder: Boolean) {
    // The content records which button closed the payment notice; no products are attached.
    tracker.track(
      event = ErrorShownTrackEvent(
        componentContent = if (clickedViewOrder) "view_order" else "got_it",
        componentName = "payment_received_successfully",
        componentValue = null,
        eventOrigin = "prepare_checkout",
        componentVariant = null,
        products = null,
        screenName = Screen.Cart.instance.route
      )
    )
  }

  suspend fun trackCart() {
    // Without a current purchase there is nothing to report, so no event is sent.
    val purchase = remoteCartRepository.currentPurchase() ?: return
    // A failed hub result becomes null, so city and code are sent as empty strings.
    val hub = hubRepository.setEnabled(false).getOrNull()
    val cartItems = cartRepository.readCache()

    // Fall back to the persisted tracking id only when the cart has items
    val cartId: String? = cartIdStore.getCartId().let {
      // With a null or empty store id and a non-empty cart, the "tracking_cart_id" preference is
      // read instead; with an empty cart a missing id is sent as an empty string.
      if (it.isNullOrEmpty() && cartItems.isNotEmpty()) {
        cartIdStore.preferences.getString("tracking_cart_id", null)
      } else {
        it
      }
    }

    // A missing delivery fee becomes 0.0, campaign ids come from a second purchase read joined by
    // commas, each item's quantity is fetched by sku, and a failed tier refresh leaves the
    // shipping method id empty.
    tracker.track(
      event = CartViewedTrackEvent(
        cartId = cartId.orEmpty(),
        currency = purchase.subtotalPrice.currency,
        deliveryFee = purchase.getDeliveryFee()?.price?.amount?.toDouble() ?: 0.0,
        deliveryPostcode = purchase.postCode,
        hubCity = hub?.cityName.orEmpty(),
        hubCode = hub?.slug.orEmpty(),
        isEmptyCart = cartItems.isEmpty(),
        prismCampaignId = remoteCartRepository.currentPurchase()?.promotions?.campaigns
          ?.joinToString(",", transform = CartItemIdSelector()),
        products = cartItems.map {
          CartViewedTrackEvent.ProductsItem(
            productSku = it.sku,
            quantity = cartRepository.fetchSize(skuId = it.sku).toInt(),
            price = it.price.amount.toDouble()
          )
        },
        shippingMethodId = dorriZoRepository.refreshDorriZo(performFetchHistoricDates = false)
          .map { dorriZoWrapper -> dorriZoWrapper.shippingMethodId }
          .getOrNull()
          .orEmpty(),
        subTotal = purchase.subtotalPrice.amount.toDouble()
      )
    )
  }
}
