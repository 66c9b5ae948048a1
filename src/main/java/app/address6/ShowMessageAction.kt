/*
 * Routes to an address warning that carries the current address and the localized navigation
 * warning text from the string resources.
 */
package app.address6

import app.R
import com.melvotec.consumer.commonsui.base.Route

class ShowMessageAction(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        viewModel.events.send(Route.AddressWarning(viewModel.address, viewModel.resourceProvider.getText(R.string.address_navigation_warning)))
    }
}
