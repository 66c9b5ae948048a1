/*
 * Called for each consumed route event once the splash animation ends; it navigates to the route,
 * then sets a fade transition.
 */
package splash

import com.melvotec.consumer.commonsui.base.Route

/**
 * Opens the route the splash view model chose.
 */
internal class SplashRouteHandler(
    private val target: SplashActivity,
) : (Route) -> Unit {

    override fun invoke(value: Route) {
        val fragment = target
        val route = value
        // A Modal route leaves the splash unfinished; any other route finishes the splash after
        // navigating.
        if (route == Route.Modal) {
            route.navigate(fragment)
        } else {
            route.navigate(fragment)
            fragment.finish()
        }
        fragment.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
