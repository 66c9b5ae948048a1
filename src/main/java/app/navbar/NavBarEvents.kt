package app.navbar

import app.navigation.RouteDestination

/**
 * What NavBarViewModel.handleEvent takes: the shell's UI events, actions and tab events.
 */
interface NavBarMarker

/** An event of the shell's own views (lifecycle, footer, address sheet). */
internal interface NavBarUiEvent : NavBarMarker

/** An action on the tabs (select, reselect, reset) or the basket button. */
interface NavBarAction : NavBarMarker

/** A change of the tabs' state, reduced into NavBarViewState. */
interface NavigationEvent : NavBarMarker

/** The tab with this nav graph id shows. */
data class UpdateSelectedTab(val navGraphId: Int) : NavigationEvent

/** The reselected tab was popped to its start; nothing more to pop. */
data object ClearReselectedTab : NavigationEvent

/** Go to this destination in the current tab. */
data class Navigate(val destination: Int) : NavigationEvent

/** A one-off thing the activity does for the view model. */
interface NavEvent

/** An effect the activity runs: the permission request, a link, haptics, a sheet. */
interface NavBarEffect : NavEvent

/** Content the activity shows in a sheet. */
interface NavBarContent : NavEvent

/** The system's notification settings of the app open (the permission was denied for good). */
data object OpenNotificationSettings : NavBarEffect

/** The badges screen opens (the badge button's action). */
data object OpenBadges : NavBarEffect

/** The link the shell was opened with opens in the shell (its route's destination). */
data class OpenDestination(val destination: RouteDestination) : NavBarEffect
