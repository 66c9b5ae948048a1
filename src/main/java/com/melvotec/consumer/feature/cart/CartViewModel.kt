/*
 * Drives the cart screen by merging the local cart, the remote cart's totals, the delivery-fee
 * state and the substitution dialog into one CartUiState flow. It takes every screen action
 * through onEvent. Long or suspending work runs in viewModelScope, and one-shot results leave
 * through the effects flow. Dialogs that must stay up until the user answers live in Compose state
 * fields instead. Checkout runs in a fixed order: a stock check, then login, phone and name
 * checks, then the remote cart is created and the checkout route opens. Every exit from that
 * sequence resets loading and refreshes the basket button.
 */
package com.melvotec.consumer.feature.cart

import app.ui2.MdqState
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionState
import app.basket.BasketStore
import app.alerts.ui.ClosureMessageComponentState
import app.alerts.ui.SubstitutionFlowDialogState
import app.cart.checkout.CartResult
import app.cart.checkout.CheckInverter
import app.cart.checkout.CheckoutCartService
import app.cart.checkout.StatusInverter
import app.cart.analytics.CartCheckoutTracker
import app.cart.di.CartCampaignState
import app.cart.di.CartLoadState
import app.cart.di.CartLoader
import cartmodel.CartUiState
import app.cart.di.CartProductUpdate
import app.cart.di.CartPromotionsState
import app.cart.di.CartTracker
import app.cart.mapper.CartSummaryStateMapper
import app.cart.model.CartData
import app.cart.remote.BillingClient
import app.cart.remote.CartState as RemoteCartState
import app.cart.summary.CartSummaryState
import app.cart3.CartProduct
import ui2.MdqReachedAlert as MaxQuantityDialogState
import app.cart.wiring.CartRepositoryHolder
import app.cart.SyncSource
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import ageverification2.ProductItemMapper
import auth.SessionChecker
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.cart.observability.CartToCheckoutFlowStep
import delivery.tiers.DeliveryFeeState
import app.delivery.DeliveryTierInteractor
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.deliveryfee.DeliveryFeeViewModel
import app.payment.toBillingDetails
import java.net.SocketTimeoutException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.product2.ProductTileState
import app.product2.TileEvent
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import paymentdialog.PaymentReceivedDialogState
import app.cart4.PageSource
import app.format.CountMessageFormatter
import app.format.StringResources
import app.snackbar.SnackbarHost
import app.navigation2.ProductDetail
import app.navigation2.TrackerHolder
import app.compose.content.BaseViewModel

/**
 * isPhoneNumberMissing and isUserNameMissing are called as functions that return a Result whose
 * true value means the data is missing. feeNotificationProvider is only read once to build
 * feeNotifications.
 */
class CartViewModel(
    val basketButtonStateProvider: BasketStore,
    private val basketDisplayFormatter: CountMessageFormatter,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val checkoutCartService: CheckoutCartService,
    private val sessionChecker: SessionChecker,
    private val stringResolver: StringResources,
    private val isPhoneNumberMissing: CheckInverter,
    private val isUserNameMissing: StatusInverter,
    private val cartTracker: CartTracker,
    private val trackerHolder: TrackerHolder,
    private val navBarTabSwitcher: TabNavigationSource,
    private val deliveryFeeViewModel: DeliveryFeeViewModel,
    private val cartLoader: CartLoader,
    private val deliveryTierInteractor: DeliveryTierInteractor,
    private val cartRepositoryHolder: CartRepositoryHolder,
    private val flinkSnackbarHost: SnackbarHost,
    private val productRepository: PageSource,
    private val productItemMapper: ProductItemMapper,
    private val cartSummaryMapper: CartSummaryStateMapper,
    private val cartRepository: SyncSource,
    private val remoteCartRepository: BillingClient,
    private val productDetailsProvider: ProductDetailsProvider,
    private val mdqHelper: CartOperations,
    private val cartLogger: CartCheckoutTracker,
    feeNotificationProvider: FeeAlertSource,
) : BaseViewModel<Unit, CartEvent, Unit>() {

    /**
     * Compose state read by the payment dialog. A click on the dialog hides it with copy(isVisible
     * = false), which keeps its texts.
     */
    val paymentDialogState = mutableStateOf(PaymentReceivedDialogState())

    /**
     * Holds the alert that removeUnavailableItems raises. CartAlertDialogClicked puts back the
     * default MdqState.
     */
    val alertState = mutableStateOf(MdqState())
    /**
     * Null means no max-quantity dialog. The value carries the SKU, count and origin, so
     * MdqAcknowledged can apply exactly the change that was held back.
     */
    val maxQuantityDialogState = mutableStateOf<MaxQuantityDialogState?>(null)

    /**
     * A StateFlow rather than Compose state because it is one of the combine inputs for state. A
     * default SubstitutionFlowDialogState is the hidden dialog, and all three out-of-stock events
     * reset it to that.
     */
    private val eventFlowHolder = MutableStateFlow(SubstitutionFlowDialogState())

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * effect. An effect emitted while nothing collects is dropped.
     */
    private val eventSharedFlow = MutableSharedFlow<CartEffect>()

    val effects: SharedFlow<CartEffect> = eventSharedFlow.asSharedFlow()

    /**
     * Alerts pass through unchanged. FeeAlertReceived turns an alert's text into a FeeNotification
     * effect.
     */
    val feeNotifications: Flow<FeeAlert> = feeNotificationProvider.getAlerts()

    /**
     * Initial until buildUiState first runs, then None. It is Loading only while checkout runs,
     * and OnPause and stopCheckoutLoading bring it back to None.
     */
    val loadingState = mutableStateOf<CartLoadState>(CartLoadState.Initial)

    /**
     * A ready function reference, so the UI can pass one stable lambda down instead of binding
     * onEvent itself.
     */
    val eventSink: (CartEvent) -> Unit = ::onEvent

    // Rebuilt whenever the cart, the remote cart's totals, delivery-fee state or the substitution
    // dialog state emits. Eager sharing keeps it hot from construction, so state.value is readable
    // before any UI collects it; until the first combine runs it holds the Init state with a
    // hidden fee.
    val state: StateFlow<CartUiState> = combine(
        cartLoader.state,
        remoteCartRepository.observeState().onStart { emit(RemoteCartState.None) },
        deliveryFeeViewModel.state,
        eventFlowHolder,
    ) { cartData, remoteCart, deliveryFeeState, substitutionState ->
        buildUiState(cartData, remoteCart, deliveryFeeState, substitutionState)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CartUiState(
            CartState.Init,
            CartSummaryState.EMPTY,
            DeliveryFeeState.None,
            ClosureMessageComponentState(false, "", "", CartData.ClosureCase.REGULAR),
            SubstitutionFlowDialogState(),
            flinkSnackbarHost,
        ),
    )

    /**
     * First holds the outer checkout coroutine, then is replaced by the inner createCartForItems
     * job. An OnPause during the stock or customer checks cancels the outer job; after that, only
     * the checkout request.
     */
    private var deliveryJob: Job? = null

    private var isStopped: Boolean = false

    /**
     * The remote cart load and the delivery-tier request start in separate coroutines, so neither
     * waits for the other.
     */
    init {
        viewModelScope.launch { remoteCartRepository.loadCart() }
        viewModelScope.launch { deliveryTierInteractor.requestDorriZo(false) }
    }

    // A quantity change goes to the cart unless the product's discount limit is passed for the
    // first time: then the max-quantity dialog is kept in state, and the change waits for its
    // confirmation (MdqAcknowledged).
    private suspend fun onProductQuantityChanged(event: TileEvent.AddEvent) {
        val limit = event.limit
        if (limit != null && mdqHelper.checkCartLimit(event.id, event.count, limit)) {
            // Loads the product for the dialog. This suspends, so the dialog appears only after
            // the load returns.
            val dialog = productDetailsProvider.loadProduct(event.id)
            maxQuantityDialogState.value = MaxQuantityDialogState(dialog, event.id, event.count, event.trackingOrigin)
            return
        }
        // Below the limit, or with no limit at all, the new count goes straight to the cart.
        cartRepositoryHolder.updateProductQuantity(event.id, event.count, event.trackingOrigin)
    }

    /**
     * Runs three tracked steps in order: session, phone number, user name. Any failure closes the
     * flow log, stops loading and returns false. It then either opens the screen that fills the
     * gap or shows a snackbar. True comes back only when all three pass.
     */
    private suspend fun validateCustomerData(): Boolean {
        val step = CartToCheckoutFlowStep.GetUser
        cartLogger.trackCheckoutStepStarted(step)
        // Login comes first: a logged-out user is sent to Login before any profile check runs.
        when (sessionChecker.getSessionState()) {
            is SessionState.LoggedIn -> Unit
            SessionState.LoggedOut -> {
                cartLogger.trackCheckoutStepFailed(step, "UserLoggedOut")
                cartLogger.trackCheckoutFlowEnded()
                stopCheckoutLoading()
                navigateTo(Route.Login(Screen.Cart.instance))
                return false
            }
        }
        cartLogger.trackCheckoutStepCompleted(step)

        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.PhoneNumberValidation)
        // A failed Result means the check itself did not run. It ends in a snackbar that is
        // flagged when the error is a SocketTimeoutException. A successful true means the number
        // is missing and leads to the phone-number screen.
        val phoneNumberResult = isPhoneNumberMissing()
        if (phoneNumberResult.isFailure) {
            val error = phoneNumberResult.exceptionOrNull()
            cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PhoneNumberValidation, error?.message)
            cartLogger.trackCheckoutFlowEnded()
            stopCheckoutLoading()
            showErrorSnackbar("customer_data_check", error?.message, error is SocketTimeoutException)
            return false
        }
        // Only an explicit true blocks the checkout here; false passes to the next step.
        if (phoneNumberResult.getOrNull() == true) {
            cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PhoneNumberValidation, "EmptyPhoneNumber")
            cartLogger.trackCheckoutFlowEnded()
            stopCheckoutLoading()
            navigateTo(Route.PhoneNumber(Screen.Cart.instance))
            return false
        }
        cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.PhoneNumberValidation)

        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.UserNameValidation)
        // Same pattern as the phone check: a failed Result shows a snackbar, a true value opens
        // the user-name screen.
        val userNameResult = isUserNameMissing()
        if (userNameResult.isFailure) {
            val error = userNameResult.exceptionOrNull()
            cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.UserNameValidation, error?.message)
            cartLogger.trackCheckoutFlowEnded()
            stopCheckoutLoading()
            showErrorSnackbar("customer_data_check", error?.message, error is SocketTimeoutException)
            return false
        }
        if (userNameResult.getOrNull() == true) {
            cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.UserNameValidation, "EmptyUserName")
            cartLogger.trackCheckoutFlowEnded()
            stopCheckoutLoading()
            navigateTo(Route.UserName(Screen.Cart.instance))
            return false
        }
        cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.UserNameValidation)
        return true
    }

    /**
     * Called for every combine emission, so it runs again after any change to the cart, remote
     * totals, fee state or dialog. It suspends because mapping each product checks its age status.
     */
    private suspend fun buildUiState(
        cartData: CartProductUpdate,
        remoteCart: RemoteCartState,
        deliveryFeeState: DeliveryFeeState,
        substitutionState: SubstitutionFlowDialogState,
    ): CartUiState {
        // Mapped once here and shared by the summary check and loadCartContent.
        val products = mapCartProducts(cartData)
        if (loadingState.value == CartLoadState.Initial) {
            // Only the first state moves Initial to None; a Loading set by checkout stays.
            setLoadingState(CartLoadState.None)
        }
        // While a remote reload runs, latestCart keeps the last totals on screen instead of
        // blanking them.
        val cart = when (remoteCart) {
            is RemoteCartState.Updated -> remoteCart.cart
            is RemoteCartState.Loading -> remoteCart.latestCart
            RemoteCartState.None -> null
        }
        // The totals are the remote cart's, so an empty cart or one not yet synced shows none.
        val summary = if (cart == null || products.isEmpty()) CartSummaryState.EMPTY else
            cartSummaryMapper.create(cart.toBillingDetails(), false, false, null, false)
        // The closure message is built hidden with the REGULAR case on every rebuild.
        return CartUiState(
            loadCartContent(cartData, products),
            summary,
            deliveryFeeState,
            ClosureMessageComponentState(false, "", "", CartData.ClosureCase.REGULAR),
            substitutionState,
            flinkSnackbarHost,
        )
    }

    /**
     * Keeps the cart's order. Each line gets a Cart origin carrying its own productContext, plus
     * its age-restriction status; that status is one suspending call per product.
     */
    private suspend fun mapCartProducts(cartData: CartProductUpdate): ImmutableList<ProductTileState> {
        return cartData.products.map { product ->
            val origin = ProductDetail.Cart(false, product.productContext)
            productItemMapper.verify(product, origin, true, ageRestrictionChecker.checkStatus(product), true, null)
        }.toImmutableList()
    }

    // An empty cart short-circuits to Empty. Products in a campaign are listed under it, the others
    // on their own.
    private fun loadCartContent(cartData: CartProductUpdate, products: ImmutableList<ProductTileState>): CartState {
        if (products.isEmpty()) {
            return CartState.Empty
        }
        // Each campaign collects the tiles whose SKU it lists, and campaigns left with no tiles
        // are dropped. For example, with tiles A, B and C, campaign X listing B and D holds only
        // B, and a campaign listing only E is dropped.
        val campaigns = cartData.cartPromotions?.campaigns.orEmpty().map { campaign ->
            CartCampaignState(campaign.id, campaign.label, products.filter { it.sku in campaign.productSkus }.toImmutableList())
        }.filter { it.productTileStates.isNotEmpty() }
        // The SKUs shown under any kept campaign. A product listed by two campaigns appears under
        // both.
        val inCampaigns = campaigns.flatMap { campaign -> campaign.productTileStates.map { it.sku } }.toSet()
        // Carries the full list, the tiles outside every campaign (A and C in the example above),
        // the promotions or null, and the cart's saving and subtotal amounts.
        return CartState.HasItems(
            products,
            products.filter { it.sku !in inCampaigns }.toImmutableList(),
            if (campaigns.isEmpty()) null else CartPromotionsState(campaigns.toImmutableList()),
            cartData.totalSavingAmount,
            cartData.subTotal,
        )
    }

    /**
     * Called on every checkout exit path, so the button never stays in Loading and the basket
     * button state is reloaded.
     */
    private suspend fun stopCheckoutLoading() {
        setLoadingState(CartLoadState.None)
        basketButtonStateProvider.refreshBasket()
    }

    // A failed payment clears the local cart and then refreshes the remote one; the dialog carries
    // no order id.
    private suspend fun onPaymentFailed() {
        for (product in cartRepository.readCache()) {
            cartRepositoryHolder.removeProduct(product.sku)
        }
        remoteCartRepository.loadCart()
        cartTracker.trackPaymentReceived(false)
        paymentDialogState.value = PaymentReceivedDialogState(true, R.string.payment_failed_title, R.string.payment_failed_message, R.string.payment_failed_button, null)
    }

    /**
     * Each call launches a new checkout coroutine and stores it in deliveryJob.
     */
    private fun startCheckout() {
        deliveryJob = viewModelScope.launch {
            // Loading is set before the first network call, so the screen shows it for the whole
            // sequence.
            setLoadingState(CartLoadState.Loading)
            delay(50L)
            cartLogger.trackCheckoutFlowStarted()
            // Lines the hub can't deliver in the cart's quantity stop the checkout: the dialog
            // offers their substitutes or their removal.
            val stock = checkoutCartService.checkQuantities()
            // Only ItemOutOfStock stops the flow here. Any other result of the stock check goes on
            // to the customer-data checks.
            if (stock is CartResult.CartFailure.ItemOutOfStock) {
                stopCheckoutLoading()
                cartLogger.trackCheckoutFlowEnded()
                val skus = stock.itemsOutOfStock.map { it.productSKU }
                // Tiles come from the current UI state and are copied as disabled. With tiles A, B
                // and C and out-of-stock SKUs [B], the dialog shows only B, disabled.
                val tiles = state.value.products.products.filter { it.sku in skus }.map { it.copy(disabled = true) }
                eventFlowHolder.update { SubstitutionFlowDialogState(true, tiles.toImmutableList()) }
                return@launch
            }
            if (validateCustomerData()) {
                // Kept in deliveryJob so that CartEvent.OnPause can cancel the checkout request.
                deliveryJob = viewModelScope.launch {
                    // The order is built from the tiles on screen at this moment: each SKU with
                    // its shown count.
                    val products = state.value.products.products.map { CartProduct(it.sku, it.count) }
                    val result = checkoutCartService.createCartForItems(ArrayList(products))
                    stopCheckoutLoading()
                    cartLogger.trackCheckoutFlowEnded()
                    // Only CartSuccess opens checkout, carrying the created remote cart. Every
                    // other result shows the generic error snackbar.
                    if (result is CartResult.CartSuccess) {
                        cartTracker.trackCartItems()
                        navigateTo(Route.Checkout(remoteCart = result.remoteCart))
                    } else {
                        showErrorSnackbar("checkout")
                    }
                }
            }
        }
    }

    /**
     * Turns the result of an age or availability recheck into an effect, or into the max-quantity
     * dialog for MdqReached. Success does nothing.
     */
    private suspend fun handleCartStatus(result: CartStatus, origin: ProductDetail) {
        when (result) {
            is CartStatus.AgeVerificationRequired ->
                eventSharedFlow.emit(CartEffect.AgeVerificationRequired(result, origin))
            is CartStatus.OutOfStock ->
                eventSharedFlow.emit(CartEffect.OutOfStockError(result.sku, result.priceForTracking, Screen.Cart.instance.route))
            CartStatus.NoAddressSelected ->
                eventSharedFlow.emit(CartEffect.NoAddressSelectedError)
            CartStatus.NotInDeliveryArea ->
                eventSharedFlow.emit(CartEffect.NotInDeliveryAreaError)
            is CartStatus.MdqReached -> {
                // The max-quantity dialog is kept in state rather than emitted as a one-shot
                // effect. It stays up until MdqAcknowledged clears it.
                val dialog = productDetailsProvider.loadProduct(result.sku)
                maxQuantityDialogState.value = MaxQuantityDialogState(dialog, result.sku, result.countUpdate.newCount, origin)
            }
            CartStatus.Success -> Unit
        }
    }

    /**
     * Tracking runs first, with the reason and the whole SKU list. Each SKU is then removed one by
     * one, and the alert appears only after all removals finish.
     */
    private suspend fun removeUnavailableItems(reason: String, skus: List<String>) {
        cartTracker.trackItemUnavailable(reason, skus)
        for (sku in skus) {
            cartRepositoryHolder.removeProduct(sku)
        }
        val title = stringResolver.getString(R.string.cart_item_unavailable_title)
        val message = stringResolver.getString(R.string.cart_item_unavailable_message)
        val buttonText = stringResolver.getString(R.string.cart_item_unavailable_button)
        alertState.value = MdqState(
            tag = "TAG_ITEM_UNAVAILABLE",
            isVisible = true,
            title = title,
            message = message,
            primaryButtonText = buttonText,
            iconRes = R.drawable.ic_item_unavailable,
        )
    }

    /**
     * Called on the UI's thread. State resets and navigation happen at once, and anything that
     * suspends is launched in viewModelScope.
     */
    fun onEvent(event: CartEvent) {
        when (event) {
            CartEvent.ScreenOpened -> {
                cartLogger.trackCartOpened()
                viewModelScope.launch { cartTracker.trackCart() }
            }
            // Both events run the same checkout flow from its start.
            CartEvent.CheckoutButtonClicked, CartEvent.UserRegistered -> startCheckout()
            // Each resume reloads the remote cart, so totals shown after returning come from a
            // fresh load.
            CartEvent.OnResume -> {
                isStopped = false
                viewModelScope.launch { remoteCartRepository.loadCart() }
            }
            CartEvent.Back -> navigateTo(Route.Back)
            // The click is tracked before the tab switches to EXPLORE.
            CartEvent.EmptyCtaClick -> viewModelScope.launch {
                cartTracker.tracker.track(ClickTrackEvent(componentName = "empty_cart_cta", screenName = Screen.Cart.instance.route))
                navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
            }
            CartEvent.AddressAlertSelectAddress -> Unit
            is CartEvent.ProductEventWrapper -> {
                // Read before the launch, so the coroutine works on this event's action.
                val action = event.uiEvent
                viewModelScope.launch {
                    // AddEvent may hold back the change behind the max-quantity dialog.
                    // RemoveEvent opens the product route. BlockedEvent rechecks the product and
                    // handles the resulting status.
                    when (action) {
                        is TileEvent.AddEvent -> onProductQuantityChanged(action)
                        is TileEvent.RemoveEvent -> navigateTo(Route.Product(action.id, action.trackingOrigin))
                        is TileEvent.BlockedEvent ->
                            handleCartStatus(ageRestrictionChecker.update(action), action.trackingOrigin)
                        is TileEvent.CountEvent -> Unit
                    }
                }
            }
            is CartEvent.ProductImpressions -> Unit
            is CartEvent.HubClosureMessageShown -> Unit
            is CartEvent.TrackingTriggered -> Unit
            CartEvent.DeliveryFeeInfoClicked -> viewModelScope.launch {
                // The fee sheet shows the hub's delivery fee bands; the modal's view is tracked
                // after the effect.
                eventSharedFlow.emit(CartEffect.DeliveryFeeInfo(deliveryTierInteractor.requestDorriZo(forceRefresh = false, mayProduceError = true)))
                cartTracker.tracker.track(SectionViewedTrackEvent(componentName = "dynamic_delivery_fee", componentContent = "fee_information_modal", screenName = Screen.Cart.instance.route))
            }
            is CartEvent.FeeAlertReceived -> viewModelScope.launch {
                // Only the alert's text is forwarded as a notification effect.
                eventSharedFlow.emit(CartEffect.Notification.FeeNotification(event.feeAlert.text))
            }
            is CartEvent.RemoveOOSItems -> {
                // The dialog closes at once; the removals then run in the background.
                eventFlowHolder.update { SubstitutionFlowDialogState() }
                viewModelScope.launch { removeUnavailableItems("remove_and_checkout", event.skus) }
            }
            CartEvent.DismissOOSFlowDialog -> {
                eventFlowHolder.update { SubstitutionFlowDialogState() }
            }
            is CartEvent.ReplaceOOSItems -> {
                eventFlowHolder.update { SubstitutionFlowDialogState() }
                // Builds a SKU-to-count map for the replace screen. If a SKU appears twice,
                // associate keeps the last count, so [B to 1, B to 3] becomes {B=3}.
                navigateTo(Route.ReplaceItems(event.skusWithQuantity.associate { it.sku to it.count }))
            }
            CartEvent.OnPause -> {
                // Leaving the screen resets loading, cancels any running checkout request and marks
                // the flow cancelled. It then refreshes the basket button state.
                isStopped = true
                setLoadingState(CartLoadState.None)
                // Null when no checkout has started; the safe call then does nothing.
                deliveryJob?.cancel()
                cartLogger.trackCartClosed()
                viewModelScope.launch { basketButtonStateProvider.refreshBasket() }
            }
            is CartEvent.MdqAcknowledged -> viewModelScope.launch {
                // The dialog state is cleared before the acknowledged count goes to the cart.
                maxQuantityDialogState.value = null
                // The helper is told about the SKU before the acknowledged count is written to the
                // cart.
                mdqHelper.addToCart(event.sku)
                cartRepositoryHolder.updateProductQuantity(event.sku, event.newCount, event.trackingOrigin)
            }
            is CartEvent.CartAlertDialogClicked -> {
                alertState.value = MdqState()
            }
            is CartEvent.PaymentReceivedDialogClicked -> {
                // The dialog is hidden first. Order tracking opens only for a non-null, non-empty
                // order id.
                paymentDialogState.value = paymentDialogState.value.copy(isVisible = false)
                val orderId = event.orderId
                if (!orderId.isNullOrEmpty()) {
                    navigateTo(Route.OrderTracking(Screen.Cart.instance, orderId))
                }
            }
        }
    }

    /**
     * Public, so code outside the ViewModel can also move the loading state.
     */
    fun setLoadingState(state: CartLoadState) {
        loadingState.value = state
    }

    /**
     * Emits a GenericSnackbar effect with the generic error string and suspends until current
     * collectors have taken it.
     */
    suspend fun showErrorSnackbar(origin: String, message: String? = null, isTimeout: Boolean = false) {
        eventSharedFlow.emit(CartEffect.GenericSnackbar(stringResolver.getString(R.string.generic_error_message)))
    }
}
