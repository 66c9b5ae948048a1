/*
 * Builds a function that takes a plan state and returns a copy with the message dialog state
 * shown. The dialog's title and body come from the two string resources given at construction.
 */
package app.subscription.tracking

import androidx.annotation.StringRes
import app.ui2.MdqState
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel

class PlanTextUpdater(
    private val viewModel: SubscriptionPlansViewModel,
    @StringRes private val titleRes: Int,
    @StringRes private val subtitleRes: Int
) : (TaldaLorState) -> TaldaLorState {
    /**
     * copy carries over everything in the state except mdqState, including isLoading, unchanged.
     * The button label is always the support label, whatever resources were passed in.
     */
    override fun invoke(state: TaldaLorState): TaldaLorState {
        with(viewModel.resourceProvider) {
            return state.copy(
                mdqState = MdqState(

                    isVisible = true,
                    title = getText(titleRes),
                    message = getText(subtitleRes),
                    primaryButtonText = getText(app.ui2.Rstr.label_menu_supporthq)
                )
            )
        }
    }
}
