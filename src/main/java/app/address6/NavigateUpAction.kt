/*
 * Sends Route.Up through the view model's event channel so that the screen navigates up.
 */
package app.address6

import com.melvotec.consumer.commonsui.base.Route

class NavigateUpAction(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        viewModel.events.send(Route.Up)
    }
}
