package app.search

import com.melvotec.consumer.feature.search.SearchFragment

/**
 * Collects ViewModel events and navigates accordingly.
 * Single Responsibility: Handle one-shot side effects from the ViewModel.
 */
class EventCollector(
    private val fragment: SearchFragment
) {
    suspend fun collect() {
        // Suspends until cancelled; each event performs its own navigation against the fragment.
        fragment.viewModel.eventFlow.collect { event ->
            event.navigate(fragment)
        }
    }
}
