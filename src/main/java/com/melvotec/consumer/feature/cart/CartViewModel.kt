package com.melvotec.consumer.feature.cart

import app.ui2.MdqState
import app.analytics.Screen
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionState
import app.basket.BasketStore
import app.preload.CandidateProcessor
import app.alerts.ui.ClosureMessageComponentState
import app.alerts.ui.SubstitutionFlowDialogState
import cartdomain.CartDataSource
import cartdomain.CartListingStateMapper
import app.cart.checkout.CheckInverter
import app.cart.checkout.CheckoutCartService
import cartdomain.CheckoutResult
import cartdomain.DefaultItemAction
import app.cart.checkout.StatusInverter
import app.cart.analytics.CartCheckoutTracker
import cartmodel.CartData
import app.cart.di.CartLoader
import cartmodel.CartProductsState
import app.cart.di.CartTracker
import cartmodel.CartUiState
import app.cart.di.LoadingState
import ui2.MdqReachedAlert as MaxQuantityDialogState
import cartmodel.trackButtonClick
import app.cart.wiring.CartRepositoryHolder
import app.cart.SyncSource
import ageverification2.AgeRestrictionChecker
import cartupdate.CartUpdateResult
import ageverification2.ProductItemMapper
import cartupdate.toProductTile
import catalog.HubStatus
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.cart.observability.CartToCheckoutFlowStep
import delivery.tiers.DeliveryFeeState
import app.delivery.DeliveryTierInteractor
import app.fees3.FeeAlertSource
import feenotification.FeeNotification
import app.deliveryfee.DeliveryFeeViewModel
import java.net.SocketTimeoutException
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.product2.ProductTileState
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.navbar2.TabNavigationSource
import paymentdialog.PaymentReceivedDialogState
import app.cart4.PageSource
import producttile.ProductAction
import remotecart.RemoteCartRepository
import app.format.CountMessageFormatter
import app.format.StringResources
import app.snackbar.SnackbarHost
import app.navigation2.ProductDetail
import app.navigation2.TrackerHolder
import app.compose.content.BaseViewModel

class CartViewModel(
    private val basketButtonStateProvider: BasketStore,
    private val basketDisplayFormatter: CountMessageFormatter,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val checkoutCartService: CheckoutCartService,
    private val sessionChecker: SessionChecker,
    private val stringResolver: StringResources,
    private val cartItemsFetcher: CheckInverter,
    private val resourceProvider: StatusInverter,
    private val cartTracker: CartTracker,
    private val trackerHolder: TrackerHolder,
    private val navBarTabSwitcher: TabNavigationSource,
    private val deliveryFeeViewModel: DeliveryFeeViewModel,
    private val cartLoader: CartLoader,
    private val deliveryTierInteractor: DeliveryTierInteractor,
    private val cartRepositoryHolder: CartRepositoryHolder,
    private val flinkSnackbarHost: SnackbarHost,
    private val productRepository: PageSource,
    private val itemProductMapper2: ProductItemMapper,
    private val candidateProcessor2: CandidateProcessor,
    private val cartSource2: CartDataSource,
    private val cartListingStateMapper: CartListingStateMapper,
    private val cartRepository: SyncSource,
    private val remoteCartRepository: RemoteCartRepository,
    private val productDetailsProvider2: ProductDetailsProvider,
    private val mdqHelper: CartOperations,
    private val defaultItemAction2: DefaultItemAction,
    private val cartLogger: CartCheckoutTracker,
    feeNotificationProvider: FeeAlertSource,
) : BaseViewModel<Unit, CartEvent, Unit>() {

    private val mdqRepositoryState = mutableStateOf(PaymentReceivedDialogState())

    private val alertStateHolder = mutableStateOf(MdqState())
    private val errorState = mutableStateOf<MaxQuantityDialogState?>(null)

    private val eventFlowHolder = MutableStateFlow(SubstitutionFlowDialogState())

    // No replay, so side effects emitted while nothing is collecting are not delivered later.
    private val eventSharedFlow = MutableSharedFlow<CartSideEffect>()

    val eventFlow: SharedFlow<CartSideEffect> = eventSharedFlow.asSharedFlow()

    private val feeNotificationsFlow: Flow<FeeNotification> = feeNotificationProvider.feeNotification

    private val loadingState = mutableStateOf<LoadingState>(LoadingState.Initial)

    val eventSink: (CartEvent) -> Unit = ::onEvent

    // Rebuilt whenever cart data, delivery-fee state or the substitution dialog state emits. Eager
    // sharing keeps it hot from construction, so _cartState.value is readable before any UI
    // collects it; until the first combine runs it holds an empty Loading state with a hidden fee.
    private val _cartState: StateFlow<CartUiState> = combine(
        cartLoader.cartData,
        deliveryFeeViewModel.state,
        eventFlowHolder,
    ) { cartData, deliveryFeeUiState, substitutionState ->
        buildUiState(
            cartData,
            mapCartProducts(cartData),
            deliveryFeeUiState.closureMessage,
            deliveryFeeUiState.feeState,
            substitutionState,
            flinkSnackbarHost,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CartUiState(
            CartProductsState(),
            CartContentState.Loading,
            DeliveryFeeState.Hidden,
            ClosureMessageComponentState(false, "", "", HubStatus.Type.REGULAR),
            SubstitutionFlowDialogState(),
            flinkSnackbarHost,
            ProductTileState(),
        ),
    )

    private var deliveryJob: Job? = null

    private var isStopped: Boolean = false

    // Each refresh runs in its own coroutine, so a slow one does not hold up the others.
    init {
        viewModelScope.launch { remoteCartRepository.refresh() }
        viewModelScope.launch { deliveryTierInteractor.refresh() }
        viewModelScope.launch { candidateProcessor2.process() }
    }

    private suspend fun onProductQuantityChanged(action: ProductAction.QuantityChanged) {
        // With a max quantity, the target comes from defaultItemAction2 using the current cart
        // products instead of the quantity carried by the action. Without one, the action's
        // quantity is used unchanged and no cap is passed.
        val result = if (action.maxQuantity != null) {
            val quantity = defaultItemAction2.targetQuantity(action, _cartState.value.productsState.products)
            ageRestrictionChecker.updateQuantity(action.sku, quantity, action.origin, action.maxQuantity)
        } else {
            ageRestrictionChecker.updateQuantity(action.sku, action.quantity, action.origin, null)
        }
        handleCartUpdateResult(result, action.origin)
    }

    // Checks run in a fixed order (session, then phone number, then user name) and stop at the
    // first failure. For the two data checks, a failed Result means the lookup itself failed and
    // shows an error snackbar. A true value means the field is missing and routes to the screen
    // that collects it. Each failure path logs the step, finishes the flow and stops loading
    // before returning false.
    private suspend fun validateCustomerData(): Boolean {
        val step = CartToCheckoutFlowStep.GetUser
        cartLogger.stepStarted(step)
        when (sessionChecker.sessionState()) {
            is SessionState.LoggedIn -> Unit
            SessionState.LoggedOut -> {
                cartLogger.stepFailed(step, "UserLoggedOut")
                cartLogger.flowFinished()
                stopCheckoutLoading()
                navigateTo(Route.Login(Screen.Cart, false))
                return false
            }
        }
        cartLogger.stepSucceeded(step)

        cartLogger.stepStarted(CartToCheckoutFlowStep.PhoneNumberValidation)
        val phoneNumberResult = cartItemsFetcher.isPhoneNumberMissing()
        if (phoneNumberResult.isFailure) {
            val error = phoneNumberResult.exceptionOrNull()
            cartLogger.stepFailed(CartToCheckoutFlowStep.PhoneNumberValidation, error?.message)
            cartLogger.flowFinished()
            stopCheckoutLoading()
            showErrorSnackbar("customer_data_check", error?.message, error is SocketTimeoutException)
            return false
        }
        // Only an explicit true counts as missing; false passes the check.
        if (phoneNumberResult.getOrNull() == true) {
            cartLogger.stepFailed(CartToCheckoutFlowStep.PhoneNumberValidation, "EmptyPhoneNumber")
            cartLogger.flowFinished()
            stopCheckoutLoading()
            navigateTo(Route.PhoneNumber(Screen.Cart))
            return false
        }
        cartLogger.stepSucceeded(CartToCheckoutFlowStep.PhoneNumberValidation)

        cartLogger.stepStarted(CartToCheckoutFlowStep.UserNameValidation)
        val userNameResult = resourceProvider.isUserNameMissing()
        if (userNameResult.isFailure) {
            val error = userNameResult.exceptionOrNull()
            cartLogger.stepFailed(CartToCheckoutFlowStep.UserNameValidation, error?.message)
            cartLogger.flowFinished()
            stopCheckoutLoading()
            showErrorSnackbar("customer_data_check", error?.message, error is SocketTimeoutException)
            return false
        }
        if (userNameResult.getOrNull() == true) {
            cartLogger.stepFailed(CartToCheckoutFlowStep.UserNameValidation, "EmptyUserName")
            cartLogger.flowFinished()
            stopCheckoutLoading()
            navigateTo(Route.UserName(Screen.Cart))
            return false
        }
        cartLogger.stepSucceeded(CartToCheckoutFlowStep.UserNameValidation)
        return true
    }

    private suspend fun buildUiState(
        cartData: CartData,
        productsState: CartProductsState,
        closureMessage: ClosureMessageComponentState,
        deliveryFeeState: DeliveryFeeState,
        substitutionState: SubstitutionFlowDialogState,
        snackbarHost: SnackbarHost,
    ): CartUiState {
        val contentState = loadCartContent(cartData)
        val listingState = cartListingStateMapper.map(productsState, contentState)
        return CartUiState(
            productsState,
            contentState,
            deliveryFeeState,
            closureMessage,
            substitutionState,
            snackbarHost,
            listingState,
        )
    }

    private suspend fun mapCartProducts(cartData: CartData): CartProductsState {
        val products = cartData.items.mapIndexed { index, item ->
            val product = item.product
            // The list index is recorded as the item's position in the origin. The first cart item
            // gets 0.
            val origin = ProductDetail.CartEntry(true, item.context, product.category, index)
            itemProductMapper2.toProductTile(product, origin, ageRestrictionChecker.deliveryState(item.product))
        }
        // The last argument is true only when at least one product tile was produced.
        return CartProductsState(cartData.header, products, products.isNotEmpty())
    }

    private suspend fun loadCartContent(cartData: CartData): CartContentState {
        // An empty cart short-circuits to Empty without calling cartSource2.
        if (cartData.products.isEmpty()) {
            return CartContentState.Empty
        }
        val result = cartSource2.load(cartData.products, cartData.deliveryContext)
        return CartContentState.Loaded(
            result.groups,
            result.products.toImmutableList(),
            result.summary,
            cartData.bannerText,
            cartData.footerText,
        )
    }

    // Loading is reset first, then the basket button state is refreshed.
    private suspend fun stopCheckoutLoading() {
        setLoadingState(LoadingState.None)
        basketButtonStateProvider.refresh()
    }

    // Order success and payment failure both clear the local cart and then refresh the remote one.
    // They differ only in the tracked result and the dialog contents, and the failure dialog
    // carries no order id.
    private suspend fun onOrderPlaced(result: CheckoutResult.Completed.OrderCreated) {
        cartRepository.clear()
        remoteCartRepository.refresh()
        cartTracker.trackOrderResult(true)
        mdqRepositoryState.value = PaymentReceivedDialogState(2131953382, 2131953381, 2131953380, result.orderId, true)
    }

    private suspend fun onPaymentFailed() {
        cartRepository.clear()
        remoteCartRepository.refresh()
        cartTracker.trackOrderResult(false)
        mdqRepositoryState.value = PaymentReceivedDialogState(2131953379, 2131953378, 2131953377, null, true)
    }

    private fun startCheckout() {
        viewModelScope.launch {
            setLoadingState(LoadingState.Loading)
            delay(50L)
            cartLogger.flowStarted()
            // Validation runs before the checkout call, and each failed check already resets
            // loading and ends the logged flow itself, so a false result needs no cleanup here.
            if (validateCustomerData()) {
                // Kept in deliveryJob so that CartEvent.Stopped can cancel the checkout request.
                deliveryJob = viewModelScope.launch {
                    val result = checkoutCartService.checkout()
                    if (result is CheckoutResult.Completed.OrderCreated) {
                        onOrderPlaced(result)
                    } else {
                        showErrorSnackbar("checkout")
                    }
                }
            }
        }
    }

    private suspend fun handleCartUpdateResult(result: CartUpdateResult.Outcome, origin: ProductDetail) {
        when (result) {
            is CartUpdateResult.Outcome.AgeVerificationRequired ->
                eventSharedFlow.emit(CartSideEffect.ShowAgeVerification(result, origin))
            CartUpdateResult.Outcome.OutOfStock ->
                eventSharedFlow.emit(CartSideEffect.ShowOutOfStock)
            CartUpdateResult.Outcome.StoreClosed ->
                eventSharedFlow.emit(CartSideEffect.ShowStoreClosed)
            is CartUpdateResult.Outcome.Error ->
                eventSharedFlow.emit(CartSideEffect.ShowUpdateError(result.title, result.message, Screen.Cart.name))
            is CartUpdateResult.Outcome.MaxQuantityReached -> {
                // The max-quantity dialog is kept in state rather than emitted as a one-shot
                // effect. It stays up until MaxQuantityDialogConfirmed clears it.
                val dialog = productDetailsProvider2.maxQuantityDialog(result.sku)
                errorState.value = MaxQuantityDialogState(dialog, result.sku, result.maxQuantity.value, origin)
            }
            CartUpdateResult.Outcome.Success -> Unit
        }
    }

    // Unavailability is tracked before removal. SKUs are removed one at a time in list order. The
    // alert is set even when the list is empty.
    private suspend fun removeUnavailableItems(reason: String, skus: List<String>) {
        cartTracker.trackItemsUnavailable(reason, skus)
        for (sku in skus) {
            cartRepositoryHolder.removeProduct(sku)
        }
        val title = stringResolver.getString(2131952955)
        val message = stringResolver.getString(2131952954)
        val buttonText = stringResolver.getString(2131952953)
        alertStateHolder.value = MdqState(
            tag = "TAG_ITEM_UNAVAILABLE",
            isVisible = true,
            title = title,
            message = message,
            primaryButtonText = buttonText,
            iconRes = 2131231354,
        )
    }

    override fun onEvent(event: CartEvent) {
        when (event) {
            CartEvent.Opened -> {
                cartLogger.screenOpened()
                viewModelScope.launch { cartTracker.trackCartViewed() }
            }
            CartEvent.CheckoutClicked -> startCheckout()
            CartEvent.RetryClicked -> viewModelScope.launch { remoteCartRepository.refresh() }
            CartEvent.CloseClicked -> navigateTo(Route.Back)
            CartEvent.ShopClicked -> viewModelScope.launch { navBarTabSwitcher.switchToShop() }
            CartEvent.StartShoppingClicked -> navigateTo(Route.Home(Screen.Home))
            is CartEvent.ProductTileEvent -> {
                val action = event.action
                viewModelScope.launch {
                    if (action is ProductAction.QuantityChanged) {
                        onProductQuantityChanged(action)
                    }
                }
            }
            is CartEvent.VisibleProductsChanged -> {
                val products = event.products
                viewModelScope.launch { cartTracker.trackProductsViewed(products) }
            }
            is CartEvent.ClosureMessageShown -> {
                val type = event.type
                viewModelScope.launch { cartTracker.trackClosureMessageShown(type) }
            }
            is CartEvent.FeeNotificationClicked -> {
                val notification = event.notification
                viewModelScope.launch { trackerHolder.trackFeeNotificationClicked(notification) }
            }
            is CartEvent.RemoveAndCheckoutClicked -> {
                cartTracker.trackButtonClick("remove_and_checkout")
                // The substitution dialog state is reset before the removal coroutine starts, so
                // the dialog closes without waiting on the removals.
                eventFlowHolder.update { SubstitutionFlowDialogState() }
                viewModelScope.launch { removeUnavailableItems(event.reason, event.skus) }
            }
            CartEvent.SubstitutionDialogDismissed -> {
                eventFlowHolder.update { SubstitutionFlowDialogState() }
            }
            is CartEvent.ReplaceItemsClicked -> {
                cartTracker.trackButtonClick("replace_items")
                eventFlowHolder.update { SubstitutionFlowDialogState() }
                // The two lists are built from the same product list, so index i in both refers to
                // the same product.
                val skus = event.products.map { it.sku }
                val quantities = event.products.map { it.quantity }
                navigateTo(Route.ReplaceItems(skus, quantities))
            }
            CartEvent.Stopped -> {
                // Leaving the screen resets loading, cancels any running checkout request, marks
                // the flow cancelled and clears the fee view model's pending request. It then
                // refreshes the basket button state.
                isStopped = true
                setLoadingState(LoadingState.None)
                deliveryJob?.cancel()
                cartLogger.flowCancelled()
                deliveryFeeViewModel.pendingRequest = null
                viewModelScope.launch { basketButtonStateProvider.refresh() }
            }
            CartEvent.PaymentFailed -> viewModelScope.launch { onPaymentFailed() }
            is CartEvent.CartChanged -> viewModelScope.launch { remoteCartRepository.refresh() }
            is CartEvent.DeliveryFeeInfoClicked -> viewModelScope.launch {
                deliveryFeeViewModel.onInfoClicked(Screen.Cart, event.info)
            }
            is CartEvent.MaxQuantityDialogConfirmed -> viewModelScope.launch {
                // The dialog state is cleared before mdqHelper handles the confirmation.
                errorState.value = null
                mdqHelper.onDialogConfirmed(event)
            }
            is CartEvent.AlertButtonClicked -> viewModelScope.launch {
                alertStateHolder.value = MdqState()
            }
            is CartEvent.PaymentDialogDismissed -> {
                // Hides the dialog but keeps its resources and order id. Navigation uses the id
                // from the event, and only when it is non-null and non-empty.
                val dialogState = mdqRepositoryState.value
                mdqRepositoryState.value = PaymentReceivedDialogState(
                    dialogState.titleRes,
                    dialogState.messageRes,
                    dialogState.buttonRes,
                    dialogState.orderId,
                    false,
                )
                val orderId = event.orderId
                if (!orderId.isNullOrEmpty()) {
                    navigateTo(Route.OrderTracking(Screen.Cart, orderId))
                }
            }
        }
    }

    private fun setLoadingState(state: LoadingState) {
        loadingState.value = state
    }

    suspend fun showErrorSnackbar(origin: String, message: String? = null, isTimeout: Boolean = false) {
        // Timeouts are tracked under one shared origin instead of the caller's.
        val trackedOrigin = if (message == "timeout" || isTimeout) "endpoint_timeout" else origin
        eventSharedFlow.emit(CartSideEffect.ShowErrorSnackbar(stringResolver.getString(2131952420)))
        cartTracker.trackSnackbarShown(trackedOrigin)
    }
}
