package consent.primer.support

import com.melvotec.consumer.feature.consent.primer.ConsentPrimerViewModel

/**
 * Runs the view model's suspending work.
 */
class ViewModelContinuation(private val viewModel: ConsentPrimerViewModel) {
    /**
     * Suspends until acceptAllConsents finishes, so call it from a coroutine.
     */
    suspend operator fun invoke() = viewModel.acceptAllConsents()
}
