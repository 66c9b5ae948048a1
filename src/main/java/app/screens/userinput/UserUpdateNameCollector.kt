package app.screens.userinput

import app.flow2.FlowUtils
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.userupdatename.UserUpdateNameActivity
import app.compose.content.CaseInvoker1Arg

class UserUpdateNameCollector(
    private val activity: UserUpdateNameActivity
) {
    suspend fun collect() {
        // One route handler is created once and shared by every route that eventFlow emits.
        FlowUtils.collectFlow(activity.viewModel.value.eventFlow, UserUpdateNameRouteHandler(activity)::handle)
    }

    class UserUpdateNameRouteHandler(
        private val activity: UserUpdateNameActivity
    ) {
        suspend fun handle(route: Route) {
            // Each emitted route navigates from this activity, with CaseInvoker1Arg(0) passed as
            // it is.
            route.navigate(
                activity,
                CaseInvoker1Arg(0)
            )
        }
    }
}
