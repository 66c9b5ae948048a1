/*
 * Drives the privacy settings screen: it keeps the privacy URL and consent categories in a
 * StateFlow, applies toggle, allow-all and allow-selected events, and sends navigation routes
 * through a channel. Categories are read from the state, or from the category builder while the
 * state list is empty, so a toggle made before init finishes works on the built list. Both allow
 * actions pass categories to the submitter and then navigate to AfterConsent, while back only
 * navigates. The screen view is tracked once, during init.
 */
package app.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.consent2.ConsentCategory
import com.melvotec.consumer.commonsui.base.Route
import consent.ConsentCategoryBuilder
import consent.ConsentSubmitter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import region.RegionLabels

internal class PrivacySettingsViewModel(
    private val categoryProvider: ConsentCategoryBuilder,
    private val consentSubmitter: ConsentSubmitter,
    private val regionLabels: RegionLabels,
    private val tracker: Tracker,
) : ViewModel() {

    private val _state = MutableStateFlow(PrivacySettingsManagementViewState())
    val stateFlow: StateFlow<PrivacySettingsManagementViewState> = _state

    /**
     * This is a rendezvous channel, so each send suspends until a collector of events receives it,
     * which is why navigateTo launches a coroutine; receiveAsFlow hands each route to one
     * collector only.
     */
    private val channel = Channel<Route?>()
    internal val events = channel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // This suspends. Categories are re-read from the state after it returns, so toggles
            // made while the URL loads are kept; with none yet, the stored choices are shown.
            val privacyUrl = regionLabels.getPrivacyUrl()
            _state.value = PrivacySettingsManagementViewState(
                privacyUrl = privacyUrl,
                categories = categories
            )
        }
        // This does not wait for the URL to load, so the screen view is tracked as soon as the
        // view model is created.
        tracker.track(ScreenViewedTrackEvent(screenName = Screen.PrivacySettingsManagement.instance.route))
    }

    fun handleEvent(event: PrivacyEvent) {
        when (event) {
            PrivacyEvent.OnAllowAllClicked -> {
                tracker.track(ClickTrackEvent(
                    componentContent = "accept_all",
                    screenName = Screen.PrivacySettingsManagement.instance.route
                ))
                // For example, [a unchecked, b checked] becomes [a checked, b checked]; the state
                // is written before submission so the screen shows every box checked.
                val acceptedAllCategories = categories.map { category -> category.copy(checked = true) }.toImmutableList()
                _state.value = PrivacySettingsManagementViewState(
                    privacyUrl = _state.value.privacyUrl,
                    categories = acceptedAllCategories
                )
                consentSubmitter.applyCategories(acceptedAllCategories)
                navigateTo(Route.AfterConsent)
            }
            is PrivacyEvent.OnAllowSelectedClicked -> {
                tracker.track(ClickTrackEvent(
                    componentContent = "accept_selected_cookies",
                    screenName = Screen.PrivacySettingsManagement.instance.route
                ))
                // Only checked categories are submitted, so with [a unchecked, b checked] just b
                // goes out; unlike allow-all, the state is left as it is.
                val checkedCategories = categories.filter(ConsentCategory::checked)
                consentSubmitter.applyCategories(checkedCategories)
                navigateTo(Route.AfterConsent)
            }
            is PrivacyEvent.OnCategoryToggled -> {
                // Only the toggled category changes; the others are copied as they are.
                val newValue = categories.map { category ->
                    when (category.id == event.category.id) {
                        true -> category.copy(checked = event.category.checked)
                        false -> category.copy()
                    }
                }.toImmutableList()
                _state.value = PrivacySettingsManagementViewState(privacyUrl = _state.value.privacyUrl, categories = newValue)
            }
            PrivacyEvent.OnBackClicked -> navigateTo(Route.Back)
        }
    }

    /**
     * Falls back to freshly built categories every time the state list is empty; the built list is
     * kept only once a later step writes it into the state.
     */
    private val categories: ImmutableList<ConsentCategory> get() {
        val currentCategories = _state.value.categories
        return currentCategories.ifEmpty { categoryProvider.buildCategories() }
    }

    private fun navigateTo(destination: Route?) {
        // Launched so that the rendezvous send does not block handleEvent while no collector is
        // ready.
        viewModelScope.launch { channel.send(destination) }
    }
}
