/*
 * Collects the search view model's route events for as long as the calling coroutine runs and
 * turns each one into navigation on the activity.
 */
package addresssearch.ui

import android.content.Intent
import android.os.Build
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity

internal suspend fun collectRoutes(activity: AddressSearchActivity) {
    activity.viewModel.events.collect { route ->
        when {
            // Home and Start clear the existing task so that the new screen becomes its root.
            route is Route.Home || route is Route.Start -> {
                route.navigate(activity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            route is Route.Back -> {
                // On API 28 and 29 the activity finishes directly; every other version goes
                // through onBackPressed.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    activity.finish()
                } else {
                    activity.onBackPressed()
                }
            }
            // Settings routes launch through settingsLauncher so that their result comes back to
            // the activity.
            route is Route.LocationSettings || route is Route.AppSettings || route is Route.SystemSettings -> {
                activity.settingsLauncher.launch(route.toIntent(activity))
            }
            else -> {
                route.navigate(activity)
            }
        }
    }
}
