/*
 * Records analytics for a submitted cart. submitCart totals product quantities per SKU, loads the
 * matching products and turns them into priced line items. When the cart's order is a first order,
 * it tracks a first-order event, plus a second event for high-value first orders. It then always
 * tracks an order-placed event that carries ad decision and ad group IDs for the SKUs. The ads
 * repository is cleared last.
 */
package app.cart5

import ads.AdsRepository
import address3.AddressRepository
import app.analytics.Tracker
import app.analytics.events.FirstOrderPlacedTrackEvent
import app.analytics.events.HvFirstOrderPlacedTrackEvent
import app.analytics.events.OrderPlacedTrackEvent
import app.cart.model.effectivePrice
import app.cart.model.splitByQuantity
import app.cart3.CartPrice
import app.cart3.RemoteCart
import app.cart3.sumProductQuantities
import app.cart4.PageSource
import app.cart4.itemsOrEmpty
import app.geo.model.TrackingDateTime
import tracking2.ProductSerializer

class CartSubmitterImpl(
    private val tracker: Tracker,
    private val productRepository: PageSource,
    private val addressRepository: AddressRepository,
    private val adsRepository: AdsRepository,
) : CartSubmitter {

    /**
     * Returns nothing; its effect is the tracked events. A null timePickerOption makes isEtaShown,
     * isPlannedDelivery and both timeslot fields null, and a null selectedMethodId is sent as an
     * empty payment method.
     */
    override suspend fun submitCart(
        cart: RemoteCart,
        deliveryEta: Int?,
        selectedMethodId: String?,
        timePickerOption: TimeSlotWrapper?
    ) {
        // Quantities are keyed by SKU, and these keys decide which products are loaded below, so a
        // SKU reaches the events only if savePages returns an item for it.
        val productQuantities = cart.cartProducts.sumProductQuantities()
        val products = productRepository.savePages(productQuantities.keys.toList())
            .itemsOrEmpty()
            .map { product ->
                val quantity = productQuantities[product.sku] ?: 0L
                // A loaded SKU missing from the quantity map gets count 0, and every product is
                // copied with legacyId "0" before splitByQuantity runs.
                product.copy(legacyId = "0", count = quantity)
            }
            .splitByQuantity()

        // Used only for deliveryType: a null address or one that is not outdoors gives "address",
        // and an outdoors one gives "meeting_point".
        val address = addressRepository.loadAddresses()
        val skus = products.map { it.sku }
        val order = cart.remoteCartOrder
        // May be null, in which case each event reports a delivery fee of 0.0.
        val deliveryFee = cart.getDeliveryFee()

        // This is false when the cart has no order, so the first-order events need an order that
        // is also flagged firstOrder.
        val firstOrder = order != null && order.firstOrder

        if (firstOrder) {
            val coreProductEvents = ArrayList<FirstOrderPlacedTrackEvent.ProductsItem>()
            for (product in products) {
                val price = product.effectivePrice.amount.toDouble()
                val qty = product.count.toInt()
                coreProductEvents.add(
                    FirstOrderPlacedTrackEvent.ProductsItem(
                        price = price,
                        quantity = qty,
                        sku = product.sku,
                    )
                )
            }
            // flagRiderTip is true only when the tip is not equal to CartPrice.ZERO, while
            // riderTipValue is sent either way.
            val riderTip = cart.riderTip

            // deliveryPdt falls back to 0 when deliveryEta is null, but deliveryEta itself stays
            // null. isEtaShown is the inverse of isPlanned: a planned slot gives isEtaShown false
            // and isPlannedDelivery true.
            tracker.track(
                FirstOrderPlacedTrackEvent(
                    cartId = cart.id,
                    currency = cart.totalPrice.currency,
                    deliveryEta = deliveryEta?.toDouble(),
                    deliveryFee = deliveryFee?.price?.amount?.toDouble() ?: 0.0,
                    deliveryPdt = deliveryEta ?: 0,
                    deliveryPostcode = cart.postCode,
                    deliveryType = if (address?.isOutdoors == true) "meeting_point" else "address",
                    fbContent = ProductSerializer.toFacebookJson(products, false),
                    flagRiderTip = riderTip != CartPrice.ZERO,
                    hubCity = cart.city,
                    hubSlug = cart.hubSlug,
                    isEtaShown = timePickerOption?.let { !it.isPlanned },
                    isPlannedDelivery = timePickerOption?.isPlanned,
                    orderId = order?.id ?: "",
                    orderNumber = order?.number ?: "",
                    predictedUserCategory = order?.userCategory,
                    paymentMethod = selectedMethodId ?: "",
                    products = coreProductEvents,
                    firstRevenue = cart.totalPrice.amount.toDouble(),
                    riderTipValue = riderTip.amount.toDouble(),
                    timeslotEnd = timePickerOption?.let { TrackingDateTime(it.end) },
                    timeslotStart = timePickerOption?.let { TrackingDateTime(it.start) },
                    voucherValue = cart.discount.amount.toDouble()
                )
            )

            // This event is sent only together with the first-order event, never on its own, and a
            // null order number goes out as an empty string.
            if (order?.isHighValueFirstOrder == true) {
                tracker.track(
                    HvFirstOrderPlacedTrackEvent(
                        countryCode = cart.countryCode,
                        hubSlug = cart.hubSlug,
                        hubCity = cart.city,
                        orderNumber = order.number ?: ""
                    )
                )
            }
        }

        // Both ad lookups must run before adsRepository.clear() at the end of this method.
        val adDecisionIds = adsRepository.getCandidatesDecisionIds(skus)
        val adGroupIds = adsRepository.getAdGroupIds(skus)

        // Uses the same per-product price and quantity as the first-order list, built again
        // because this event needs its own item type.
        val products2 = ArrayList<OrderPlacedTrackEvent.ProductsItem>()
        for (product in products) {
            val price = product.effectivePrice.amount.toDouble()
            val qty = product.count.toInt()
            products2.add(
                OrderPlacedTrackEvent.ProductsItem(
                    price = price,
                    quantity = qty,
                    sku = product.sku,
                )
            )
        }

        // Sent for every submission, so a first order yields two or three events in total. Both
        // revenue and orderRevenue carry the cart total, and orderId and orderNumber are empty
        // strings when there is no order.
        tracker.track(
            OrderPlacedTrackEvent(
                adDecisionIds = adDecisionIds,
                adGroupIds = adGroupIds,
                cartId = cart.id,
                currency = cart.totalPrice.currency,
                deliveryEta = deliveryEta?.toDouble(),
                deliveryFee = deliveryFee?.price?.amount?.toDouble() ?: 0.0,
                deliveryPostcode = cart.postCode,
                deliveryType = if (address?.isOutdoors == true) "meeting_point" else "address",
                fbContent = ProductSerializer.toFacebookJson(products, false),
                flagRiderTip = cart.riderTip != CartPrice.ZERO,
                hubCity = cart.city,
                hubSlug = cart.hubSlug,
                isEtaShown = timePickerOption?.let { !it.isPlanned },
                isPlannedDelivery = timePickerOption?.isPlanned,
                orderId = order?.id ?: "",
                orderNumber = order?.number ?: "",
                orderRevenue = cart.totalPrice.amount.toDouble(),
                paymentMethod = selectedMethodId ?: "",
                products = products2,
                revenue = cart.totalPrice.amount.toDouble(),
                riderTipValue = cart.riderTip.amount.toDouble(),
                timeslotEnd = timePickerOption?.let { TrackingDateTime(it.end) },
                timeslotStart = timePickerOption?.let { TrackingDateTime(it.start) },
                voucherValue = cart.discount.amount.toDouble(),
            )
        )

        // Runs last, after this order's ad IDs were read.
        adsRepository.clear()
    }
}
