/*
 * Builds the checkout button state for the basket and publishes it through a state flow, while the
 * three handlers turn taps into actions on a shared event flow. Two coroutines started in init
 * rerun setDetailsHidden with the stored flag whenever the remote cart state or the planned-order
 * events emit, so the state follows both sources. setDetailsHidden either emits a bare visibility
 * state when there is no current purchase or builds a full state through computeButtonState, which
 * reads delivery tiers, availability, subscription status and a feature flag. A state is logged
 * only while the stored flag is true.
 */
package app.basket

import app.cart.SyncSource
import app.cart3.RemoteCart
import app.delivery3.AvailabilityCheckerImpl
import app.delivery3.DeliveryRepository
import app.dorrizo.DeliveryTierRepository
import app.di.AddressFormConfig
import featureflags.BooleanFeatureFlag
import app.analytics2.FlagProvider
import app.format.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapping.ProtoMappers
import app.cart.model.Price
import app.cart.model.PriceFormatter
import app.cart.remote.BillingClient
import subscription.SubscriptionStatusProvider
import java.util.concurrent.atomic.AtomicBoolean
import app.R

class CheckoutViewModel(
    private val cartRepository: SyncSource,
    private val remoteCartRepository: BillingClient,
    private val dorriZoRepository: DeliveryTierRepository,
    private val plannedOrderRepository: DeliveryRepository,
    private val availabilityChecker: AvailabilityCheckerImpl,
    private val resourceProvider: StringResources,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
    private val featureFlagRepository: FlagProvider,
    private val checkoutButtonStateLogger: CheckoutButtonLogger,
    addressFormConfig: AddressFormConfig
) : BasketStore {

    /**
     * Holds the feature flag after its first read; null means it has not been read yet.
     */
    private var hideDetailsCache: Boolean? = null
    /**
     * Last value passed to setDetailsHidden; it gates visibility and logging, and the init
     * collectors replay it on each source change.
     */
    private val hideDetailsLock = AtomicBoolean(false)
    /**
     * Latest availability result, set only in computeButtonState; it starts false and keeps its
     * old value on paths that skip the availability check.
     */
    private val resultRef = AtomicBoolean(false)
    override val eventFlow = MutableSharedFlow<BasketAction>()
    private val stateFlow = MutableStateFlow(BasketButtonState())

    init {
        val scope = CoroutineScope(Dispatchers.Default)
        // Recompute the button state whenever the cart or planned orders change.
        scope.launch {
            // The emitted value is ignored; each emission only triggers a full recompute with the
            // stored flag.
            remoteCartRepository.observeState().collect { setDetailsHidden(hideDetailsLock.get()) }
        }
        scope.launch {
            plannedOrderRepository.observeEvents().collect { setDetailsHidden(hideDetailsLock.get()) }
        }
        // The subscription status provider has no stream of changes; each cart or planned-order
        // update reads the current status.
    }

    override suspend fun setDetailsHidden(hidden: Boolean) {
        // Stored before any read, so both branches and the logger see the new value.
        hideDetailsLock.set(hidden)

        val cart = remoteCartRepository.currentPurchase()
        if (cart == null) {
            // Without a purchase the button is visible only when hidden is true and syncAll
            // returns false; with hidden false, syncAll is not called and isVisible is false.
            val isVisible = if (hideDetailsLock.get()) !cartRepository.syncAll() else false
            emitState(BasketButtonState(isVisible = isVisible), true)
            return
        }
        emitState(computeButtonState(cart), true)
    }

    override suspend fun handleAction() {
        // With no subscribers, emit on this unbuffered shared flow returns at once and the action
        // is dropped; otherwise it suspends until every subscriber receives it.
        eventFlow.emit(BasketAction.PrimeBannerAction)
    }

    override suspend fun refreshBasket() {
        eventFlow.emit(BasketAction.CancelAction)
    }

    override suspend fun handleEvent() {
        eventFlow.emit(BasketAction.CheckoutAction)
    }

    /**
     * The logger reads stateFlow.value back after the emit, paired with resultRef.
     */
    private suspend fun emitState(state: BasketButtonState, logChange: Boolean) {
        stateFlow.emit(state)
        if (logChange && hideDetailsLock.get()) {
            checkoutButtonStateLogger.log(stateFlow.value, resultRef.get())
        }
    }

    private suspend fun computeButtonState(cart: RemoteCart): BasketButtonState {
        val isVisible = hideDetailsLock.get() && !cartRepository.syncAll()

        // If the tier lookup fails, a reduced state without totals, CTA text or threshold is
        // returned and no availability check runs.
        val dorriZo = dorriZoRepository.refreshDorriZo(false).getOrNull()
        if (dorriZo == null) {
            return BasketButtonState(
                isDetailsHidden = shouldHideDetails(),
                isVisible = isVisible,
                isPrimeBannerVisible = hasNoSubscription(),
                isFreeTrialAvailable = getSubscriptionStatus.isEligible()
            )
        }
        val minOrderValue = dorriZo.findMinimumOrderValue()

        val currentTiers = dorriZoRepository.refreshDorriZo(false).getOrNull()
        if (currentTiers == null) {
            return BasketButtonState(
                isDetailsHidden = shouldHideDetails(),
                isVisible = isVisible,
                isPrimeBannerVisible = hasNoSubscription(),
                isFreeTrialAvailable = getSubscriptionStatus.isEligible()
            )
        }
        // thresholdReached uses checkoutMinimumOrderValue, while the CTA text below compares
        // against findMinimumOrderValue.
        val deliveryThreshold = currentTiers.checkoutMinimumOrderValue

        // Checks availability for an immediate checkout rather than a scheduled one.
        val isValid = availabilityChecker.checkAvailability(scheduled = false, checkout = true).isAvailable()
        resultRef.set(isValid)

        // For example, a subtotal of 1500 against a threshold of 1200 gives true when isValid is
        // true; isValid false always gives false.
        val thresholdReached = isValid && cart.subtotalPrice.amount >= deliveryThreshold.amount
        val subtotal = ProtoMappers.toModel(cart.subtotalPrice)
        val feeProto = cart.getDeliveryFee()
        val fee = feeProto?.price?.let { ProtoMappers.toModel(it) }
        val minimumPrice = Price(minOrderValue.amount, minOrderValue.currency, null)

        // A subtotal below the minimum shows the minimum-order text; otherwise a non-zero fee
        // shows the fee text; otherwise free delivery. A subtotal of 8 against a minimum of 10
        // shows the minimum even when a fee exists.
        val ctaText = if (subtotal.amount < minOrderValue.amount) {
            resourceProvider.replaceText(
                R.string.basket_button_minimum_order,
                R.string.basket_button_minimum_order_param,
                PriceFormatter.format2(minimumPrice, false)
            )
        } else if (fee != null && !fee.isZero) {
            resourceProvider.replaceText(
                R.string.basket_button_delivery_fee,
                R.string.basket_button_delivery_fee_param,
                PriceFormatter.format2(fee, false)
            )
        } else {
            resourceProvider.getString(R.string.basket_button_free_delivery)
        }

        // The fee line appears only for users without a running subscription, and is null when the
        // fee is missing or zero.
        val showDeliveryFee = hasNoSubscription()
        val feeLine = if (showDeliveryFee) {
            cart.getDeliveryFee()?.price?.let { ProtoMappers.toModel(it) }
                ?.takeIf { !it.isZero }
                ?.let { PriceFormatter.format2(it, false) }
        } else null

        val hideDetails = shouldHideDetails()
        val totalFormatted = PriceFormatter.format2(ProtoMappers.toModel(cart.subtotalPrice), false)
        // Free-trial eligibility is queried only when the button is visible.
        val isSubscriptionActive = if (isVisible) getSubscriptionStatus.isEligible() else false

        // The arguments are positional, so their order must match the BasketButtonState
        // constructor; the fifth is always false.
        return BasketButtonState(
            hideDetails,
            totalFormatted,
            ctaText,
            thresholdReached,
            false,
            isVisible,
            showDeliveryFee,
            feeLine,
            isSubscriptionActive
        )
    }

    /**
     * Returns the mutable flow itself, so holders of the store can also emit into it.
     */
    override val state: MutableStateFlow<BasketButtonState> get() = stateFlow

    private fun shouldHideDetails(): Boolean {
        // After the first read, later calls return the cached value even if the flag changes.
        hideDetailsCache?.let { return it }
        val value = featureFlagRepository.getBoolean(BooleanFeatureFlag.HIDE_DETAILS_ON_CHECKOUT_BUTTON)
        hideDetailsCache = value
        return value
    }

    /**
     * True when the user has no running subscription.
     */
    private suspend fun hasNoSubscription(): Boolean {
        val status = getSubscriptionStatus.getStatus(false)
        // Any status outside these three counts as subscribed.
        return status == SubscriptionStatusProvider.Unsubscribed ||
               status == SubscriptionStatusProvider.Canceled ||
               status == SubscriptionStatusProvider.Paused
    }
}
