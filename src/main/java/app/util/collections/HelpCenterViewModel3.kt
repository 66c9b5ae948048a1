/*
 * Drives a help-center screen by turning each HelpCenterEvent into updates of one
 * HelpCenterMainViewState flow and into one-off signals on three outputs: a loading channel, a
 * navigation channel and a shared flow of destinations. Each event is handled in its own coroutine
 * on viewModelScope. Content comes from one of three loaders: a general query when no order id was
 * saved, an article loader for a single order, or a topic loader. Whenever a result carries an
 * order, that order is stored in the product cache, which the refund, chat and login steps read
 * later. Failed or empty results, and topics without usable action data, fall back to
 * loginToIntercom.
 */
package app.util.collections

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.auth.session.SessionState
import app.helpcenter.ProductStateHolder
import app.helpcenter.state.HelpCenterMainViewState
import app.helpcenter.tracking.HelpCenterTracker
import app.image.HelpCenterArticle
import app.image.RequestResult
import app.image.VoucherLookup
import app.intercom.ChatSdk
import app.order.HelpCenterData
import app.order.Section
import app.order.Topic.TopicAction.GET_TOPICS
import app.order.Topic.TopicAction.INTERCOM
import app.order.Topic.TopicAction.LINK
import app.order.Topic.TopicAction.MESSAGES
import app.order.Topic.TopicAction.REFUND
import app.orders.tracking.BannerContent.BannerType
import app.orders.toOrder
import app.refund.OrderDetailState
import app.refund.ProductList
import app.refund.ReasonList
import app.support.events.HelpCenterEvent
import auth.SessionChecker
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import suggestion.QueryProvider
import suggestion.SuggestionResult

class HelpCenterViewModel(
    private val tracker: HelpCenterTracker,
    private val intercomWrapper: ChatSdk,
    private val getHelpCenterContent: QueryProvider,
    private val articleLoader: HelpCenterArticle,
    private val contentLoader: VoucherLookup,
    private val helpCenterCache: ProductStateHolder,
    private val userSession: SessionChecker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(HelpCenterMainViewState())
    val uiState get() = _uiState

    /**
     * This is a rendezvous channel, so send suspends until a collector takes the value, and each
     * value reaches only one collector.
     */
    private val loadingChannel = Channel<Boolean>()
    val loadingFlow = loadingChannel.receiveAsFlow()

    private val navigationChannel = Channel<Route>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * With no replay and no buffer, emit drops the value when nobody is subscribed, and otherwise
     * suspends until every subscriber has received it.
     */
    private val eventChannel = MutableSharedFlow<HelpCenterDestination>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Both values are read once, when the model is created, and are null if the key was never
     * saved; a non-null orderId makes Load open that order rather than the general content.
     */
    private val orderId = savedStateHandle.get<String>("KEY_ORDER_ID")
    private val eventOrigin = savedStateHandle.get<String>("KEY_EVENT_ORIGIN")

    fun onEvent(event: HelpCenterEvent) {
        viewModelScope.launch {
            when (event) {
                is HelpCenterEvent.Load -> loadInitialContent()
                is HelpCenterEvent.SelectOrder -> {
                    // The second argument is true only for a LIVE banner.
                    tracker.trackOrderChosen(event.id, event.state == BannerType.LIVE)
                    openArticle(event.id)
                }

                is HelpCenterEvent.SelectTopic -> with(event.topic) {
                    when (action) {
                        // In the GET_TOPICS, LINK and INTERCOM branches, a null actionData or a
                        // null field inside it falls through the elvis to loginToIntercom.
                        GET_TOPICS -> actionData?.topic?.let { loadAnswers(it) } ?: loginToIntercom()

                        LINK -> actionData?.url?.let { openUrl(Route.WebLink(it)) } ?: loginToIntercom()
                        INTERCOM -> actionData?.topic?.let { sendFeedback(it) } ?: loginToIntercom()
                        // Products opens only when a cached product exists and its reasons are
                        // non-empty; no product, null reasons or zero reasons all lead to
                        // loginToIntercom. The emit runs in a nested launch so this handler does
                        // not wait on subscribers.
                        REFUND -> helpCenterCache.getProduct()?.reasonList?.values?.toImmutableList()?.let {
                            if (it.isEmpty()) {
                                loginToIntercom()
                            } else {
                                viewModelScope.launch {
                                    eventChannel.emit(HelpCenterDestination.Products)
                                }
                            }

                        } ?: loginToIntercom()

                        MESSAGES -> loginToIntercom()
                    }
                }

                // Falls back to the UserProfile route when no origin was saved.
                HelpCenterEvent.ScreenViewed -> tracker.trackOrderFlow(eventOrigin ?: Screen.UserProfile.instance.route)
                HelpCenterEvent.CloseHelpCenter -> viewModelScope.launch { loadingChannel.send(true) }
                HelpCenterEvent.ShowAllOrders -> openUrl(Route.Orders)

                // Clears both flags while keeping the loaded title, sections and order.
                HelpCenterEvent.ClearError -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = false,
                    )
                }
            }
        }
    }

    /**
     * Logged-in users get either the saved order or the general content. Anyone else is logged in
     * without identity, and true is then sent on the same loading channel that CloseHelpCenter
     * uses.
     */
    private suspend fun loadInitialContent() {
        if (userSession.getSessionState() is SessionState.LoggedIn) {
            orderId?.let {
                openArticle(it)
            } ?: fetchHelpCenterContent()
        } else {
            intercomWrapper.loginUnidentifiedUser()
            viewModelScope.launch { loadingChannel.send(true) }
        }
    }

    private fun openUrl(route: Route) = viewModelScope.launch {
        navigationChannel.send(route)
    }

    /**
     * Setting isOrderTopicsFlow to false means a later chat sends no order number. Passing false
     * to handleResult keeps any returned order in the state.
     */
    private fun loadAnswers(topic: String) {
        _uiState.update {
            it.copy(
                isLoading = true,
                isError = false,
                isOrderTopicsFlow = false,
            )
        }

        viewModelScope.launch {
            handleResult(contentLoader.load(topic), false)
        }
    }

    // The chat opens on the topic; the order number goes along only while one order's topics show.
    private fun sendFeedback(topic: String) = viewModelScope.launch {
        tracker.trackStandardButtonClick()
        intercomWrapper.loginIdentifiedUser(topic, if (uiState.value.isOrderTopicsFlow) helpCenterCache.getProduct()?.number else null)
    }

    /**
     * Runs inside the calling coroutine. Loading is cleared before branching, so the Empty branch
     * only has to raise isError before handing over to chat.
     */
    private suspend fun fetchHelpCenterContent() {
        _uiState.update {
            it.copy(
                isLoading = true,
                isError = false,
                isOrderTopicsFlow = false,
            )
        }

        val result = getHelpCenterContent.fetchQuery()
        _uiState.update {
            it.copy(isLoading = false)
        }

        when (result) {
            is SuggestionResult.Empty -> {
                _uiState.update { it.copy(isError = true) }
                loginToIntercom()
            }

            is SuggestionResult.Success -> {
                val value = result.value
                val order = value.order
                val sections = value.sections

                // Here the reasons come from the order itself, while handleResult takes them from
                // the response. When order is null the cache keeps whatever was stored before.
                order?.let {
                    helpCenterCache.setProduct(
                        OrderDetailState(
                            id = it.id,
                            number = it.number,
                            refundable = it.refundable,
                            productList = ProductList(it.productWrappers),
                            reasonList = ReasonList(it.reasons)
                        )
                    )
                }

                _uiState.update {
                    it.copy(
                        title = value.title,
                        subtitle = value.subtitle,
                        order = order?.toOrder(),
                        sections = sections?.filterIsInstance<Section>()?.toImmutableList() ?: persistentListOf()
                    )
                }
            }
        }
    }

    /**
     * Marks the order-topics flow, which lets a later chat or login pass the cached order number.
     * Passing true to handleResult keeps the order out of the state, but the cache is still
     * updated.
     */
    private fun openArticle(id: String) {
        _uiState.update {
            it.copy(
                isLoading = true,
                isError = false,
                isOrderTopicsFlow = true,
            )
        }

        viewModelScope.launch {
            handleResult(articleLoader.load(id), true)
        }
    }

    /**
     * Raises isLoading around setUserHash and lowers it again once the call returns. The returned
     * Job lets callers use this in elvis fallbacks.
     */
    private fun loginToIntercom() = viewModelScope.launch {
        tracker.trackStandardButtonClick()
        _uiState.update {
            it.copy(isLoading = true)
        }
        // The order number is only handed over while topics of a single order are shown.
        val orderNumber = if (uiState.value.isOrderTopicsFlow) helpCenterCache.getProduct()?.number else null
        intercomWrapper.setUserHash(orderNumber)
        _uiState.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * Loading is cleared first on both paths. A failure raises isError and moves to chat login,
     * leaving isOrderTopicsFlow as the caller set it.
     */
    private fun handleResult(result: RequestResult<HelpCenterData>, skipOrder: Boolean) {
        _uiState.update {
            it.copy(isLoading = false)
        }
        when (result) {
            is RequestResult.Failure -> {
                _uiState.update {
                    it.copy(isError = true)
                }
                loginToIntercom()
            }

            is RequestResult.Success -> {
                val data = result.value
                val orderWrapper = data.order

                orderWrapper?.let {
                    helpCenterCache.setProduct(
                        OrderDetailState(
                            id = it.id,
                            number = it.number,
                            refundable = it.refundable,
                            productList = ProductList(it.productWrappers),
                            reasonList = ReasonList(data.reasons ?: emptyList())
                        )
                    )
                }

                // For example, openArticle passes true, so the state's order becomes null even
                // when the response has one, while loadAnswers passes false and the response's
                // order is mapped with toOrder.
                val order = if (skipOrder) null else orderWrapper?.toOrder()

                _uiState.update {
                    it.copy(
                        title = data.title,
                        subtitle = data.subtitle,
                        order = order,
                        sections = data.sections?.filterIsInstance<Section>()?.toImmutableList() ?: persistentListOf()
                    )
                }
            }
        }
    }
}
