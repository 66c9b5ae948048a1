/*
 * Drives the privacy-settings primer screen, turning clicks into analytics, consent submission and
 * one-shot navigation routes. On creation it launches a PrivacyUrlLoader that fills uiState from
 * the region labels, and it records a screen view. Each onEvent call runs in its own coroutine,
 * and every navigation goes out through the events channel, which the screen reads as eventFlow.
 * Accepting all consents and returning from the management screen end on the same branch, where
 * the SDK level and the address-clearing result pick the next route.
 */
package com.melvotec.consumer.feature.consent.primer

import address3.AddressRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.platform.SdkVersionProvider
import com.melvotec.consumer.commonsui.base.Route
import consent.ConsentCategoryBuilder
import consent.ConsentSubmitter
import consent.primer.support.NavigateRouteCoroutine
import consent.primer.support.PrivacySettingsPrimerViewState
import consent.primer.support.PrivacyUrlLoader
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import region.RegionLabels

internal class ConsentPrimerViewModel(
    private val consentCategoryBuilder: ConsentCategoryBuilder,
    private val consentRepository: ConsentSubmitter,
    private val regionLabels: RegionLabels,
    private val getBuildVersionSdk: SdkVersionProvider,
    private val tracker: Tracker,
    private val addressRepository: AddressRepository,
) : ViewModel() {

    val uiState = MutableStateFlow(PrivacySettingsPrimerViewState())

    /**
     * Created with no capacity, so this is a rendezvous channel: a send suspends until a collector
     * of eventFlow takes the route.
     */
    private val events = Channel<Route>()

    /**
     * receiveAsFlow hands each route to only one collector, so a route is delivered once and not
     * replayed.
     */
    val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch(
            block = PrivacyUrlLoader(
                uiStateFlow = uiState,
                labelsProvider = regionLabels
            )
        )

        tracker.track(ScreenViewedTrackEvent(screenName = Screen.PrivacySettingsPrimer.instance.route))
    }

    private suspend fun acceptAllConsents() {
        val screenName = Screen.PrivacySettingsPrimer.instance.route
        tracker.track(
            ClickTrackEvent(
                componentContent = "accept_all",
                screenName = screenName
            )
        )

        // Every built category is forced to checked = true, so three categories with mixed flags
        // are all submitted as checked.
        val consents = consentCategoryBuilder.buildCategories()
            .map { it.copy(checked = true) }.toImmutableList()
        consentRepository.applyCategories(consents)

        // On SDK 32 or lower, clearAddresses is never called and the route is Home; on 33 or
        // higher, a true result sends the user to NotificationsPermission.
        val isAddressDeletionResult = if (getBuildVersionSdk() >= 33) {
            addressRepository.clearAddresses()
        } else false

        if (isAddressDeletionResult) {
            navigate(Route.NotificationsPermission)
        } else {
            navigate(Route.Home())
        }

    }

    fun onEvent(event: PrivacySettingsPrimerEvent) {
        viewModelScope.launch {
            when (event) {
                PrivacySettingsPrimerEvent.OnAllowAllClicked -> acceptAllConsents()
                PrivacySettingsPrimerEvent.OnManageClicked -> {
                    tracker.track(
                        ClickTrackEvent(
                            componentContent = "manage_cookies",
                            screenName = Screen.PrivacySettingsPrimer.instance.route
                        )
                    )
                    navigate(Route.PrivacySettings)
                }

                PrivacySettingsPrimerEvent.OnManagementResult -> {
                    // This repeats the branch in acceptAllConsents, so a change to either branch
                    // must be made in both.
                    val isAddressDeletionResult = if (getBuildVersionSdk() >= 33) {
                        addressRepository.clearAddresses()
                    } else false

                    if (isAddressDeletionResult) {
                        navigate(Route.NotificationsPermission)
                    } else {
                        navigate(Route.Home())
                    }
                }

                // Coming back from the notifications permission step always ends at Home.
                PrivacySettingsPrimerEvent.OnNotificationsResult -> navigate(Route.Home())
            }
        }
    }

    /**
     * Navigation runs in a separate coroutine so the event handler does not wait on the rendezvous
     * send.
     */
    private fun navigate(route: Route) {
        viewModelScope.launch(
            block = NavigateRouteCoroutine(
                targetRoute = route,
                eventChannel = events
            )
        )
    }
}
