/*
 * Keeps the order history screen state and turns user events into loading or navigation. Each
 * event runs in its own coroutine on viewModelScope. Refresh fetches all orders, caches their
 * details for later lookups and publishes list items through uiState. Select relies on that cache,
 * so it needs an earlier successful load. Navigation maps a Route to a destination and sends it
 * through a rendezvous channel that the fragment collects as routes.
 */
package com.melvotec.consumer.feature.order.history.presentation

import app.analytics.Screen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cancellation.OrderCancellationMapper
import app.ui.cancellation.CancellationState
import kotlinx.collections.immutable.toImmutableList
import com.melvotec.consumer.commonsui.base.Route
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navbar2.MyFlinkTabChecker
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import app.order.OrderDetail
import orderhistory.ui.ViewState
import app.orders.OrderFilter
import app.orders.OrderListItem
import app.orders.OrderListMapper
import app.orders.OrderListUseCase
import app.orders.OrdersResult
import app.steplog.Destination
import app.steplog.Navigator

class OrderHistoryViewModel(
    private val fetchOrdersUseCase: OrderListUseCase,
    private val orderStatusResolver: OrderCancellationMapper,
    private val orderItemMapper: OrderListMapper,
    private val routeHandler: RouteToDestinationMapper,
    private val featureToggle: MyFlinkTabChecker,
    private val navBarTabSwitcher: TabNavigationSource,
    private val usabilityLogger: Navigator
) : ViewModel() {

    /**
     * Starts in Loading and is replaced only when a load finishes, with Idle on error or with the
     * item list on success.
     */
    val uiState = MutableStateFlow(ViewState.Loading)
    /**
     * Default capacity is rendezvous, so each send suspends until the fragment's collector
     * receives it, and each route reaches only one collector.
     */
    private val routeChannel = Channel<RouteDestination>()
    /**
     * Live and then past order details from the last successful load; Select finds orders here by
     * id.
     */
    private val orders = mutableListOf<OrderDetail>()

    val routes = routeChannel.receiveAsFlow()

    fun handleEvent(event: OrderHistoryEvent) {
        // Events do not queue behind each other, so a Select can run while a Refresh is still
        // loading.
        viewModelScope.launch {
            when (event) {
                is OrderHistoryEvent.Select -> {
                    // Throws IllegalStateException naming the id and the cached orders when the id
                    // is not cached, for example before the first successful load.
                    checkNotNull(orders.firstOrNull { it.id == event.orderId }) {
                        "${event.orderId} couldn't found on the list $orders"
                    }.apply {
                        // A cancelled order always opens its detail. A dismissed order opens its
                        // detail only once delivered; otherwise it gets a ScreenRoute carrying its
                        // id, which the fragment launches for a result.
                        val route = when (orderStatusResolver.toCancellationState(this)) {
                            is CancellationState.Cancelled -> Route.OrderDetail(id)
                            CancellationState.Dismissed -> {
                                if (isDelivered) {
                                    Route.OrderDetail(id)
                                } else {
                                    Route.ScreenRoute(
                                        screen = Screen.OrderHistory.instance,
                                        argument = id
                                    )
                                }
                            }
                        }
                        navigate(route)
                    }
                }

                OrderHistoryEvent.Refresh -> loadOrders()
                OrderHistoryEvent.ExploreClicked -> {
                    // With the tab present, the nav bar switches tabs directly and no route goes
                    // through the channel.
                    if (featureToggle.hasMyFlinkTab()) {
                        navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
                    } else {
                        navigate(Route.Home())
                    }
                }
                OrderHistoryEvent.Back -> navigate(Route.Home())
            }
        }
    }

    private suspend fun navigate(route: Route) {
        // Suspends until the fragment collects the destination.
        routeChannel.send(routeHandler.toDestination(route))
    }

    private suspend fun loadOrders() {
        // Logged on every refresh, before the fetch, whatever its result.
        usabilityLogger.open(Destination.OrderHistory)
        when (val result = fetchOrdersUseCase.loadOrders(OrderFilter.AllFilter)) {
            is OrdersResult.Error -> {
                // The cached orders stay as they were, so Select still works against the last
                // successful load.
                usabilityLogger.navigate(Destination.OrderHistory, result.message)
                uiState.update {
                    ViewState.Idle
                }
            }

            is OrdersResult.Success -> {
                // Clearing first replaces the cache instead of appending duplicates on each
                // refresh.
                orders.clear()
                orders.apply {
                    addAll(result.liveOrders)
                    addAll(result.pastOrders)
                }
                // The list holds live items first, then a title header and the past items; the
                // header is left out when there are no past orders, so the header never stands
                // alone.
                val updatedItems = buildList {
                    addAll(orderItemMapper.toOrderItems(result.liveOrders))
                    if (result.pastOrders.isNotEmpty()) {
                        add(OrderListItem.TitleItem())
                        addAll(orderItemMapper.toOrderItems(result.pastOrders))
                    }
                }.toImmutableList()

                uiState.update {
                    ViewState(
                        isLoading = false,
                        orderHistory = updatedItems
                    )
                }
                // Runs only after a success.
                usabilityLogger.navigateReplacing(Destination.OrderHistory)
            }
        }
    }
}
