/*
 * Scrolls to the top on every PelleRen event, whatever it carries.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel

class ForwardFlowLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        viewModel.pelleRenStateProvider.events
            .collect {
                viewModel.eventChannel.emit(ScrollDirection.Top)
            }
    }
}
