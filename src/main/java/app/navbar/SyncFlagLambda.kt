/*
 * Keeps isVisible in step with the preference, reading it once at the start and again after each
 * change.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.flow.collectLatest

class SyncFlagLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        viewModel.isVisible.value = viewModel.preferencesRepository.isEnabled()
        // The emitted value is ignored and the preference is read again, while collectLatest drops
        // a read that is overtaken by a newer change.
        viewModel.preferencesRepository.observeChanges().collectLatest {
            viewModel.isVisible.value = viewModel.preferencesRepository.isEnabled()
        }
    }
}
