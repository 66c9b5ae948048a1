/*
 * Contract for building the plans screen state, returned with the preselected plan's id and the
 * raw plan data, and for the sticky button label.
 */
package app.checkout.paymentmethods

import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState

interface GetSubscriptionPlansViewState {

    suspend fun loadViewState(): Result<Output>

    fun formatCampaignLabel(
        totalPrice: String?,
        hasFreeTrial: Boolean
    ): String

    data class Output(
        val viewState: TaldaLorState,
        val selectedPlanId: String,
        val subscriptionPlansResult: GetSubscriptionPlans.Output,
    )
}
