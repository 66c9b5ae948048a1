package com.melvotec.consumer.feature.subscriptionplans

import app.subscription.tracking.CampaignRemainingTime
import app.subscription.tracking.SubscriptionPlanUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the subscription plans screen: the plans with their prices, the campaign, the label of
 * the sticky pay button, and the loading, error and alert flags.
 */
data class TaldaLorState(
    val isPaymentFeatureEnabled: Boolean = false,
    val isPickUpOrder: Boolean = false,
    val plans: ImmutableList<SubscriptionPlanUiModel> = persistentListOf(),
    val campaignTitle: String? = null,
    val campaignTerms: String? = null,
    val campaignRemainingTime: CampaignRemainingTime? = null,
    val campaignText: String? = null,
    val stickyButtonCtaLabel: String = "",
    val isLoading: Boolean = false,
    val isPaymentPending: Boolean = false,
    val errorType: StateDisplayType? = null,
    val alert: Alert? = null,
) {
    data class Alert(
        val title: String,
        val description: String,
    )

    enum class StateDisplayType {
        Error,
    }
}
