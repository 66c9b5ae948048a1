package ui2

import androidx.appcompat.app.AppCompatActivity
import com.melvotec.consumer.commonsui.base.Route

/**
 * The base of the app's screens (splash, welcome, primers, address and order screens ...). An
 * AppCompat activity, so views from Material Components and fragments declared in layouts work,
 * and ComponentActivity's setContent works for the Compose screens.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Follows a route a screen's view model sends: Back closes this screen, any other route opens
     * the screen it names.
     */
    fun handleRoute(route: Route) {
        when (route) {
            Route.Back -> navigateBack()
            else -> route.navigate(this)
        }
    }

    fun navigate(route: Route) = handleRoute(route)

    /** Closes this screen; screens that handle system back themselves call it from their callback. */
    fun navigateBack() = finish()
}
