/*
 * Drives a location primer screen. User events arrive through onEvent, are logged with the
 * tracker, and become either navigation routes sent on routeFlow or changes to the loading and
 * settings-dialog flags in uiState. A share tap starts resolveLocation at once when the permission
 * was held at construction. Otherwise it emits a Unit on eventFlow so the screen can prompt, and
 * the answer comes back as PermissionRequested, PermissionGranted or PermissionDenied.
 * resolveLocation reads one fix, reverse geocodes it off the main thread and checks the address
 * with the resolver before routing. All state changes go through reduceState, and every route is
 * sent from its own coroutine.
 */
package com.melvotec.consumer.feature.address.lorsavex

import app.analytics.Screen
import app.analytics.Tracker
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.commonsui.base.Route.AddressSearch.Source
import com.melvotec.consumer.feature.address.lorsavex.PermissionStatus.PermissionDenied
import com.melvotec.consumer.feature.address.lorsavex.PermissionStatus.PermissionGranted
import com.melvotec.consumer.feature.address.lorsavex.PermissionStatus.PermissionRequested
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent.OnBackClick as Back
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent.OnEnableInSettingsClick as EnableInSettings
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent.OnEnableInSettingsDialogDismiss as EnableInSettingsDismiss
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent.OnEnterManuallyClick as EnterManually
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent.OnShareMyLocationClick as ShareMyLocation
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent.OnSkipClick as Skip
import app.analytics.events.ClickTrackEvent
import app.analytics.events.NativeUiPromptShownTrackEvent
import app.analytics.events.NativeUiResponseReceivedTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationUpdateRequester
import app.permissions.PermissionChecker
import app.product.api.Outcome
import app.places.AddressResolver
import app.places.ReverseGeocoder
import app.lorsavex.LoadUserLocationStarted
import app.lorsavex.LocationPermissionPermanentlyDenied
import app.lorsavex.LorsaVexEvent
import app.lorsavex.LorsaVexViewState
import app.lorsavex.OnEnableLocationInSettingsClicked
import app.lorsavex.OnEnableLocationInSettingsDialogDismissed
import app.lorsavex.UserLocationLoaded

/**
 * The permission checker is only a constructor parameter: it is queried during construction and
 * not kept, so later permission changes are not seen by this class.
 */
internal class LorsaVexViewModel(
    private val locationSource: LocationUpdateRequester,
    private val reverseGeocoder: ReverseGeocoder,
    private val tracker: Tracker,
    private val addressResolver: AddressResolver,
    permissionChecker: PermissionChecker,
) : ViewModel() {

    /**
     * Fixed at construction, and ShareMyLocation branches on it, so granting the permission later
     * through settings does not change which path a tap takes. The initial value of
     * needsPermissionRationale queries the same permission, so that flag starts out true exactly
     * when this one is false.
     */
    private val hasPermission: Boolean = permissionChecker.hasAllPermissions(ACCESS_FINE_LOCATION)
    /**
     * True when the permission is missing and the system no longer asks for a rationale, so it
     * won't show its prompt again. The activity sets it from the prompt's answer before each denial.
     */
    var needsPermissionRationale: Boolean =
        !permissionChecker.hasAllPermissions(ACCESS_FINE_LOCATION) && !hasPermission

    /**
     * isLoading blocks repeated share taps and is set and cleared only by resolveLocation.
     * isSettingsDialogShown is raised by a permanent denial and lowered by either dialog action.
     */
    val uiState: MutableStateFlow<LorsaVexViewState> = MutableStateFlow(
        LorsaVexViewState(
            isLoading = false,
            isSettingsDialogShown = false,
        ),
    )

    /**
     * Unbuffered channel: send suspends until the screen collects, which is why navigate sends
     * from a separate coroutine. receiveAsFlow hands each route to a single collector, so a route
     * is consumed once.
     */
    private val _routeFlow: Channel<Route> = Channel()
    val routeFlow: Flow<Route> = _routeFlow.receiveAsFlow()

    /**
     * Carries a bare signal asking the screen to show the system location prompt. It is sent only
     * from ShareMyLocation when hasPermission is false.
     */
    private val _eventChannel = Channel<Unit>()

    @Suppress("unused")
    val eventFlow = _eventChannel.receiveAsFlow()

    init {
        // Logged once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not log a second view.
        tracker.track(ScreenViewedTrackEvent(screenName = Screen.LorsaVex.instance.route))
    }

    fun onEvent(event: PrimerEvent) {
        // Each event gets its own coroutine so that resolveLocation can suspend without blocking
        // the caller.
        viewModelScope.launch {
            when (event) {
                Skip -> {
                    trackEvent("skip")
                    navigate(Route.Skip(Screen.LorsaVex.instance, false))
                }

                EnterManually -> {
                    trackEvent("enter_address_manually")
                    navigate(Route.AddressSearch(Screen.LorsaVex.instance, Source.REGISTRATION))
                }

                ShareMyLocation -> {
                    // Drops taps while a lookup runs. reduceState sets the flag before the first
                    // suspension in resolveLocation, so a later tap sees it as true.
                    if (uiState.value.isLoading) return@launch
                    trackEvent("share_my_location")

                    if (hasPermission) {
                        resolveLocation()
                    } else {
                        // Ask the screen to request the location permission
                        viewModelScope.launch {
                            _eventChannel.send(Unit)
                        }
                    }
                }

                Back -> {
                    navigate(Route.Back)
                }

                EnableInSettings -> {
                    // Routes to system settings and closes the dialog. The state changes right
                    // away, while the route is delivered only when the screen collects it.
                    navigate(route = Route.OpenSettings())
                    reduceState(OnEnableLocationInSettingsClicked)
                }

                EnableInSettingsDismiss -> {
                    reduceState(OnEnableLocationInSettingsDialogDismissed)
                }

                PermissionRequested -> {
                    tracker.track(
                        NativeUiPromptShownTrackEvent(
                            componentName = "location_permission_prompt",
                            screenName = Screen.LorsaVex.instance.route,
                        ),
                    )
                }

                PermissionGranted -> {
                    tracker.track(
                        NativeUiResponseReceivedTrackEvent(
                            componentContent = "allow",
                            componentName = "location_permission_prompt",
                            screenName = Screen.LorsaVex.instance.route,
                        ),
                    )
                    // A grant goes straight into the same lookup that a share tap uses when the
                    // permission is already held.
                    resolveLocation()
                }

                PermissionDenied -> {
                    tracker.track(
                        NativeUiResponseReceivedTrackEvent(
                            componentContent = "deny",
                            componentName = "location_permission_prompt",
                            screenName = Screen.LorsaVex.instance.route,
                        ),
                    )
                    // A denial shows the settings dialog only when the system won't prompt
                    // again.
                    if (needsPermissionRationale) {
                        reduceState(LocationPermissionPermanentlyDenied)
                    }
                }
            }
        }
    }

    /**
     * Every exit clears isLoading with UserLocationLoaded. Example: a fix is found, geocoding
     * returns a Success with an address, and the resolver returns null. Null is not true, so the
     * user goes to AddressSaveFailed rather than AddressSaved.
     */
    private suspend fun resolveLocation() {
        reduceState(LoadUserLocationStarted)
        // Get the user's location and reverse geocode it into an address.
        val coordinate = locationSource.requestSingleLocation()
        val address = run {
            // With no fix, falls back to manual search. Because run is inline, this return leaves
            // resolveLocation itself, so the code below is skipped.
            if (coordinate == null) {
                navigate(Route.AddressSearch(Screen.LorsaVex.instance, Source.REGISTRATION))
                reduceState(UserLocationLoaded)
                return
            }
            // Geocoding runs on the IO dispatcher. Any Outcome other than Success becomes null and
            // takes the same search fallback as a missing fix.
            withContext(Dispatchers.IO) {
                reverseGeocoder.reverseGeocode(coordinate)
            }.let { (it as? Outcome.Success)?.value }
        }

        if (address == null) {
            navigate(Route.AddressSearch(Screen.LorsaVex.instance, Source.REGISTRATION))
            reduceState(UserLocationLoaded)
            return
        } else {
            val isInDeliveryArea = addressResolver.resolve(address.coordinate)

            // The resolver's answer is nullable. Only an explicit true counts as deliverable;
            // false and null both route to AddressSaveFailed.
            if (isInDeliveryArea == true) {
                navigate(Route.AddressSaved(address, Source.REGISTRATION))
            } else {
                navigate(Route.AddressSaveFailed(address, Screen.LorsaVex.instance))
            }
        }

        reduceState(UserLocationLoaded)
    }


    /**
     * Each event copies the current state and changes one flag, leaving the other as it was. Both
     * settings-dialog actions close the dialog.
     */
    private fun reduceState(event: LorsaVexEvent) {
        uiState.value = when (event) {
            OnEnableLocationInSettingsClicked,
            OnEnableLocationInSettingsDialogDismissed,
            -> uiState.value.copy(
                isSettingsDialogShown = false,
            )

            is LoadUserLocationStarted -> {
                uiState.value.copy(
                    isLoading = true,
                )
            }

            is UserLocationLoaded -> {
                uiState.value.copy(
                    isLoading = false,
                )
            }

            LocationPermissionPermanentlyDenied -> {
                uiState.value.copy(
                    isSettingsDialogShown = true,
                )
            }
        }
    }

    /**
     * Returns at once; the route is delivered when the screen collects routeFlow. Because the
     * channel is unbuffered, the route waits in its own coroutine until then.
     */
    private fun navigate(route: Route) {
        viewModelScope.launch {
            _routeFlow.send(route)
        }
    }

    /**
     * Logs a click with the given component name on this screen. Skip, EnterManually and
     * ShareMyLocation use it.
     */
    private fun trackEvent(element: String) {
        tracker.track(
            ClickTrackEvent(
                componentName = element,
                screenName = Screen.LorsaVex.instance.route,
            ),
        )
    }
}
