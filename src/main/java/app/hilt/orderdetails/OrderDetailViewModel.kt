/*
 * Turns order-detail screen events into state changes, analytics calls and navigation. handleEvent
 * is the single entry point: each OrderDetailEvent becomes a direct uiState update, a call to
 * navigate, or a coroutine in viewModelScope that loads data. loadOrderDetail fetches the order,
 * logs usability and screen-view tracking, caches the order in orderDetail and rebuilds the UI
 * state from it. loadProduct and trackAndNavigate read that cached order, so before a successful
 * ScreenOpened load the first returns early and the second sends a null order id. Resolved routes
 * go out through a channel exposed as eventFlow rather than through uiState.
 */
package app.hilt.orderdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.summary.CartSummaryMapper
import clipboard.Clipboard
import com.melvotec.consumer.commonsui.base.Route
import commonmodel.Cart
import commonmodel.Money
import commonmodel.MoneyFormatter
import dateformat.DateFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigationHandler
import orderdata.OrderRepository
import orderdata.OrderResult
import orderdetailmapping.OrderDetailFormatter
import orderdetailtracking.OrderDetailTracker
import orderdetailui.BottomSheet
import app.fee.OrderDetailEvent
import orderdetailui.OrderDetailUiState
import orderdetailui.OrderDetailsCardData
import app.order.OrderDetail
import ordermodel.OrderStatus
import ordermodel.OrderSummary
import ordermodel.PaymentStatus
import ordersummary.OrderSummaryMapper
import paymentui.PaymentStatusUi
import productdata.ProductRepository
import productdata.ProductResults
import productlist.ProductLoader
import productui.ProductUiModel
import app.format.StringResources as StringProvider
import app.analytics.Screen
import app.analytics.events.ContactCustomerServiceSelectedTrackEvent
import trackingevents.ScreenViewedEvent
import app.navigation2.ActionSource
import app.navigation2.ProductDetail as TrackingOrigin
import uievent.OneTimeEvent
import usability.UsabilityEvent
import usability.UsabilityLogger

public class OrderDetailViewModel(
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val stringProvider: StringProvider,
    private val formatter: OrderDetailFormatter,
    private val orderMapper: OrderSummaryMapper,
    private val navigationHandler: NavigationHandler,
    private val notifier: Clipboard,
    private val tracker: OrderDetailTracker,
    private val usabilityLogger: UsabilityLogger,
    private val productLoader: ProductLoader,
) : ViewModel() {
    /**
     * Set only by a successful loadOrderDetail and left unchanged when a load fails, so a failed
     * reload keeps the earlier order for product clicks and contact tracking.
     */
    private var orderDetail: OrderDetail? = null
    /**
     * Filled by loadOrderDetail only on success; failures and copy clicks add OneTimeEvent values
     * instead of replacing the card data.
     */
    public val uiState = MutableStateFlow(OrderDetailUiState.Initial)

    /**
     * Receives whatever navigationHandler.resolve returns, so its element type is Any. The channel
     * is created without a capacity, so it is a rendezvous channel and each send in navigate
     * suspends until a collector receives it.
     */
    private val events = Channel<Any>()
    public val eventFlow = Yt.h_2.q(events)

    /**
     * Copy and fee-info clicks update state before this returns; the other branches either call
     * navigate or launch coroutines that finish later.
     */
    public fun handleEvent(event: OrderDetailEvent) {
        when (event) {

            OrderDetailEvent.BackClicked -> {
                navigate(Route.Back)
            }

            // navigate already launches its own coroutine, so this outer launch only adds one more
            // hop before the send.
            OrderDetailEvent.CancelClicked -> {
                viewModelScope.launch {
                    navigate(Route.Cancel())
                }
            }

            is OrderDetailEvent.ScreenOpened -> {
                // Each ScreenOpened starts a new load without cancelling earlier ones. If two
                // loads overlap, whichever finishes last sets orderDetail and uiState.
                viewModelScope.launch { loadOrderDetail(event.orderId) }
            }

            OrderDetailEvent.CopyOrderCodeClicked -> {
                // Copies whatever code the current card holds, which is the "#"-prefixed string
                // once an order has loaded.
                val orderCode = uiState.value.orderDetailsCardData.code
                notifier.copy(orderCode)
                uiState.update {
                    it.copy(message = OneTimeEvent(stringProvider.getString(2131953285)))
                }
            }
            is OrderDetailEvent.ProductClicked -> {
                viewModelScope.launch { loadProduct(event) }
            }

            is OrderDetailEvent.WebPageClicked -> {
                navigate(Route.WebPage(event.url))
            }

            is OrderDetailEvent.FeeInfoClicked -> {
                // isServiceFee only reaches the tracker; the same FEE_INFO sheet opens either way.
                tracker.trackFeeInfoClicked(event.isServiceFee)
                uiState.update {
                    it.copy(activeBottomSheet = BottomSheet.FEE_INFO)
                }
            }

            OrderDetailEvent.ContactCustomerServiceClicked -> {
                viewModelScope.launch {
                    trackAndNavigate()
                }
            }
        }
    }

    /**
     * Resolution and sending both happen inside the launched coroutine, so a caller never blocks
     * even while no collector is active.
     */
    public fun navigate(route: Route) {
        viewModelScope.launch { events.send(navigationHandler.resolve(route)) }
    }

    private suspend fun trackAndNavigate() {
        // A null orderDetail or any status other than Cancelled gives the plain screen name. A
        // cancelled order gives Screen.OrderDetail.value followed by "_cancelled".
        val eventTitle =
            if (orderDetail?.status == OrderStatus.Cancelled) {
                Screen.OrderDetail.value + "_cancelled"
            } else {
                Screen.OrderDetail.value
            }
        tracker.analytics.track(
            ContactCustomerServiceSelectedTrackEvent(
                callToActionId = 123,
                actionSource = ActionSource.STANDARD_BUTTON.value,
                name = eventTitle,
            )
        )
        // The route always carries the unsuffixed screen name, even for cancelled orders.
        // orderDetail?.id is null when no order has loaded yet.
        navigate(
            Route.OrderDetail(
                orderId = orderDetail?.id,
                baseEventName = Screen.OrderDetail.value,
            )
        )
    }

    /**
     * Each fetch is bracketed by started and then exactly one of failed or succeeded, one for each
     * OrderResult branch.
     */
    private suspend fun loadOrderDetail(orderId: String) {
        usabilityLogger.started(UsabilityEvent.OrderDetailLoad)
        val result = orderRepository.getOrderDetail(orderId)
        when (result) {
            is OrderResult.Failure -> {
                usabilityLogger.failed(UsabilityEvent.OrderDetailLoad, result.error)
                uiState.update {
                    it.copy(error = OneTimeEvent(stringProvider.getString(2131952420)))
                }
            }
            is OrderResult.Success -> {
                usabilityLogger.succeeded(UsabilityEvent.OrderDetailLoad)
                val latestOrderDetail = result.value
                val refund = latestOrderDetail.refund
                // An order without a refund is tracked under the order detail screen name.
                // Otherwise it uses the refund detail name plus a status from refundedAt, so a
                // null refundedAt gives "is_not_refunded".
                if (refund == null) {
                    tracker.analytics.track(
                        ScreenViewedEvent(
                            orderId = latestOrderDetail.id,
                            screenName = Screen.OrderDetail.value,
                        )
                    )
                } else {
                    val refundStatus =
                        if (refund.refundedAt == null) {
                            "is_not_refunded"
                        } else {
                            "is_refunded"
                        }
                    tracker.analytics.track(
                        ScreenViewedEvent(
                            orderId = latestOrderDetail.id,
                            refundStatus = refundStatus,
                            screenName = Screen.RefundDetail.value,
                        )
                    )
                }
                // Cached before the state update, so clicks handled after this point already see
                // the new order.
                orderDetail = latestOrderDetail
                // Cart's sixth and seventh arguments are Money.Zero for every order; the rest copy
                // the order's amounts in Cart's parameter order.
                val summary =
                    OrderSummary(
                        Cart(
                            latestOrderDetail.itemsTotal,
                            latestOrderDetail.subtotal,
                            latestOrderDetail.serviceFee,
                            latestOrderDetail.deliveryFee,
                            latestOrderDetail.total,
                            Money.Zero,
                            Money.Zero,
                            latestOrderDetail.vat,
                            latestOrderDetail.vatIncluded,
                        ),
                        latestOrderDetail.bundleDiscount,
                    )

                // The state is rebuilt from the latest value on every retry of the update.
                uiState.update {
                    // For example, code "A12" is shown as "#A12".
                    val orderCode = "#" + latestOrderDetail.code
                    val orderDate = DateFormatter.format(latestOrderDetail.createdAt, "dd MMMM yyyy")
                    val context = formatter.resourceProvider.context
                    val itemCount = latestOrderDetail.itemCount
                    // Counts above 1 pick one string resource; 1 and 0 pick the other. The count
                    // comes first, then a space, so itemCount 3 gives "3 " followed by the first
                    // resource's text.
                    val itemCountToShow = if (itemCount > 1) {
                        "$itemCount ${context.getString(2131952425)}"
                    } else {
                        "$itemCount ${context.getString(2131952424)}"
                    }

                    // Only id, sku, formatted price, unit size (empty when null) and quantity come
                    // from the order; quantity fills two slots, and every other argument is fixed.
                    val orderListItems = latestOrderDetail.products.map { productWrapper ->
                        ProductUiModel(
                            productWrapper.id,
                            "",
                            productWrapper.sku,
                            MoneyFormatter.format(productWrapper.price, false),
                            null,
                            null,
                            null,
                            "",
                            productWrapper.unitSize.orEmpty(),
                            productWrapper.quantity,
                            productWrapper.quantity,
                            false,
                            true,
                            true,
                            true,
                            TrackingOrigin.OrderDetail,
                            null,
                            false,
                            null,
                            null,
                        )
                    }
                    // A null payment status and State.Unknown both give null. Rejected and Pending
                    // map to the same Warning with the same numeric argument, differing only by
                    // message.
                    val paymentStatus = latestOrderDetail.paymentStatus?.let { status ->
                        when (status.state) {
                            PaymentStatus.State.Approved -> PaymentStatusUi.Success(null, status.message, null)
                            PaymentStatus.State.Rejected,
                            PaymentStatus.State.Pending -> PaymentStatusUi.Warning(null, status.message, 2131231423, null)
                            PaymentStatus.State.Unknown -> null
                        }
                    }
                    val orderDetailsCardData =
                        OrderDetailsCardData(
                            orderCode,
                            orderDate,
                            itemCountToShow,
                            orderListItems,
                            latestOrderDetail.isPaid,
                            paymentStatus,
                        )
                    // Only the listed fields change; message, error and activeBottomSheet carry
                    // over from the previous state.
                    it.copy(
                        isLoading = false,
                        orderDetailsCardData = orderDetailsCardData,
                        orderSummaryItem =
                            Pt.a_2.b(
                                CartSummaryMapper.map(
                                    summary.cart,
                                    summary.bundleDiscount?.let { discount -> MoneyFormatter.format(discount, false) },
                                ),
                            ),
                        products = productLoader.load(summary.cart, false, false, null, false),
                        orderSummary = orderMapper.map(latestOrderDetail),
                    )
                }
            }
        }
    }

    private suspend fun loadProduct(event: OrderDetailEvent.ProductClicked) {
        // Returns without navigating if no order is cached, the clicked sku is not in the order,
        // or the repository yields no first product. The route uses the fetched product's sku, not
        // the event's.
        val latestOrderDetail = orderDetail ?: return
        val product = latestOrderDetail.products.firstOrNull {
            it.sku == event.sku
        } ?: return

        val response = productRepository.getProducts(listOf(product.sku))
        val productInfo = ProductResults.firstProduct(response) ?: return
        navigate(Route.ProductDetail(productInfo.sku, event.origin))
    }
}
