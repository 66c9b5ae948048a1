/*
 * Drives the badges screen. On creation it records a screen view, loads the badges once and writes
 * the outcome into state: badges with FAQ, an empty state, or an error message. UI actions come in
 * through onEvent, which first sends any matching analytics event and then acts on that same
 * event. Navigation targets go out on eventFlow and badge detail requests on detailEventFlow,
 * while the in-progress CTA switches the nav tab directly. A badge_id navigation argument makes a
 * successful load open that badge's detail without a tap.
 */
package badges

import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.format.StringResources
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import ki.BadgesInteractor
import ki.BadgesUiState
import app.compose.content.ConsumableEvent
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import app.badge.BadgeState
import com.melvotec.consumer.commonsui.base.Route
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

internal class BadgesViewModel(
    private val badgesRepository: BadgesInteractor,
    private val navigator: RouteToDestinationMapper,
    private val stringProvider: StringResources,
    private val analytics: BadgesTrackerHolder,
    private val navBarTabSwitcher: TabNavigationSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The UI reads this and the init load writes it, always through update, which copies the
     * current value so fields not named in copy keep their values.
     */
    internal val state: MutableStateFlow<BadgesViewState> = MutableStateFlow(BadgesViewState())

    /**
     * A default Channel() has no buffer, so each send suspends its coroutine until a collector of
     * eventFlow takes the destination, and receiveAsFlow hands each element to one collector only.
     */
    private val events: Channel<RouteDestination> = Channel()
    val eventFlow: Flow<RouteDestination> = events.receiveAsFlow()

    /**
     * Works like events, but carries detail requests that come either from badge taps or from the
     * badge_id argument.
     */
    private val detailChannel: Channel<BadgeDetailRequest> = Channel()
    val detailEventFlow: Flow<BadgeDetailRequest> = detailChannel.receiveAsFlow()

    /**
     * Read from the saved state on first use and then cached; it is null when the screen was
     * opened without a badge to preselect.
     */
    private val badgeIdArg by lazy {
        savedStateHandle.get<String>("badge_id")
    }
    private val eventOriginArg by lazy {
        savedStateHandle.get<String>("event_origin")
    }

    init {
        // The screen view is tracked before loading starts, and both run in one coroutine, so
        // loadBadges waits until track returns.
        viewModelScope.launch {
            with(analytics.tracker) {
                track(
                    event = ScreenViewedTrackEvent(
                        eventOrigin = eventOriginArg,
                        screenName = Screen.Badges.instance.route
                    )
                )
            }
            // On success the value is either Empty or Success; on failure only the error branch
            // below runs, and the exception itself is not used.
            badgesRepository.loadBadges()
                .onSuccess { uiState ->
                    when (uiState) {
                        is BadgesUiState.Empty -> state.update {
                            // Only emptyState is set, so monthlyBadges and faqState keep their
                            // current values, which are null on a fresh state.
                            it.copy(emptyState = uiState.state)
                        }

                        is BadgesUiState.Success -> {
                            state.update {
                                it.copy(
                                    monthlyBadges = uiState.badgesSection,
                                    faqState = uiState.faqState
                                )
                            }
                            // Runs after state already holds the badges, so a preselected detail
                            // opens over a filled list; it may suspend here until the UI collects
                            // detailEventFlow.
                            emitSelectedBadge(badges = uiState.badgesSection.badges)
                        }
                    }
                }.onFailure {
                    // Stores the localized badges_error_title text as a ConsumableEvent and leaves
                    // the badges and FAQ fields untouched.
                    state.update { state ->
                        state.copy(
                            failureMessage = ConsumableEvent(
                                value = stringProvider.getText(R.string.badges_error_title)
                            )
                        )
                    }
                }
        }
    }

    // Opens the detail of the badge given as navigation argument, if it is in the loaded list.
    private suspend fun emitSelectedBadge(badges: ArrayList<BadgeState>) {
        // Matches by slug. With badge_id "gold" and a loaded badge whose slug is "gold", one
        // request goes out carrying event_origin; with no argument or no match, nothing is sent.
        badgeIdArg?.let { badgeId ->
            badges.find { it.slug == badgeId }?.let { badgeState ->
                detailChannel.send(
                    element = BadgeDetailRequest(
                        badgeState = badgeState,
                        eventOrigin = eventOriginArg
                    )
                )
            }
        }

    }

    /**
     * Each call starts its own coroutine, and tracking and the follow-up action run in order
     * inside it, so a slow track delays that event's navigation.
     */
    fun onEvent(event: BadgeEvent) {
        viewModelScope.launch {
            with(analytics.tracker) {
                // Tracked events are badge taps, voucher views and the three detail events; back,
                // view-all-vouchers and FAQ taps send no analytics.
                when (event) {
                    is BadgeEvent.OnBadgeClicked -> {
                        track(
                            event = ClickTrackEvent(
                                componentName = "badge_icon",
                                componentVariant = event.badgeState.slug,
                                screenName = Screen.Badges.instance.route,
                            )
                        )
                    }

                    is BadgeEvent.OnViewVoucherClicked -> {
                        track(
                            event = ClickTrackEvent(
                                componentContent = "view_voucher",
                                componentName = event.badgeState.slug,
                                componentVariant = "completed",
                                screenName = Screen.Badges.instance.route,
                            )
                        )
                    }

                    is BadgeEvent.OnBackClicked -> {}
                    is BadgeEvent.OnViewAllVouchersClicked -> {}
                    is BadgeEvent.OnFaqClicked -> {}

                    is BadgeEvent.OnBadgeDetailViewed -> {
                        // The value is "completed" when isCompleted() is true and "in_progress"
                        // otherwise; the origin comes from the event and can be null.
                        track(
                            event = SectionViewedTrackEvent(
                                componentName = event.badgeState.slug,
                                componentValue = if (event.badgeState.isCompleted()) "completed" else "in_progress",
                                eventOrigin = event.eventOrigin,
                                screenName = Screen.Badges.instance.route,
                            ))
                    }

                    is BadgeEvent.OnBadgeDetailCloseClick -> {
                        track(
                            event = ClickTrackEvent(
                                componentContent = "close",
                                componentName = event.badgeState.slug,
                                componentVariant = "completed",
                                screenName = Screen.Badges.instance.route,
                            ))
                    }

                    is BadgeEvent.OnBadgeDetailInProgressCtaClick -> {
                        track(
                            event = ClickTrackEvent(
                                componentContent = "cta",
                                componentName = event.badgeState.slug,
                                componentVariant = "in_progress",
                                screenName = Screen.Badges.instance.route,
                            ))
                    }
                }
            }

            // This is a second pass over the same event, made after tracking; both when blocks
            // cover every BadgeEvent, so a new event type must be handled in each.
            when (event) {
                is BadgeEvent.OnBackClicked -> {
                    events.send(navigator.toDestination(Route.Back))
                }

                is BadgeEvent.OnBadgeClicked -> {
                    // A tap opens the detail with no origin, unlike the badge_id path, which
                    // passes the event_origin argument.
                    detailChannel.send(
                        element = BadgeDetailRequest(
                            badgeState = event.badgeState,
                            eventOrigin = null,
                        )
                    )
                }

                is BadgeEvent.OnViewVoucherClicked -> {
                    // Opens vouchers with this badge's voucher code, while the view-all action
                    // below passes null instead.
                    events.send(navigator.toDestination(Route.Vouchers(event.badgeState.voucherCode)))
                }
                is BadgeEvent.OnViewAllVouchersClicked -> {
                    events.send(navigator.toDestination(Route.Vouchers(null)))
                }

                is BadgeEvent.OnFaqClicked -> {
                    events.send(navigator.toDestination(Route.WebView(event.faqUrl)))
                }
                is BadgeEvent.OnBadgeDetailCloseClick -> {}
                is BadgeEvent.OnBadgeDetailViewed -> {}
                is BadgeEvent.OnBadgeDetailInProgressCtaClick -> {
                    // The in-progress CTA doesn't use eventFlow; it asks the tab switcher directly
                    // for the Explore tab, with null as the second argument.
                    navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null)
                }
            }
        }
    }
}
