/*
 * Builds the subscription-plans screen state from the loaded plans. loadViewState marks one plan
 * as selected: the default plan, or else the second in the list. It wraps the plans with the
 * campaign title, terms and countdown into TaldaLorState, and derives the sticky button label from
 * the selected plan. A load failure, or a list in which no plan ends up selected, yields
 * Result.failure.
 */
package app.checkout.paymentmethods

import app.format.StringResources
import app.subscription.tracking.SubscriptionPlanUiModel
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState
import kotlinx.collections.immutable.toImmutableList

class GetSubscriptionPlansViewStateImpl(
    private val getSubscriptionPlans: GetSubscriptionPlans,
    private val stringProvider: StringResources,
    private val calculateRemainingTime: CountdownProvider,
): GetSubscriptionPlansViewState {

    override suspend fun loadViewState(): Result<GetSubscriptionPlansViewState.Output> {
        return getSubscriptionPlans.loadPlans()
            .onFailure {
                // This is a non-local return from loadViewState, so the load failure is passed on
                // unchanged and the map step never runs.
                return Result.failure(it)
            }
            .map { planContainer ->
                val preSelectedPlan = planContainer.plans.firstOrNull { it.isDefault }
                // Starts as the default plan's id or empty; the selection branches below set it
                // again once the selected plan is reached.
                var selectedPlanId = preSelectedPlan?.id.orEmpty()
                var selectedPlan: SubscriptionPlanUiModel? = null
                // Fails when the list is empty or nothing got selected. For example, a single plan
                // with no default selects nothing because index 1 does not exist, so the
                // IllegalStateException is returned.
                val plans = planContainer.plans
                    .mapIndexed { index, plan ->
                        when {
                            preSelectedPlan != null && plan.id == preSelectedPlan.id -> {
                                plan.copy(isSelected = true).also {
                                    selectedPlanId = it.id
                                    selectedPlan = it
                                }
                            }
                            // Without a default plan, the second plan is preselected
                            preSelectedPlan == null && index == 1 -> {
                                plan.copy(isSelected = true).also {
                                    selectedPlanId = it.id
                                    selectedPlan = it
                                }
                            }
                            else -> plan
                        }
                    }
                    .takeIf { it.isNotEmpty() && selectedPlan != null }
                    ?.toImmutableList()
                    ?: return Result.failure(IllegalStateException("Plans are empty or invalid"))
                // campaignRemainingTime stays null when there is no expiry, and isPickUpOrder is
                // always false on this screen.
                val viewState = TaldaLorState(
                    isPickUpOrder = false,
                    plans = plans,
                    campaignTitle = planContainer.campaignTitle,
                    campaignTerms = planContainer.campaignTerms,
                    campaignRemainingTime = planContainer.campaignExpiresAt?.let { calculateRemainingTime.getCountdown(it, false) },
                    stickyButtonCtaLabel = formatCampaignLabel(selectedPlan?.totalPrice, selectedPlan?.hasFreeTrial == true)
                )
                GetSubscriptionPlansViewState.Output(
                    viewState = viewState,
                    selectedPlanId = selectedPlanId,
                    subscriptionPlansResult = planContainer
                )
            }
    }

    override fun formatCampaignLabel(
        totalPrice: String?,
        hasFreeTrial: Boolean,
    ): String {
        return when {
            // Without a trial, a null or empty price gives an empty label, and otherwise the price
            // fills the continue template. With a trial, the fixed trial text is used whatever the
            // price.
            !hasFreeTrial -> if (totalPrice.isNullOrEmpty()) {
                ""
            } else {
                stringProvider.replaceText(
                    R.string.label_continue_campaign_subscription_plan,
                    R.string.placeholder_subscription_plan_total_price,
                    totalPrice,
                )
            }
            else -> stringProvider.getText(R.string.label_continue_trial_subscription_plan)
        }
    }
}
