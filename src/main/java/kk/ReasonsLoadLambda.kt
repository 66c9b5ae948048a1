/*
 * Extension that loads the cancellation reasons into the view model's state, reading labels from
 * the resources of its useCase. Each reason is built with createWithDefaults from the same first
 * argument, a localized label and a fixed string value.
 */
package kk

import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import ui.button.ButtonSelectionState

// Replaces the whole state with a fresh one holding the fixed list of reasons.
fun SubscriptionCancelReasonsViewModel.ReasonsLoad() = state.update {
    // The list order here is the order the reasons are shown in, since the list content emits
    // state.reasons as given.
    val reasons = with(useCase.resources) {
        persistentListOf(
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_expensive),
                "expensive"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_cut_costs),
                "cutcosts"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_service_usage),
                "usage"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_difficult_to_use),
                "benefits"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_delivery_issues),
                "delivery_issues"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_technical_issues),
                "technical_issues"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_customer_service),
                "customer_service"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_grocery_service),
                "grocery_service"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_shopping_habits),
                "shopping_habits"
            ),
            ButtonSelectionState.createWithDefaults(
                2,
                getText(R.string.cancel_subscription_reasons_reason_other),
                "other"
            ),
        )
    }
    // Because only reasons is passed, submitEnabled goes back to false and route to null. Flow
    // update may run this block more than once when the state is changed concurrently, so the
    // label lookups can repeat.
    SubscriptionCancelReasonsViewState(reasons = reasons)
}
