/*
 * Fetches substitutes for the view model's pending SKUs, then either hands them on for emission or
 * records an error in state. Loading is switched on and any earlier error cleared before the fetch
 * starts.
 */
package feature.substitutes.jobs

import app.substitutes.SubstituteQuery
import app.substitutes2.SubstitutionFetchLambda
import app.substitutes2.SubstitutionResult
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadSubstitutesJob(private val substitutesViewModel: SubstitutesViewModel) {
    suspend fun execute() {
        substitutesViewModel.state.update { it.copy(isLoading = true, error = null) }
        // Each pending SKU and quantity pair becomes one query, with the quantity converted by
        // toInt.
        val queries = substitutesViewModel.pendingSubstitutes.value.map { (sku, qty) -> SubstituteQuery(sku, qty.toInt()) }
        // The fetch runs on the IO dispatcher. On success, ending loading is left to
        // emitSubstitutes. Empty maps to a general error and Unavailable to a network error, and
        // both of those end loading.
        when (val result = withContext(Dispatchers.IO) { SubstitutionFetchLambda(substitutesViewModel.substitutionUseCase, ArrayList(queries))() }) {
            is SubstitutionResult.Success -> substitutesViewModel.emitSubstitutes(result.value)
            is SubstitutionResult.Empty -> substitutesViewModel.state.update { it.copy(isLoading = false, error = SubstituteError.GeneralError) }
            SubstitutionResult.Unavailable -> substitutesViewModel.state.update { it.copy(isLoading = false, error = SubstituteError.NetworkError) }
        }
    }
}
