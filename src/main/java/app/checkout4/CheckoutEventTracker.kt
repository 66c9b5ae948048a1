package app.checkout4

import address3.AddressRepository
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.CheckoutViewUpdatedTrackEvent
import app.analytics.events.CheckoutViewedTrackEvent
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ErrorShownTrackEvent
import app.analytics.events.PaymentFailedTrackEvent
import app.analytics.events.PaymentMethodAddedTrackEvent
import app.analytics.events.RiderTipSubmittedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.model.getEffectivePrice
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
    private val remoteCartRepository: BillingClient,
    private val tracker: Tracker,
    private val plannedOrderRepository: DeliveryRepository,
) : CheckoutFlowCallbacks {

    override fun onLoadingChanged(isLoading: Boolean) {
        tracker.track(
            SectionViewedTrackEvent(
                sectionName = "subscription_banner",
                sectionState = if(isLoading) "subscribed" else "unsubscribed",
                eventLocation = Screen.Checkout.route,
            ),
        )
    }

    fun trackAbortPaymentConfirmation(eventLabel: String) {
        tracker.track(
            ClickTrackEvent(
                eventLabel = eventLabel,
                eventName = "abort_payment_confirmation",
                eventLocation = Screen.Checkout.route,
            ),
        )
    }

    /**
     * A null error is reported as "unknown_error" so the event always carries a message.
     */
    fun trackAddVoucherCode(voucherCode: String, error: String?) {
        tracker.track(
            ErrorShownTrackEvent(
                eventName = "add_voucher_code",
                eventLabel = voucherCode,
                errorMessage = error ?: "unknown_error",
                eventLocation = Screen.WellaRia.route,
            ),
        )
    }

    fun trackPopup(origin: CreateCartForItemsContinuation) {
        tracker.track(
            ErrorShownTrackEvent(
                errorMessage = "popup",
                origin = origin.noTrack,
                eventLocation = Screen.Checkout.route,
            ),
        )
    }

    fun trackOrderCreationFailure(
        paymentMethod: String?,
        failedAt: CheckoutFlowCallbacks.CartOperation,
        failureMessage: String?,
    ) {
        tracker.track(
            PaymentFailedTrackEvent(
                trackEnvironment = failedAt.value,
                trackPaymentMethod = paymentMethod,
                trackPaymentType = failureMessage,
            ),
        )
    }

    /**
     * Label and origin are chosen by the same flag, so they always come as the pairs view_order
     * with app_opened or got_it with order_creation_timeout_error.
     */
    fun trackPaymentReceived(wentToOrderDetails: Boolean) {
        tracker.track(
            ErrorShownTrackEvent(
                eventName = "payment_received_successfully",
                eventLabel = if (wentToOrderDetails) "view_order" else "got_it",
                origin = if (wentToOrderDetails) "app_opened" else "order_creation_timeout_error",
                eventLocation = Screen.Checkout.route,
            ),
        )
    }

    /**
     * The tip is sent as a Double, so BigDecimal values are reported at Double precision.
     */
    fun trackTip(tip: BigDecimal) {
        tracker.track(RiderTipSubmittedTrackEvent(tip.toDouble()))
    }

    suspend fun sendHubAvailability(paymentMethod: String?) {
        // Both lookups below return early, so no event is sent when no address is loaded or the
        // hub result is a failure.
        val address = addressRepository.loadAddresses() ?: return

        // Only a successful result reaches the event; getOrNull turns a failure into an early
        // return.
        val hub = hubRepository.setEnabled(false).getOrNull() ?: return

        tracker.track(
            PaymentMethodAddedTrackEvent(
                deliveryZone = address.postCode,
                hubName = hub.slug,
                paymentMethod = paymentMethod
            )
        )
    }

    fun trackPriorityDelivery(message: String, isAvailable: Boolean) {
        val sectionState =
            if (isAvailable) {
                "available"
            } else {
                "booked_out"
            }

        tracker.track(
            SectionViewedTrackEvent(
                sectionName = "priority_delivery",
                sectionState = sectionState,
                eventLabel = message,
                eventLocation = "checkout",
            ),
        )
    }

    fun trackNamedAction(name: String) {
        tracker.track(
            ClickTrackEvent(
                eventName = name,
                eventLocation = Screen.Checkout.route,
            ),
        )
    }

    suspend fun sendCartSummary(
        paymentMethod: SavedPaymentMethod?,
        deliveryState: DeliveryOptionsState?,
    ) {
        // Without a current cart nothing is tracked at all; every later value in this event is
        // read from this cart.
        val remoteCart = remoteCartRepository.currentPurchase() ?: return
        val productCounts = sumProductQuantities(remoteCart.cartProducts)

        // Catalogue items are fetched by the summed SKU keys, then each item's count is replaced
        // by the cart total for its SKU. For example, two cart lines of one SKU with quantities 1
        // and 2 give count 3, and a SKU missing from the map gives 0.
        val products = productRepository.savePages(productCounts.keys.toList())
            .itemsOrEmpty()
            .map { product ->
                product.copy(count = (productCounts[product.sku] ?: 0L).toLong())
            }
            .splitByQuantity()

        // A failed hub lookup does not stop the event; hub id is then null and hub name is sent as
        // an empty string.
        val hubInfo = hubRepository.setEnabled(false).getOrNull()

        // Any state other than Ready leaves priority null and falls back to DeliverySpeed.Asap, so
        // the delivery type is still always reported.
        val readyDelivery = deliveryState as? DeliveryOptionsState.Ready
        val priority = readyDelivery?.prioItem
        val asap = readyDelivery?.asapItem ?: DeliverySpeed.Asap
        // A priority item sourced from Planned reports its title; any other priority item reports
        // its message.
        val trackAsapSelection = if (priority != null && priority.source == DeliverySpeed.Planned) {
            priority.title
        } else {
            priority?.message
        }

        val deliveryResponse = plannedOrderRepository.loadValvoLix()
        val plannedDelivery = deliveryResponse?.trackingInformation
        // A timeslot is sent only for Planned delivery and only when the window has a non-empty
        // start; the end is passed through unchecked.
        val trackDeliveryTimeslot = if (asap == DeliverySpeed.Planned) {
            plannedDelivery?.timeWindowRange?.takeIf { !it.start.isNullOrEmpty() }?.let { range ->
                CheckoutViewedTrackEvent.DeliveryTimeslot(
                    endTime = TrackingDateTime(range.end),
                    startTime = TrackingDateTime(range.start),
                )
            }
        } else {
            null
        }

        val trackAddressData = pdtRepository.refreshServiceArea(false)

        val trackDiscount = remoteCart.discount.amount.toDouble()

        // As an expression, this `when` must cover every subtype, so a new saved payment method
        // type will not compile until it is mapped here.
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

        val trackProducts = products.map { product ->
            CheckoutViewedTrackEvent.ProductsItem(
                price = product.getEffectivePrice().amount.toDouble(),
                quantity = product.count.toInt(),
                sku = product.sku,
            )
        }

        // Each fee except delivery and deposit is looked up by a fixed string key; a key absent
        // from the cart's fee map leaves that field null.
        val trackFees = CheckoutViewedTrackEvent.Fees(
            deliveryFee = remoteCart.deliveryFee?.price?.amount?.toSafeDouble(),
            depositFee = remoteCart.recyclingDeposit.amount.toDouble(),
            norleNor = remoteCart.fees["late_night_fee"]?.price?.amount?.toDouble(),
            pharmaFee = remoteCart.fees["pharma_fee"]?.price?.amount?.toDouble(),
            priorityDeliveryFee = remoteCart.fees["priority_delivery"]?.price?.amount?.toDouble(),
            serviceFee = remoteCart.fees["service_fee"]?.price?.amount?.toDouble(),
            smallOrderFee = remoteCart.fees["small_order"]?.price?.amount?.toDouble(),
            storageFee = remoteCart.fees["storage_fee"]?.price?.amount?.toDouble(),
            supFee = remoteCart.fees["sup_fee"]?.price?.amount?.toDouble(),
        )

        // A null delivery state gives null available types, not an empty list.
        val trackTypes = deliveryState?.getDeliveryTags()

        val trackDelivery = plannedDelivery

        val trackSubtotal = remoteCart.subtotalPrice.amount.toDouble()

        val trackTotal = remoteCart.totalPrice.amount.toDouble()

        val trackTip = remoteCart.riderTip.amount.toDouble()

        tracker.track(
            CheckoutViewedTrackEvent(
                availableDeliveryTypes = trackTypes,
                cartId = remoteCart.id,
                deliveryOptionId = deliveryResponse?.optionId,
                deliveryAddressId = trackAddressData,
                deliveryDurationMax = trackDelivery?.durationRange?.max,
                deliveryDurationMin = trackDelivery?.durationRange?.min,
                deliveryItemTag = trackAsapSelection,
                deliveryTimeslot = trackDeliveryTimeslot,
                deliveryType = asap.identifier,
                discount = trackDiscount,
                fees = trackFees,
                hubId = hubInfo?.cityName,
                hubName = hubInfo?.slug ?: "",
                isPrimeEligible = asap == DeliverySpeed.Planned,
                paymentMethod = trackPaymentMethod,
                products = trackProducts,
                riderTip = trackTip,
                subtotal = trackSubtotal,
                total = trackTotal,
                voucherCode = remoteCart.voucherCode,
            ),
        )
    }

    /**
     * Builds the same figures as sendCartSummary but sends CheckoutViewUpdatedTrackEvent, and it
     * can take the payment method from the wallet.
     */
    suspend fun sendCartSummaryForAddress(
        paymentMethod: SavedPaymentMethod?,
        addressId: Int?,
        walletData: CheckoutPaymentMethods.Wallet?,
        deliveryState: DeliveryOptionsState?,
    ) {
        val remoteCart = remoteCartRepository.currentPurchase() ?: return
        val productCounts = sumProductQuantities(remoteCart.cartProducts)

        val products = productRepository.savePages(productCounts.keys.toList())
            .itemsOrEmpty()
            .map { product ->
                product.copy(count = (productCounts[product.sku] ?: 0L).toLong())
            }
            .splitByQuantity()

        val hubInfo = hubRepository.setEnabled(false).getOrNull()

        val readyDelivery = deliveryState as? DeliveryOptionsState.Ready
        val priority = readyDelivery?.prioItem
        val asap = readyDelivery?.asapItem ?: DeliverySpeed.Asap
        val trackAsapSelection = if (priority != null && priority.source == DeliverySpeed.Planned) {
            priority.title
        } else {
            priority?.message
        }

        // With no address id the selected saved method is reported as in sendCartSummary.
        // Otherwise the wallet is searched: a tokenized match reports its brand, or its type when
        // the brand is null, then a plain match reports its type. Without wallet data the result
        // is null.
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
        val trackDeliveryTimeslot = if (asap == DeliverySpeed.Planned) {
            plannedDelivery?.timeWindowRange?.takeIf { !it.start.isNullOrEmpty() }?.let { range ->
                CheckoutViewUpdatedTrackEvent.DeliveryTimeslot(
                    endTime = TrackingDateTime(range.end),
                    startTime = TrackingDateTime(range.start),
                )
            }
        } else {
            null
        }

        val trackAddressData = pdtRepository.refreshServiceArea(false)

        val trackDiscount = remoteCart.discount.amount.toDouble()

        val trackProducts = products.map { product ->
            CheckoutViewUpdatedTrackEvent.ProductsItem(
                price = product.getEffectivePrice().amount.toDouble(),
                quantity = product.count.toInt(),
                sku = product.sku,
            )
        }

        val trackFees = CheckoutViewUpdatedTrackEvent.Fees(
            deliveryFee = remoteCart.deliveryFee?.price?.amount?.toSafeDouble(),
            depositFee = remoteCart.recyclingDeposit.amount.toDouble(),
            norleNor = remoteCart.fees["late_night_fee"]?.price?.amount?.toDouble(),
            pharmaFee = remoteCart.fees["pharma_fee"]?.price?.amount?.toDouble(),
            priorityDeliveryFee = remoteCart.fees["priority_delivery"]?.price?.amount?.toDouble(),
            serviceFee = remoteCart.fees["service_fee"]?.price?.amount?.toDouble(),
            smallOrderFee = remoteCart.fees["small_order"]?.price?.amount?.toDouble(),
            storageFee = remoteCart.fees["storage_fee"]?.price?.amount?.toDouble(),
            supFee = remoteCart.fees["sup_fee"]?.price?.amount?.toDouble(),
        )

        val trackTypes = deliveryState?.getDeliveryTags()

        val trackDelivery = plannedDelivery

        tracker.track(
            CheckoutViewUpdatedTrackEvent(
                availableDeliveryTypes = trackTypes,
                cartId = remoteCart.id,
                deliveryOptionId = deliveryResponse?.optionId,
                deliveryAddressId = trackAddressData,
                deliveryDurationMax = trackDelivery?.durationRange?.max,
                deliveryDurationMin = trackDelivery?.durationRange?.min,
                deliveryItemTag = trackAsapSelection,
                deliveryTimeslot = trackDeliveryTimeslot,
                deliveryType = asap.identifier,
                discount = trackDiscount,
                fees = trackFees,
                hubId = hubInfo?.cityName,
                hubName = hubInfo?.slug ?: "",
                isPrimeEligible = asap == DeliverySpeed.Planned,
                paymentMethod = trackPayment,
                products = trackProducts,
                riderTip = remoteCart.riderTip.amount.toDouble(),
                subtotal = remoteCart.subtotalPrice.amount.toDouble(),
                total = remoteCart.totalPrice.amount.toDouble(),
                voucherCode = remoteCart.voucherCode,
            ),
        )
    }
}
