package app.soldavik.ui

import android.app.Activity
import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.soldavik.SoldaVikActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun SoldaVikActivityCollector(activity: SoldaVikActivity) {
    // collectLatest cancels handling of a route when a newer one arrives.
    activity.viewModel.value.navigationFlow.collectLatest {
        when (it) {
            is Route.Finish -> {
                // The result is set before navigate runs for the Finish route.
                if (activity.viewModel.value.shouldRefresh) {
                    activity.setResult(Activity.RESULT_OK)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
            }
            else -> {}
        }
        // Every route is navigated, Finish included.
        it.navigate(activity, CaseInvoker1Arg(0))
    }
}
