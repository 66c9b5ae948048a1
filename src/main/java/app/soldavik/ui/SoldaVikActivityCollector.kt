/*
 * Applies each navigation route from the view model to the activity until the calling coroutine is
 * cancelled. A back route ends the screen with a result instead of navigating.
 */
package app.soldavik.ui

import android.app.Activity
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.soldavik.SoldaVikActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun SoldaVikActivityCollector(activity: SoldaVikActivity) {
    // With collectLatest, handling of a route is cancelled if a newer route arrives before it
    // finishes.
    activity.viewModel.navigation.collectLatest {
        when (it) {
            is Route.Back -> {
                // The result tells the opener whether answers were saved, then the screen closes.
                if (activity.viewModel.shouldRefresh) {
                    activity.setResult(Activity.RESULT_OK)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                // The result is set before finish so that the opener receives it.
                activity.finish()
            }
            else -> it.navigate(activity)
        }
    }
}
