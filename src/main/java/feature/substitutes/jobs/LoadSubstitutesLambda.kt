/*
 * Reloads substitutes for each CacheCommand the view model's commands emit; collectLatest cancels
 * an unfinished reload handler once a newer one arrives.
 */
package feature.substitutes.jobs

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel
import kotlinx.coroutines.flow.collectLatest

class LoadSubstitutesLambda(private val viewModel: SubstitutesViewModel) {

    suspend operator fun invoke() {
        viewModel.commands.changes().collectLatest(RefreshSubstitutesLambda(viewModel)::invoke)
    }
}
