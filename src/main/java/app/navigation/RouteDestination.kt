/*
 * Carries out navigation for a Route in one of three ways: NormalRoute hands off to the Route
 * itself, PopRoute goes back, and DeeplinkRoute asks the fragment's NavController to open an
 * encoded deep link. Both overridden navigate methods log every exception, fall back to the base
 * navigate only on IllegalStateException or IllegalArgumentException, and rethrow the rest. The
 * base navigate reaches navigateWithActivity through a virtual call, so each subclass's
 * navigateWithActivity decides what its fallback does.
 */
package app.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.crash.logException
import timber.log.Timber
import com.melvotec.consumer.commonsui.base.Route
import app.R

sealed class RouteDestination(open val route: Route) {
    internal open fun navigate(fragment: Fragment) {
        // Virtual call: for PopRoute this ends in onBackPressed, not in route.navigate.
        navigateWithActivity(fragment.requireActivity())
    }

    internal open fun navigateWithActivity(activity: FragmentActivity) {
        route.navigate(activity) { it }
    }

    internal data class NormalRoute(override val route: Route) : RouteDestination(route)

    internal data class PopRoute(override val route: Route) : RouteDestination(route) {
        override fun navigate(fragment: Fragment) {
            try {
                // navigateUp returns false when the back stack has nothing to pop, and that also
                // triggers the activity-level fallback.
                if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                    super.navigate(fragment)
                }
            } catch (e: Exception) {
                logException(e)
                if (e is IllegalStateException || e is IllegalArgumentException) {
                    Timber.d(e, "Failed to navigate up with the Fragment. Using the fallback instead.")
                    super.navigate(fragment)
                } else {
                    throw e
                }
            }
        }

        override fun navigateWithActivity(activity: FragmentActivity) {
            activity.onBackPressed()
        }
    }

    internal data class DeeplinkRoute(
        override val route: Route,
        val deeplink: String,
        // Default navigation options with fixed transition resources
        val options: NavOptions = NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false).setPopUpTo(-1, false, false)
            .setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_left).setPopEnterAnim(R.anim.slide_in_left).setPopExitAnim(R.anim.slide_out_right).build()
    ) : RouteDestination(route) {

        override fun navigate(fragment: Fragment) {
            // Characters other than / : ? = and unreserved ones are percent-encoded. JSON such as
            // {"a":1} becomes %7B%22a%22:1%7D, and any '&' becomes %26.
            val encodedDeeplink = Uri.encode(deeplink, "/:?=")
            val parsedDeeplink = Uri.parse(encodedDeeplink)
            val deeplinkRequest = NavDeepLinkRequest(parsedDeeplink, null, null)
            try {
                NavHostFragment.findNavController(fragment).navigate(deeplinkRequest, options)
            } catch (e: Exception) {
                logException(e)
                if (e is IllegalStateException || e is IllegalArgumentException) {
                    Timber.d(e, "Failed to navigate with Fragment and the given deep link. Using the fallback instead.")
                    super.navigate(fragment)
                } else {
                    throw e
                }
            }
        }
    }
}
