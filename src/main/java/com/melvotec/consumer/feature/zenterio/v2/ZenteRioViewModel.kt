/*
 * Drives the membership management screen. Each ScreenEvent passed to onEvent is first tracked for
 * analytics on the calling thread. It is then handled in a coroutine that loads subscription
 * content into the state flow, sends a destination through the navigation channel, or clears or
 * sets the snackbar. Loaded ZenteRioContent is turned into the member card, banner, membership
 * rows and benefits by the private extension functions. The state starts as
 * ZenteRioV2ViewState.EMPTY and changes only through viewState.update, so no content appears until
 * the screen sends OnScreenOpened.
 */
package com.melvotec.consumer.feature.zenterio.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.navigation2.TrackingScreen
import app.subscription.SubscriptionStatus2
import app.ui.extensions.formatCurrency
import app.ui.hilt.BannerLevel
import app.ui.hilt.BannerState
import app.ui.hilt.BenefitItemState
import app.ui.hilt.ManageItemId
import app.ui.hilt.MemberCardState
import app.ui.hilt.MembershipItemState
import app.ui.hilt.MessageType
import app.ui.hilt.SnackbarState
import app.ui.hilt.ZenteRioContent
import app.ui.hilt.ZenteRioV2ViewState
import app.ui.hilt.SubscriptionStateLoader
import com.melvotec.consumer.commonsui.base.Route
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ZenteRioViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionStateLoader: SubscriptionStateLoader,
    private val tracker: TrackerHolder,
    private val routeToDestinationMapper: RouteToDestinationMapper,
) : ViewModel() {

    /**
     * Read from the route's KEY_ORIGIN argument on first use only; a route without an origin counts
     * as a deep link. Events that carry their own origin never read it.
     */
    private val trackingScreen: TrackingScreen by lazy {
        savedStateHandle.get<String>("KEY_ORIGIN")?.takeIf { it.isNotEmpty() }
            ?.let(TrackingScreen::fromScreenName) ?: TrackingScreen.DeepLink
    }

    /**
     * Only this class writes the state; the screen reads it through the read-only state view
     * below.
     */
    private val viewState = MutableStateFlow(ZenteRioV2ViewState.EMPTY)
    val state: StateFlow<ZenteRioV2ViewState> = viewState.asStateFlow()
    /**
     * A default Channel has no buffer, so each send in navigate suspends until a collector of
     * navigationEvents takes the destination, and each destination reaches only one collector.
     */
    private val navigationChannel = Channel<RouteDestination>()

    val navigationEvents: Flow<RouteDestination> = navigationChannel.receiveAsFlow()

    fun onEvent(event: ScreenEvent) {
        // Only a cancel-flow result carries its own origin. Every other event falls back to the
        // lazily read route origin, so the first such event forces that read even when the value
        // goes unused.
        val trackingOrigin =
            if (event is ScreenEvent.OnCancelFlowResult) event.origin else trackingScreen
        // Of the events below, only the screen-viewed event uses this route name.
        val originEventName = trackingOrigin.trackingScreen.route

        // Tracking happens before the coroutine is launched, so it is recorded even if the
        // handling below suspends. Back clicks, snackbar dismissals and cancel-flow results fall
        // to the else branch and are not tracked.
        when (event) {
            ScreenEvent.OnScreenOpened -> tracker.tracker.track(
                ScreenViewedTrackEvent(
                    screenName = Screen.ZenteRio.instance.route,
                    eventOrigin = originEventName
                )
            )
            ScreenEvent.OnCancelMembershipClick -> tracker.tracker.track(
                ClickTrackEvent(
                    componentName = "subscription_cancellation",
                    screenName = Screen.ZenteRio.instance.route
                )
            )
            ScreenEvent.OnFaqClick -> tracker.tracker.track(
                ClickTrackEvent(
                    componentName = "subscription_faq",
                    screenName = Screen.ZenteRio.instance.route
                )
            )
            is ScreenEvent.OnSnackbarShown -> {
                // The origin for a shown snackbar comes from the event itself, not from the route
                // argument.
                val screenName = event.origin.trackingScreen.route
                // Each trigger reports its own variant. For example, KeepMembership is reported as
                // "continuation_confirmation", even though updateSnackbar shows the renewal
                // message for it.
                val componentVariant = when (event.snackbarTrigger) {
                    Route.ZenteRioV2.SnackbarTrigger.CancellationConfirmed -> "cancellation_confirmation"
                    Route.ZenteRioV2.SnackbarTrigger.MembershipRenewed -> "extension_confirmation"
                    Route.ZenteRioV2.SnackbarTrigger.KeepMembership -> "continuation_confirmation"
                }
                tracker.tracker.track(
                    InAppMessageShownTrackEvent(
                        componentName = "subscription_update_confirmation",
                        componentVariant = componentVariant,
                        screenName = Screen.ZenteRio.instance.route,
                        eventOrigin = screenName
                    )
                )
            }
            else -> {}
        }

        // Each event launches its own coroutine, so the handling of two quick events can finish in
        // either order.
        viewModelScope.launch {
            when (event) {
                ScreenEvent.OnScreenOpened -> loadState()
                ScreenEvent.OnBackClick -> navigate(Route.Back)
                ScreenEvent.OnFaqClick -> openFaq()
                ScreenEvent.OnCancelMembershipClick -> navigate(Route.SubscriptionCancellation)
                // Clearing only the snackbar leaves the loaded sections in place.
                ScreenEvent.OnSnackbarDismissed -> viewState.update {
                    it.copy(snackbarState = null)
                }
                is ScreenEvent.OnSnackbarShown -> Unit
                is ScreenEvent.OnCancelFlowResult -> updateSnackbar(
                    origin = event.origin,
                    trigger = event.snackbarTrigger
                )
            }
        }
    }

    private suspend fun navigate(route: Route) {
        // The route is mapped before sending, so collectors receive a RouteDestination rather than
        // a Route.
        navigationChannel.send(routeToDestinationMapper.toDestination(route))
    }

    private suspend fun openFaq() {
        // When the loader returns no message, the FAQ tap does nothing and no error is shown.
        val bannerMessage = subscriptionStateLoader.fetchBannerMessage() ?: return
        navigate(Route.WebPage(bannerMessage))
    }

    private suspend fun loadState() {
        // A failed fetch becomes null, and its error is dropped here.
        val content = subscriptionStateLoader.fetchManageState().getOrNull()
        // On failure only the loading flag is cleared, so content from an earlier successful load
        // stays on screen.
        if (content == null) {
            viewState.update {
                it.copy(isLoading = false)
            }
            return
        }

        // A successful load replaces every section and clears the snackbar, so reopening the
        // screen hides a confirmation that is still pending.
        viewState.update {
            it.copy(
                isLoading = false,
                memberCardState = content.toMemberCardState(),
                bannerState = content.toBannerState(),
                membershipItems = content.toMembershipItems(),
                benefits = content.toBenefits(),
                snackbarState = null,
            )
        }
    }

    private suspend fun updateSnackbar(
        origin: TrackingScreen,
        trigger: Route.ZenteRioV2.SnackbarTrigger
    ) {
        // Content is fetched again so the screen shows the change made in the cancel flow. If the
        // fetch fails, neither the content nor the snackbar changes.
        val content = subscriptionStateLoader.fetchManageState().getOrNull() ?: return
        // KeepMembership and MembershipRenewed share the renewal message; only
        // CancellationConfirmed gets its own text.
        val message = when (trigger) {
            Route.ZenteRioV2.SnackbarTrigger.CancellationConfirmed -> content.labels.snackbarCancellationMessage
            Route.ZenteRioV2.SnackbarTrigger.KeepMembership,
            Route.ZenteRioV2.SnackbarTrigger.MembershipRenewed -> content.labels.snackbarRenewalMessage
        }
        viewState.update {
            it.copy(
                isLoading = false,
                memberCardState = content.toMemberCardState(),
                bannerState = content.toBannerState(),
                membershipItems = content.toMembershipItems(),
                benefits = content.toBenefits(),
                snackbarState = SnackbarState(
                    message = message,
                    type = MessageType.SUCCESS,
                    trigger = trigger,
                    origin = origin,
                )
            )
        }
    }

    private fun ZenteRioContent.toBannerState(): BannerState? {
        val bannerMessage = this.banner ?: return null
        // The type is matched ignoring case, and a null or unknown type falls back to INFO. For
        // example, "Warning" gives WARNING, while "error" gives INFO.
        val bannerType = when (bannerMessage.type?.lowercase()) {
            "warning" -> BannerLevel.WARNING
            else -> BannerLevel.INFO
        }
        return BannerState(
            type = bannerType,
            title = bannerMessage.title,
            subtitle = bannerMessage.subtitle,
        )
    }

    /**
     * Keeps the order of the content's benefits, with one item per benefit.
     */
    private fun ZenteRioContent.toBenefits(): ImmutableList<BenefitItemState> =
        this.benefits
            .map {
                BenefitItemState(
                    label = it.label,
                    iconUrl = it.iconUrl,
                )
            }
            .toImmutableList()

    private fun ZenteRioContent.toMemberCardState(): MemberCardState {
        val total = this.totalSavings
        // When total savings is missing, the card still shows zero, formatted with an empty
        // currency code, instead of leaving the amount blank.
        val formattedTotal = if (total != null) {
            total.amount.formatCurrency(total.currency.orEmpty(), false)
        } else {
            BigDecimal.ZERO.formatCurrency("", false)
        }

        return MemberCardState(
            savingsLabel = this.labels.totalSavingsLabel,
            savingsAmount = formattedTotal,
        )
    }

    /**
     * The rows in order: plan, since, date, faq, cancel; a row that does not apply is left out.
     */
    private fun ZenteRioContent.toMembershipItems(): ImmutableList<MembershipItemState> {
        val labels = this.labels
        val canceledAtValue = this.canceledAt
        val isActive = this.status != SubscriptionStatus2.ActiveStatus && canceledAtValue == null
        val isCanceled = canceledAtValue != null

        val planItem = MembershipItemState(
            id = ManageItemId.MEMBERSHIP_PLAN,
            iconRes = R.drawable.ic_mr_plan,
            label = labels.membershipPlanLabel,
            value = this.planName,
            false,
        )

        val sinceItem = if (isActive) {
            MembershipItemState(
                id = ManageItemId.MEMBER_SINCE,
                iconRes = R.drawable.ic_user_star,
                label = labels.memberSinceLabel,
                value = this.memberSince,
                false,
            )
        } else {
            null
        }

        // A set canceledAt picks the expiration label and expiresAt; otherwise the renewal label
        // and renewalInfo are used. Either way the date row is always built.
        val dateLabel = if (isCanceled) {
            labels.expirationDateLabel
        } else {
            labels.renewalDateLabel
        }

        val dateValue = if (isCanceled) {
            this.expiresAt
        } else {
            this.renewalInfo
        }

        val dateItem = MembershipItemState(
            id = ManageItemId.DATE,
            iconRes = R.drawable.ic_calendar,
            label = dateLabel,
            value = dateValue,
            false,
        )

        // The FAQ row is built without a value.
        val faqItem = MembershipItemState(
            id = ManageItemId.FAQ,
            iconRes = R.drawable.ic_question,
            label = labels.faqLabel,
        )

        // The cancel row uses the same condition as the since row, so the two rows appear or
        // vanish together.
        val cancelItem = if (isActive) {
            MembershipItemState(
                id = ManageItemId.CANCEL_MEMBERSHIP,
                iconRes = R.drawable.ic_cross_circle,
                label = labels.cancelMembershipLabel,
            )
        } else {
            null
        }

        // listOfNotNull drops absent rows and keeps the rest in order. For example, when isActive
        // is false the list holds three rows: plan, date and faq.
        return listOfNotNull(
            planItem,
            sinceItem,
            dateItem,
            faqItem,
            cancelItem,
        ).toImmutableList()
    }
}
