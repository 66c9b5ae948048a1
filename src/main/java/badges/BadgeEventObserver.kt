package badges

import com.melvotec.consumer.feature.badges.BadgesFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Hands each action emitted by the view model to the fragment.
 */
class BadgeEventObserver(private val fragment: BadgesFragment) {
    suspend operator fun invoke() {
        // Suspends while eventFlow is collected; each event navigates itself against the fragment.
        fragment.viewModel.eventFlow.collectLatest { event ->
            event.navigate(fragment)
        }
    }
}
