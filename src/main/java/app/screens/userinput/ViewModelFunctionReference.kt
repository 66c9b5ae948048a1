/*
 * Forwards each UpdateNameEvent to the view model's onEvent, so UI adapters can take it as a plain
 * function.
 */
package app.screens.userinput

import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent
import com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel

// This adapter wraps the viewModel::onEvent bound function reference
class ViewModelFunctionReference(
    private val viewModel: UpdateNameViewModel
) : (UpdateNameEvent) -> Unit {
    override fun invoke(event: UpdateNameEvent) {
        viewModel.onEvent(event)
    }
}
