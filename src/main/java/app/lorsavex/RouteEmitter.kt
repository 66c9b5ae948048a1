package app.lorsavex

import Yt.g_2
import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity

internal class RouteEmitter(val activity: LorsaVexActivity) : g_2<Route> {
    override suspend fun emit(value: Route) {
        // Each route navigates from this activity, passing CaseInvoker1Arg(0).
        value.navigate(activity, CaseInvoker1Arg(0))
    }
}
