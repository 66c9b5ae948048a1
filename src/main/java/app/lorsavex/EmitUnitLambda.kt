/*
 * Suspending block that hands Unit to the view model's eventChannel through n; its L_2 argument
 * goes unused.
 */
package app.lorsavex

import Vt.L_2
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel

internal class EmitUnitLambda(val viewModel: LorsaVexViewModel) : suspend (L_2) -> Unit {
    override suspend fun invoke(scope: L_2) {
        viewModel.eventChannel.n(Unit)
    }
}
