/*
 * Drives the splash screen. The initial state holds the animation, and onEvent turns each splash
 * event into work. OnCreate extras set the debug mock port, are saved, and are parsed into
 * arrangements kept on the view model. An update check either shows a dialog or goes on to
 * navigation. navigateForDeepLink awaits the arrangements step, then sends the user to Home or
 * Onboarding based on the selected address and login state.
 */
package splash

import address3.AddressRepository
import androidx.lifecycle.viewModelScope
import app.action.ActionRequirement.ActionRequired
import app.action.ActionRequirement.NoActionRequired
import app.analytics.Screen
import app.auth.session.SessionState
import app.compose.content.BaseViewModel
import app.debug.DebugSettings
import app.launcharguments.LaunchArgumentsRepository
import app.notification.NotificationState
import app.update.UpdateChecker
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.launch
import auth.SessionChecker

class SplashViewModel(
    private val addressRepository: AddressRepository,
    private val updateChecker: UpdateChecker,
    private val splashTracker: SplashTracker,
    private val launchArgumentsRepository: LaunchArgumentsRepository,
    private val sessionRepository: SessionChecker,
    private val debugApplicationPreferences: DebugSettings,
    private val getSplashAnimation: GetSplashAnimation,
    private val parseMaestroArrangements: AutoLoginParser,
    private val applyMaestroArrangements: MaestroArrangementsUseCase,
) : BaseViewModel<SplashState, SplashEvent, SplashAlert>() {
    /**
     * Starts empty and is replaced, not merged, each time the OnCreate coroutine parses extras.
     */
    var maestroArrangements = emptySet<AutoLoginModel>()

    init {
        val splashAnimation = getSplashAnimation()
        // State is set once in init, so the animation is already there before any event is
        // handled.
        setState(SplashState(animation = splashAnimation))
    }

    @Suppress("LongMethod")
    fun onEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.CheckUpdates ->
                viewModelScope.launch {
                    // Only NoActionRequired goes on to route selection; ActionRequired shows the
                    // update dialog and does not navigate from this coroutine.
                    when (val action = updateChecker.checkForUpdate()) {
                        is ActionRequired -> {
                            showAlert(
                                SplashAlert.NotificationDialog(
                                    state =
                                    NotificationState(
                                        key = "UPDATE_DIALOG",
                                        title = action.title,
                                        description = action.description,
                                        cta = action.cta,
                                        isCancellable = action.isCancellable,
                                    ),
                                    link = action.link
                                )
                            )
                        }
                        is NoActionRequired -> navigateForDeepLink(event.deepLink)
                    }
                }
            is SplashEvent.Close -> navigateForDeepLink(event.deepLink)
            is SplashEvent.NewIntentArrived -> navigateForDeepLink(event.deepLink)
            is SplashEvent.OnCreate ->
                viewModelScope.launch {
                    // A missing key or a non-String value gives null, and toIntOrNull turns "abc"
                    // into null while "8080" becomes 8080.
                    val wiremockPort = event.extras["port"] as? String
                    debugApplicationPreferences.setWiremockPort(wiremockPort?.toIntOrNull())
                    launchArgumentsRepository.saveLaunchArguments(event.extras)
                    maestroArrangements = parseMaestroArrangements.parse(event.extras)
                }
            is SplashEvent.LinkTapped -> navigateTo(route = Route.ExternalLink(event.link))
            // SplashTrackerImpl tracks once per instance, so a repeated ContentLoaded is logged
            // there and not tracked again.
            SplashEvent.ContentLoaded -> splashTracker.trackAppOpened()
        }
    }

    /**
     * Returns the launched Job; each call starts its own coroutine, separate from any earlier one.
     */
    fun navigateForDeepLink(deepLink: String?) =
        viewModelScope.launch {
            // Arrangements run first, so the address and session checks below see their
            // effect.
            applyMaestroArrangements.applyArrangements()
            // Only a null result counts as having no selected address.
            val hasSelectedAddress = addressRepository.loadAddresses() != null

            // With a selected address, the session is never read and Home is chosen.
            if (hasSelectedAddress || sessionRepository.getSessionState() is SessionState.LoggedIn) {
                navigateTo(
                    route =
                    Route.Home(
                        deepLink = deepLink
                    )
                )
            } else {
                // Onboarding gets the splash route as the route to pop and the deep link, possibly
                // null, as the next route.
                navigateTo(
                    route =
                    Route.Onboarding(
                        popRoute = Screen.Splash.instance.route,
                        nextRoute = deepLink
                    )
                )
            }
        }
}
