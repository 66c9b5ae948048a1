/*
 * Turns a plan state into a copy that shows the message dialog with a fixed payment-failure title
 * and body and a support button label, all read through the view model's resource provider.
 */
package app.subscription.tracking

import app.ui2.MdqState
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel

class PlanTitleUpdater(
    private val viewModel: SubscriptionPlansViewModel
) : (TaldaLorState) -> TaldaLorState {
    override fun invoke(state: TaldaLorState): TaldaLorState {

        with(viewModel.resourceProvider) {
            // Unlike PlanTextUpdater, this also sets isLoading to false, so the returned state is
            // never marked as loading while the dialog is shown.
            return state.copy(
                mdqState = MdqState(

                    isVisible = true,
                    title = getText(app.ui2.Rstr.plans_payment_failure_title),
                    message = getText(app.ui2.Rstr.plans_payment_failure_body),
                    primaryButtonText = getText(app.ui2.Rstr.label_menu_supporthq)
                ),
                isLoading = false
            )
        }
    }
}
