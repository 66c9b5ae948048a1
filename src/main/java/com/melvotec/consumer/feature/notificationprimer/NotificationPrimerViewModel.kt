/*
 * Turns primer events into analytics, reminder-time updates and one-shot commands for the
 * activity. Routes and permission requests go through channels exposed as flows, so each value
 * reaches one collector. Every path except Back and Allow ends in Route.Home. Skip, Not now and
 * denial also update the last reminder time, but a grant does not. Building the view model records
 * a screen view.
 */
package com.melvotec.consumer.feature.notificationprimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.NativeUiPromptShownTrackEvent
import app.analytics.events.NativeUiResponseReceivedTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.notifications.NotificationReminder
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NotificationPrimerViewModel(private val notificationReminderHelper: NotificationReminder, private val tracker: Tracker) : ViewModel() {

    /**
     * A Channel() with no capacity is a rendezvous channel. Each send in onEvent therefore
     * suspends in viewModelScope until the activity's collector takes the route.
     */
    private val routeChannel = Channel<Route>()
    val routes = routeChannel.receiveAsFlow()

    private val permissionChannel = Channel<PermissionRequestEvent>()
    val permissionRequests = permissionChannel.receiveAsFlow()

    init {
        tracker.track(ScreenViewedTrackEvent(screenName = Screen.NotificationPrimer.instance.route))
    }

    fun onEvent(event: NotificationPrimerViewEvent) {
        // Each event runs in its own coroutine, so the suspending sends never block the composable
        // or collector that calls onEvent.
        viewModelScope.launch {
            val screenName = Screen.NotificationPrimer.instance.route
            when (event) {
                NotificationPrimerViewEvent.OnBackClicked -> {
                    routeChannel.send(Route.Back)
                }

                NotificationPrimerViewEvent.OnSkipClicked -> {
                    trackAction("skip")
                    // Recording the reminder time here and on Not now marks the prompt as
                    // dismissed without asking the system.
                    notificationReminderHelper.updateLastReminderTime()
                    routeChannel.send(Route.Home())
                }

                NotificationPrimerViewEvent.OnNotNowClicked -> {
                    trackAction("not_now")
                    notificationReminderHelper.updateLastReminderTime()
                    routeChannel.send(Route.Home())
                }

                NotificationPrimerViewEvent.OnAllowClicked -> {
                    trackAction("allow_notifications")
                    // Allow sends no route. The screen stays until a PermissionEvent result
                    // arrives.
                    permissionChannel.send(PermissionRequestEvent.RequestNotificationPermission)
                }

                is PermissionEvent -> when (event) {
                    PermissionEvent.PermissionRequested -> {
                        tracker.track(NativeUiPromptShownTrackEvent(componentName = "enable_notifications", screenName = screenName))
                    }

                    PermissionEvent.PermissionGranted -> {
                        tracker.track(
                            NativeUiResponseReceivedTrackEvent(
                                componentContent = "allow",
                                componentName = "enable_notifications",
                                screenName = screenName,
                            ),
                        )
                        routeChannel.send(Route.Home())
                    }

                    // Both denial kinds get the same "deny" response and the same reminder update.
                    PermissionEvent.PermissionDenied, PermissionEvent.PermissionPermanentlyDenied -> {
                        tracker.track(
                            NativeUiResponseReceivedTrackEvent(
                                componentContent = "deny",
                                componentName = "enable_notifications",
                                screenName = screenName,
                            ),
                        )
                        notificationReminderHelper.updateLastReminderTime()
                        routeChannel.send(Route.Home())
                    }
                }
            }
        }
    }

    /**
     * Shared by the three button paths. Each logs a click with its action string against this
     * screen's route.
     */
    fun trackAction(action: String) {
        tracker.track(
            ClickTrackEvent(
                componentContent = action,
                screenName = Screen.NotificationPrimer.instance.route,
            ),
        )
    }
}
