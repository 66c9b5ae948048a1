/*
 * Reads the remote cart state and acts on it. An Ordered cart records a successful payment, sends
 * a first-order event if the last order is flagged first, always sends an order-placed event,
 * clears the submitter's ad data and sets dialog state carrying the order id. A Paid state records
 * a failed payment and sets dialog state with no id. A null state does nothing.
 */
package app.home

import app.analytics.events.FirstOrderPlacedTrackEvent
import app.analytics.events.OrderPlacedTrackEvent
import app.cart.Price
import app.delivery2.CartState
import app.geo.model.TrackingDateTime
import com.melvotec.consumer.feature.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import paymentdialog.PaymentReceivedDialogState

class OrderResultSuspendLambda(
  val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (val remoteCartState = viewModel.deliveryOptionsUseCase.getRemoteCart()) {
      is CartState.Ordered -> {
        val cart = remoteCartState.cart
        val details = remoteCartState.details
        // Throws IllegalArgumentException before any tracking if the cart has no last order or
        // that order's id is null.
        val orderId = requireNotNull(cart.lastOrder?.id)
        viewModel.homeEventTracker.trackPaymentReceived(success = true)
        val submitter = viewModel.cartSubmitter
        val tracker = submitter.tracker
        val lastOrder = cart.lastOrder
        // Inside this branch lastOrder is smart-cast to non-null, so its id, number and createdAt
        // are read without safe calls.
        if (lastOrder != null && lastOrder.isFirstOrder) {
          // Missing optional values fall back to empty strings, 0 or 0.0; for example, a cart with
          // no delivery fee reports 0.0. The tip flag is true whenever riderTip differs from
          // Price.Zero.
          tracker.track(
            event = FirstOrderPlacedTrackEvent(
              cart.id,
              cart.totalPrice.currency,
              details?.deliveryEta?.toDouble(),
              cart.deliveryFee?.price?.amount?.toDouble() ?: 0.0,
              details?.deliveryEta ?: 0,
              cart.shopId,
              details?.paymentMethod ?: "",
              details?.fbContent,
              cart.totalPrice.amount.toDouble(),
              cart.riderTip != Price.Zero,
              cart.city,
              cart.postCode,
              details?.isPlannedDelivery?.not(),
              details?.isPlannedDelivery,
              lastOrder.id ?: "",
              lastOrder.number ?: "",
              details?.deliveryType ?: "",
              lastOrder.createdAt,
              cart.cartProducts.map {
                FirstOrderPlacedTrackEvent.ProductsItem(
                  null,
                  it.quantity.toInt(),
                  it.productSKU,
                  3,
                )
              },
              cart.riderTip.amount.toDouble(),
              details?.plannedDate?.let {
                  TrackingDateTime(
                    dateTime = it, 
                  )
              }, 
              details?.plannedDateEnd?.let {
                  TrackingDateTime(
                    dateTime = it, 
                  )
              }, 
              cart.discount.amount.toDouble(),
            ),
          )
        }
        // Sent for every Ordered cart, whether or not it is a first order; lastOrder is read with
        // safe calls here.
        tracker.track(
          event = OrderPlacedTrackEvent(
            details?.adDecisionIds, 
            details?.adGroupIds, 
            cart.id, 
            cart.totalPrice.currency, 
            details?.deliveryEta?.toDouble(), 
            cart.deliveryFee?.price?.amount?.toDouble() ?: 0.0, 
            cart.shopId, 
            details?.paymentMethod ?: "", 
            details?.fbContent, 
            cart.riderTip != Price.Zero, 
            cart.city, 
            cart.postCode, 
            details?.isPlannedDelivery?.not(), 
            details?.isPlannedDelivery, 
            lastOrder?.id ?: "", 
            lastOrder?.number ?: "", 
            cart.totalPrice.amount.toDouble(), 
            details?.deliveryType ?: "", 
            cart.cartProducts.map {
                // The argument order differs from the first-order product item: the SKU comes
                // before the quantity here.
                productSku ->
              OrderPlacedTrackEvent.ProductsItem(
                1,
                productSku.productSKU,
                productSku.quantity.toInt(),
              )
            },
            cart.totalPrice.amount.toDouble(), 
            cart.riderTip.amount.toDouble(), 
            details?.plannedDate?.let {
                TrackingDateTime(
                  dateTime = it, 
                )
            }, 
            details?.plannedDateEnd?.let {
                TrackingDateTime(dateTime = it)
            }, 
            cart.discount.amount.toDouble(), 
          ),
        )
        // Ad data is cleared only in the Ordered branch, after both events are tracked.
        submitter.adsRemoteData.clear()
        viewModel._paymentReceivedDialogState.value =
          PaymentReceivedDialogState(2131953382, 2131953381, 2131953380, orderId, true)
      }
      CartState.Paid -> {
        viewModel.homeEventTracker.trackPaymentReceived(success = false)
        viewModel._paymentReceivedDialogState.value =
          PaymentReceivedDialogState(2131953379, 2131953378, 2131953377, null, true)
      }
      // A null cart state leaves tracking and dialog state untouched.
      null -> {}
    }
  }
}
