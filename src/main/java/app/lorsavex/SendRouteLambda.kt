/*
 * Suspending block that passes its captured Route to the view model's routeChannel through n,
 * ignoring the L_2 argument.
 */
package app.lorsavex

import Vt.L_2
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel

internal class SendRouteLambda(val viewModel: LorsaVexViewModel, val route: Route) :
    suspend (L_2) -> Unit {
    override suspend fun invoke(scope: L_2) {
        viewModel.routeChannel.n(route)
    }
}
