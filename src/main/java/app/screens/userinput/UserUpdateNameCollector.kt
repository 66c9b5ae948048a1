package app.screens.userinput

import android.app.Activity
import app.flow2.collectEach
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.userupdatename.UserUpdateNameActivity
import app.compose.content.CaseInvoker1Arg

class UserUpdateNameCollector(
    private val activity: UserUpdateNameActivity
) {
    suspend fun collect() {
        // One route handler is created once and shared by every route that eventFlow emits.
        activity.viewModel.eventFlow.collectEach(UserUpdateNameRouteHandler(activity)::handle)
    }

    class UserUpdateNameRouteHandler(
        private val activity: UserUpdateNameActivity
    ) {
        suspend fun handle(route: Route) {
            // Success and Back open no screen: the name screen closes, reporting a saved name as
            // an OK result. Any other route navigates from this activity, with CaseInvoker1Arg(0)
            // passed as it is.
            when (route) {
                Route.Success -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                Route.Back -> activity.finish()
                else -> route.navigate(
                    activity,
                    CaseInvoker1Arg(0)
                )
            }
        }
    }
}
