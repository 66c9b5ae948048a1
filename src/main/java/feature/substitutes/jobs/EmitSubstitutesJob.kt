/*
 * Passes an already-loaded list of substitute candidates straight to the view model's candidate
 * processor, with no filtering or state change.
 */
package feature.substitutes.jobs

import app.preload.Candidate
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel

class EmitSubstitutesJob(
    private val substitutesViewModel: SubstitutesViewModel,
    private val substitutes: List<Candidate>,
) {
    suspend fun execute() {
        substitutesViewModel.candidateProcessor.processCandidates(substitutes)
    }
}
