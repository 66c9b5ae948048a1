/*
 * Turns checkout callbacks and direct calls into analytics events sent through the single injected
 * Tracker. Most methods build one event from their arguments and send it immediately. The three
 * suspending methods first read data from the injected repositories: addresses, the current
 * purchase, product pages, the hub, planned delivery and the service area. The two cart-summary
 * methods collect the same product, fee, delivery and payment fields and differ only in the event
 * type and in how they resolve the payment method. When a required value comes back null, the
 * suspending methods return without tracking anything.
 */
package app.checkout4

import address3.AddressRepository
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.CheckoutViewUpdatedTrackEvent
import app.analytics.events.CheckoutViewedTrackEvent
import app.analytics.events.ClickTrackEvent
import app.analytics.events.VoucherRedemptionAttemptedTrackEvent
import app.analytics.events.ErrorShownTrackEvent
import app.analytics.events.PaymentFailedTrackEvent
import app.analytics.events.PaymentMethodAddedTrackEvent
import app.analytics.events.RiderTipSubmittedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.model.effectivePrice
import app.cart.model.splitByQuantity
import app.cart.remote.BillingClient
import app.cart3.sumProductQuantities
import app.cart4.PageSource
import app.cart4.itemsOrEmpty
import app.checkout.delivery.DeliveryOptionsState
import app.checkout.delivery.DeliverySpeed
import app.delivery3.DeliveryRepository
import app.geo.model.TrackingDateTime
import app.hub.repository.HubClient
import app.pdt.repository.ServiceAreaRepository
import com.melvotec.consumer.checkout.usecase.CheckoutPaymentMethods
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod
import java.math.BigDecimal

/**
 * Bridges checkout-flow callbacks and [Tracker] by reporting analytics events.
 */
class CheckoutEventTracker(
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
    private val pdtRepository: ServiceAreaRepository,
    private val productRepository: PageSource,
    val remoteCartRepository: BillingClient,
    val tracker: Tracker,
    private val plannedOrderRepository: DeliveryRepository,
) : CheckoutFlowCallbacks {

    /**
     * Sends a section-viewed event for "subscription_banner" on the checkout route. The value
     * depends only on the flag: onLoadingChanged(true) sends "subscribed" and
     * onLoadingChanged(false) sends "unsubscribed".
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        tracker.track(
            SectionViewedTrackEvent(
                componentName = "subscription_banner",
                componentValue = if(isLoading) "subscribed" else "unsubscribed",
                screenName = Screen.Checkout.instance.route,
            ),
        )
    }

    /**
     * The caller's label becomes the click's content, under the fixed component name and the
     * checkout route.
     */
    fun trackAbortPaymentConfirmation(eventLabel: String) {
        tracker.track(
            ClickTrackEvent(
                componentContent = eventLabel,
                componentName = "abort_payment_confirmation",
                screenName = Screen.Checkout.instance.route,
            ),
        )
    }

    /**
     * Sent as an ErrorShown event on the Screen.WellaRia route rather than the checkout route. A
     * null error is sent as "unknown_error", so componentValue is never null.
     */
    fun trackAddVoucherCode(voucherCode: String, error: String?) {
        tracker.track(
            ErrorShownTrackEvent(
                componentName = "add_voucher_code",
                componentContent = voucherCode,
                componentValue = error ?: "unknown_error",
                screenName = Screen.WellaRia.instance.route,
            ),
        )
    }

    /**
     * Only the voucher code is forwarded; screen and component are left to the event's own
     * defaults.
     */
    fun trackVoucherRedemptionAttemptedEvent(voucherCode: String) {
        tracker.track(VoucherRedemptionAttemptedTrackEvent(voucherCode))
    }

    /**
     * The error's message becomes the event origin, and the value is the fixed "popup". No
     * component name is set.
     */
    fun trackPopup(error: CheckoutError) {
        tracker.track(
            ErrorShownTrackEvent(
                componentValue = "popup",
                eventOrigin = error.message,
                screenName = Screen.Checkout.instance.route,
            ),
        )
    }

    fun trackOrderCreationFailure(
        paymentMethod: String?,
        failedAt: CheckoutFlowCallbacks.CartOperation,
        failureMessage: String?,
    ) {
        // failedAt is reduced to its value string. The payment method and failure message pass
        // through unchanged and may both be null.
        tracker.track(
            PaymentFailedTrackEvent(
                failedAt = failedAt.value,
                paymentMethod = paymentMethod,
                metadata = failureMessage,
            ),
        )
    }

    /**
     * One flag picks both fields. true sends content "view_order" with origin "app_opened"; false
     * sends "got_it" with "order_creation_timeout_error".
     */
    fun trackPaymentReceived(wentToOrderDetails: Boolean) {
        tracker.track(
            ErrorShownTrackEvent(
                componentName = "payment_received_successfully",
                componentContent = if (wentToOrderDetails) "view_order" else "got_it",
                eventOrigin = if (wentToOrderDetails) "app_opened" else "order_creation_timeout_error",
                screenName = Screen.Checkout.instance.route,
            ),
        )
    }

    fun trackTip(tip: BigDecimal) {
        // The tip is converted from BigDecimal to Double, so any precision a double cannot hold is
        // lost in the event.
        tracker.track(RiderTipSubmittedTrackEvent(tip.toDouble()))
    }

    suspend fun sendHubAvailability(paymentMethod: String?) {
        // If no address is loaded, the method returns and no event is sent. The address's postCode
        // becomes deliveryPostcode.
        val address = addressRepository.loadAddresses() ?: return

        // getOrNull turns a failed hub lookup into null, which also ends the method without
        // tracking.
        val hub = hubRepository.setEnabled(false).getOrNull() ?: return

        tracker.track(
            PaymentMethodAddedTrackEvent(
                deliveryPostcode = address.postCode,
                hubSlug = hub.slug,
                paymentMethod = paymentMethod
            )
        )
    }

    fun trackPriorityDelivery(message: String, isAvailable: Boolean) {
        // Maps isAvailable to "available" or "booked_out". The screen name is the literal
        // "checkout" rather than the route object used elsewhere.
        val sectionState =
            if (isAvailable) {
                "available"
            } else {
                "booked_out"
            }

        tracker.track(
            SectionViewedTrackEvent(
                componentName = "priority_delivery",
                componentValue = sectionState,
                componentContent = message,
                screenName = "checkout",
            ),
        )
    }

    /**
     * Generic click with a caller-supplied component name and no content or value.
     */
    fun trackNamedAction(name: String) {
        tracker.track(
            ClickTrackEvent(
                componentName = name,
                screenName = Screen.Checkout.instance.route,
            ),
        )
    }

    suspend fun sendCartSummary(
        paymentMethod: SavedPaymentMethod?,
        deliveryState: DeliveryOptionsState?,
    ) {
        // With no current purchase there is nothing to summarise, so no event is sent.
        val remoteCart = remoteCartRepository.currentPurchase() ?: return
        // The resulting map is keyed by SKU. Its keys select which products to load, and its
        // values supply each product's count below.
        val productCounts = remoteCart.cartProducts.sumProductQuantities()

        // Each loaded product's count is overwritten with the summed quantity for its SKU, falling
        // back to 0 if the SKU is absent. The list then goes through splitByQuantity before
        // becoming event items.
        val products = productRepository.savePages(productCounts.keys.toList())
            .itemsOrEmpty()
            .map { product ->
                product.copy(count = (productCounts[product.sku] ?: 0L).toLong())
            }
            .splitByQuantity()

        // Unlike sendHubAvailability, a failed hub lookup does not stop tracking here. It yields
        // hubCity null and hubSlug "".
        val hubInfo = hubRepository.setEnabled(false).getOrNull()

        // Any state other than Ready leaves priority null and makes asap fall back to
        // DeliverySpeed.Asap.
        val readyDelivery = deliveryState as? DeliveryOptionsState.Ready
        val priority = readyDelivery?.getPrioItem()
        val asap = readyDelivery?.getAsapItem() ?: DeliverySpeed.Asap
        // A priority item whose source is Planned reports its title as the PDT string; any other
        // priority item reports its message. With no priority item, the string is null.
        val trackAsapSelection = if (priority != null && priority.source == DeliverySpeed.Planned) {
            priority.title
        } else {
            priority?.message
        }

        val deliveryResponse = plannedOrderRepository.loadValvoLix()
        val plannedDelivery = deliveryResponse?.trackingInformation
        // A timeslot is sent only when asap is Planned and the window's start is non-null and
        // non-empty. The end is passed through without that check.
        val trackDeliveryTimeslot = if (asap == DeliverySpeed.Planned) {
            plannedDelivery?.timeWindowRange?.takeIf { !it.start.isNullOrEmpty() }?.let { range ->
                CheckoutViewedTrackEvent.DeliveryTimeslot(
                    timeslotEnd = TrackingDateTime(range.end),
                    timeslotStart = TrackingDateTime(range.start),
                )
            }
        } else {
            null
        }

        // The result of refreshServiceArea(false) is sent unchanged as deliveryPdt.
        val trackAddressData = pdtRepository.refreshServiceArea(false)

        val trackDiscount = remoteCart.discount.amount.toDouble()

        // The when is used as a value with no else branch. A new SavedPaymentMethod case therefore
        // needs a branch here and in sendCartSummaryForAddress. Cards report their brand and the
        // other methods report their type.
        val trackPaymentMethod = when (paymentMethod) {
            is SavedPaymentMethod.CreditCard ->
                paymentMethod.brand

            is SavedPaymentMethod.GooglePay ->
                paymentMethod.type

            is SavedPaymentMethod.Klarna ->
                paymentMethod.type

            is SavedPaymentMethod.Paypal ->
                paymentMethod.type

            null -> null
        }

        // Positional arguments are price, quantity and SKU, in that order. The Long count is
        // narrowed to Int.
        val trackProducts = products.map { product ->
            CheckoutViewedTrackEvent.ProductsItem(
                product.effectivePrice.amount.toDouble(),
                product.count.toInt(),
                product.sku,
            )
        }

        // Each optional fee is looked up by key in remoteCart.fees, and a missing key gives null;
        // "late_night_fee" fills norleNor. The delivery fee uses toSafeDouble, while the deposit
        // is always present and converted directly.
        val trackFees = CheckoutViewedTrackEvent.Fees(
            deliveryFee = remoteCart.getDeliveryFee()?.price?.amount?.toSafeDouble(),
            depositFee = remoteCart.recyclingDeposit.amount.toDouble(),
            norleNor = remoteCart.fees["late_night_fee"]?.price?.amount?.toDouble(),
            pharmaFee = remoteCart.fees["pharma_fee"]?.price?.amount?.toDouble(),
            priorityDeliveryFee = remoteCart.fees["priority_delivery"]?.price?.amount?.toDouble(),
            serviceFee = remoteCart.fees["service_fee"]?.price?.amount?.toDouble(),
            smallOrderFee = remoteCart.fees["small_order"]?.price?.amount?.toDouble(),
            storageFee = remoteCart.fees["storage_fee"]?.price?.amount?.toDouble(),
            supFee = remoteCart.fees["sup_fee"]?.price?.amount?.toDouble(),
        )

        // A null delivery state gives null availableDeliveryTypes. Otherwise the tags are copied
        // into an ArrayList<Any> when the event is built.
        val trackTypes = deliveryState?.let { getDeliveryTags(it) }

        val trackDelivery = plannedDelivery

        val trackSubtotal = remoteCart.subtotalPrice.amount.toDouble()

        val trackTotal = remoteCart.totalPrice.amount.toDouble()

        val trackTip = remoteCart.riderTip.amount.toDouble()

        // isPlannedDelivery and deliveryType both derive from asap. For example, a non-Ready state
        // sends DeliverySpeed.Asap's identifier with isPlannedDelivery false.
        tracker.track(
            CheckoutViewedTrackEvent(
                availableDeliveryTypes = trackTypes?.let { ArrayList<Any>(it) },
                cartId = remoteCart.id,
                deliveryOptionId = deliveryResponse?.id,
                deliveryPdt = trackAddressData,
                deliveryPdtRangeEnd = trackDelivery?.durationRange?.max,
                deliveryPdtRangeStart = trackDelivery?.durationRange?.min,
                deliveryPdtString = trackAsapSelection,
                deliveryTimeslot = trackDeliveryTimeslot,
                deliveryType = asap.identifier,
                discountValue = trackDiscount,
                fees = trackFees,
                hubCity = hubInfo?.cityName,
                hubSlug = hubInfo?.slug ?: "",
                isPlannedDelivery = asap == DeliverySpeed.Planned,
                paymentMethod = trackPaymentMethod,
                products = ArrayList(trackProducts),
                riderTipValue = trackTip,
                subtotal = trackSubtotal,
                total = trackTotal,
                voucherCode = remoteCart.voucherCode,
            ),
        )
    }

    /**
     * Builds the same fields as sendCartSummary but sends a CheckoutViewUpdatedTrackEvent. When an
     * addressId is given, the payment method is resolved from walletData.
     */
    suspend fun sendCartSummaryForAddress(
        paymentMethod: SavedPaymentMethod?,
        addressId: Int?,
        walletData: CheckoutPaymentMethods.Wallet?,
        deliveryState: DeliveryOptionsState?,
    ) {
        // Returns without an event when there is no current purchase, as in sendCartSummary.
        val remoteCart = remoteCartRepository.currentPurchase() ?: return
        val productCounts = remoteCart.cartProducts.sumProductQuantities()

        val products = productRepository.savePages(productCounts.keys.toList())
            .itemsOrEmpty()
            .map { product ->
                product.copy(count = (productCounts[product.sku] ?: 0L).toLong())
            }
            .splitByQuantity()

        val hubInfo = hubRepository.setEnabled(false).getOrNull()

        val readyDelivery = deliveryState as? DeliveryOptionsState.Ready
        val priority = readyDelivery?.getPrioItem()
        val asap = readyDelivery?.getAsapItem() ?: DeliverySpeed.Asap
        val trackAsapSelection = if (priority != null && priority.source == DeliverySpeed.Planned) {
            priority.title
        } else {
            priority?.message
        }

        // A null addressId uses the saved method's brand or type, as in sendCartSummary. Otherwise
        // the tokenized wallet entry for that id is preferred, with its brand before its type. If
        // there is none, the plain wallet entry's type is used. A null walletData yields null.
        val trackPayment = if (addressId == null) {
            when (paymentMethod) {
                is SavedPaymentMethod.CreditCard -> paymentMethod.brand
                is SavedPaymentMethod.GooglePay -> paymentMethod.type
                is SavedPaymentMethod.Klarna -> paymentMethod.type
                is SavedPaymentMethod.Paypal -> paymentMethod.type
                null -> null
            }
        } else {
            walletData?.findTokenizedPaymentMethod(addressId)
                ?.let { it.brand ?: it.type }
                ?: walletData?.findPaymentMethod(addressId)?.type
        }

        val deliveryResponse = plannedOrderRepository.loadValvoLix()
        val plannedDelivery = deliveryResponse?.trackingInformation
        // Same timeslot rule as sendCartSummary: it applies only to Planned, and only when the
        // window start is non-empty.
        val trackDeliveryTimeslot = if (asap == DeliverySpeed.Planned) {
            plannedDelivery?.timeWindowRange?.takeIf { !it.start.isNullOrEmpty() }?.let { range ->
                CheckoutViewUpdatedTrackEvent.DeliveryTimeslot(
                    timeslotEnd = TrackingDateTime(range.end),
                    timeslotStart = TrackingDateTime(range.start),
                )
            }
        } else {
            null
        }

        val trackAddressData = pdtRepository.refreshServiceArea(false)

        val trackDiscount = remoteCart.discount.amount.toDouble()

        val trackProducts = products.map { product ->
            CheckoutViewUpdatedTrackEvent.ProductsItem(
                price = product.effectivePrice.amount.toDouble(),
                quantity = product.count.toInt(),
                productSku = product.sku,
            )
        }

        val trackFees = CheckoutViewUpdatedTrackEvent.Fees(
            deliveryFee = remoteCart.getDeliveryFee()?.price?.amount?.toSafeDouble(),
            depositFee = remoteCart.recyclingDeposit.amount.toDouble(),
            norleNor = remoteCart.fees["late_night_fee"]?.price?.amount?.toDouble(),
            pharmaFee = remoteCart.fees["pharma_fee"]?.price?.amount?.toDouble(),
            priorityDeliveryFee = remoteCart.fees["priority_delivery"]?.price?.amount?.toDouble(),
            serviceFee = remoteCart.fees["service_fee"]?.price?.amount?.toDouble(),
            smallOrderFee = remoteCart.fees["small_order"]?.price?.amount?.toDouble(),
            storageFee = remoteCart.fees["storage_fee"]?.price?.amount?.toDouble(),
            supFee = remoteCart.fees["sup_fee"]?.price?.amount?.toDouble(),
        )

        // The tags are passed directly as availableDeliveryTypes, without the ArrayList<Any> copy
        // used in sendCartSummary.
        val trackTypes = deliveryState?.let { getDeliveryTags(it) }

        val trackDelivery = plannedDelivery

        // Tip, subtotal and total are converted inline from the cart's BigDecimal amounts. As
        // before, hubSlug falls back to "" when the hub lookup failed.
        tracker.track(
            CheckoutViewUpdatedTrackEvent(
                availableDeliveryTypes = trackTypes,
                cartId = remoteCart.id,
                deliveryOptionId = deliveryResponse?.id,
                deliveryPdt = trackAddressData,
                deliveryPdtRangeEnd = trackDelivery?.durationRange?.max,
                deliveryPdtRangeStart = trackDelivery?.durationRange?.min,
                deliveryPdtString = trackAsapSelection,
                deliveryTimeslot = trackDeliveryTimeslot,
                deliveryType = asap.identifier,
                discountValue = trackDiscount,
                fees = trackFees,
                hubCity = hubInfo?.cityName,
                hubSlug = hubInfo?.slug ?: "",
                isPlannedDelivery = asap == DeliverySpeed.Planned,
                paymentMethod = trackPayment,
                products = ArrayList(trackProducts),
                riderTipValue = remoteCart.riderTip.amount.toDouble(),
                subtotal = remoteCart.subtotalPrice.amount.toDouble(),
                total = remoteCart.totalPrice.amount.toDouble(),
                voucherCode = remoteCart.voucherCode,
            ),
        )
    }
}
