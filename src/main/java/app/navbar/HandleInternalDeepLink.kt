/*
 * Effect carrying a deep link string for the nav bar to handle internally.
 */
package app.navbar

data class HandleInternalDeepLink(val deeplink: String) : NavBarEffect
