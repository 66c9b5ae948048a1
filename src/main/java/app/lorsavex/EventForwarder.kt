/*
 * Wraps the view model's onEvent as a plain function, so each PrimerEvent passed in is forwarded
 * unchanged.
 */
package app.lorsavex

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel
import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent

internal class EventForwarder(val viewModel: LorsaVexViewModel) : (PrimerEvent) -> Unit {
    override fun invoke(event: PrimerEvent) = viewModel.onEvent(event)
}
