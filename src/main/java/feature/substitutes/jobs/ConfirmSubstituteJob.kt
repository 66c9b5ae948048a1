/*
 * Applies the cart update for the current substitute page, then clears loading. The !! throws
 * NullPointerException if state holds no page.
 */
package feature.substitutes.jobs

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel

class ConfirmSubstituteJob(private val substitutesViewModel: SubstitutesViewModel) {
    suspend fun execute() {
        val current = substitutesViewModel.state.value.substitutePage!!
        substitutesViewModel.performCartUpdate(current)
        substitutesViewModel.clearLoading()
    }
}
