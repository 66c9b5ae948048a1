/*
 * Turns each detail request from the view model into a shown bottom sheet holding that badge
 * state. It then sends the request back to the view model as a badge-viewed event with the
 * request's origin.
 */
package badges

import app.cancel.ui.CancelBottomSheet
import com.melvotec.consumer.feature.badges.BadgesFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the badge detail bottom sheet for each request and reports it to the view model.
 */
class BadgeDetailStateObserver(private val fragment: BadgesFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.detailEventFlow.collectLatest { request ->
            CancelBottomSheet(
                context = fragment.requireContext(),
                listener = BadgesFragmentEventLambda(fragment)
            ).apply {
                state.value = request.badgeState
                show()
            }

            // This runs after show(), so the viewed event is reported once the sheet has been
            // asked to open.
            fragment.viewModel.onEvent(
                BadgeEvent.OnBadgeDetailViewed(
                    badgeState = request.badgeState,
                    eventOrigin = request.eventOrigin
                )
            )
        }
    }
}
