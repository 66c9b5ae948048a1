/*
 * Supplies the body of an animated content transition. A boolean switches it between a star-rating
 * bar and the feedback screen, which is driven by the current view state.
 */
package app.feedback

import app.compose.lambdas.StarRatingBar
import E.b1_2
import E.x1_2
import h0.B0_2
import h0.Composer
import h0.D0_2
import v.AnimatedContentScope
import androidx.compose.ui.Modifier

class FeedbackContent(
    private val viewModelOwner: FeedbackBottomSheetFragment,
    private val transitionSpec: B0_2,
    private val stateValue: D0_2<CustomerFeedbackViewState>,
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        isVisible: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // When the flag is false, it shows the rating bar. The bar's callback is built from
        // transitionSpec with kind 0.
        if (!isVisible) {
            val modifier = b1_2.g(16, 24, x1_2.d(Modifier, 1.0f))
            StarRatingBar.Content(modifier, null, null, IntegerCallback(transitionSpec, 0), 0)
        } else {
            // The state is read each time the body runs, so the screen shows the latest value.
            // Screen events go straight to the view model's onEvent.
            val value = stateValue.value
            val viewModel = viewModelOwner.getViewModel()
            FeedbackScreen(value, viewModel::onEvent)
        }
    }
}
