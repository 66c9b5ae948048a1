/*
 * Asks the PelleRen state provider to refresh its state.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel

class ReloadLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        viewModel.pelleRenStateProvider.refresh()
    }
}
