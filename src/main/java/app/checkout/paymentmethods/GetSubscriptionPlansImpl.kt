/*
 * Loads subscription plans from the repository, caches them for id lookups, and turns each into a
 * SubscriptionPlanUiModel with localized name, prices, billing text, campaign label and trial
 * label. loadPlans walks the list once, building display models while collecting the campaign
 * title, terms and expiry into one Output. findPlanById reads the cache filled by the latest
 * successful loadPlans call. Localized text comes from the string resources, with placeholders
 * replaced by formatted prices, month counts or offer values.
 */
package app.checkout.paymentmethods

import app.format.StringResources
import app.subscription.BillingPeriod
import app.subscription.SubscriptionOffer
import app.subscription.SubscriptionPlan
import app.subscription.SubscriptionPrice
import app.subscription.SubscriptionRepository
import app.subscription.tracking.SubscriptionPlanUiModel
import com.melvotec.consumer.feature.subscriptionplans.domain.GetSubscriptionPlansException

class GetSubscriptionPlansImpl(
    private val subscriptionsRepository: SubscriptionRepository,
    private val stringProvider: StringResources,
): GetSubscriptionPlans {

    /**
     * Replaced only on a successful load; a failed load leaves the previous list in place, so
     * findPlanById keeps seeing the older plans.
     */
    private var plans: List<SubscriptionPlan> = emptyList()

    override suspend fun loadPlans(): Result<GetSubscriptionPlans.Output> {
        // Any failure of syncStatus is flattened to null, so callers only ever get the generic
        // GetSubscriptionPlansException, not the repository's cause.
        val subscriptionPlansResult = subscriptionsRepository.syncStatus().getOrNull()

        if (subscriptionPlansResult == null) {
            return Result.failure(GetSubscriptionPlansException("Subscription plans not found"))
        } else {
            plans = subscriptionPlansResult

            val planIterator = subscriptionPlansResult.iterator()

            val list = arrayListOf<SubscriptionPlanUiModel>()

            var campaignTitle: String? = null
            var campaignOrderTerms: String? = null
            var campaignExpiresAt: String? = null

            while (planIterator.hasNext()) {
                val subscriptionPlan = planIterator.next()

                val subscriptionCampaign = subscriptionPlan.campaign
                val subscriptionTotalPrice = subscriptionPlan.totalPrice
                val subscriptionType = subscriptionPlan.type

                // Each later plan that carries a campaign value overwrites the earlier one. If
                // plan A has title X and plan B has title Y, the output title is Y, and title,
                // terms and expiry may come from different plans.
                subscriptionCampaign?.expiresAt?.let { campaignExpiresAt = it }

                subscriptionCampaign?.terms?.let { campaignOrderTerms = it }

                subscriptionCampaign?.title?.let { campaignTitle = it }

                list.add(
                    SubscriptionPlanUiModel(
                        id = subscriptionPlan.id,
                        isDefault = subscriptionPlan.isDefault,
                        isMostPopular = subscriptionPlan.isMostPopular,
                        isSelected = false,
                        name = when(subscriptionType) {
                            // The name is the month count plus a localized unit. Monthly gives 1
                            // with the singular month string, and the other periods use the plural
                            // string with 3, 6 or 12.
                            BillingPeriod.Monthly -> "1 ${stringProvider.getText(R.string.month)}"
                            BillingPeriod.ThreeMonthly -> "3 ${stringProvider.getText(R.string.months)}"
                            BillingPeriod.SixMonthly -> "6 ${stringProvider.getText(R.string.months)}"
                            BillingPeriod.Yearly -> "12 ${stringProvider.getText(R.string.months)}"
                        },
                        totalPrice = subscriptionTotalPrice.formatPrice(),
                        monthlyPrice = subscriptionPlan.monthlyPrice.formatPrice(),
                        originalMonthlyPrice = subscriptionPlan.originalMonthlyPrice?.formatPrice(),
                        originalPrice = subscriptionPlan.originalPrice?.formatPrice(),
                        billingInfo = when(subscriptionType) {
                            // Monthly billing text fills only the price into its own template.
                            // Longer periods share one template filled with both month count and
                            // price by formatRenewalPrice.
                            BillingPeriod.Monthly -> stringProvider.replaceText(
                                R.string.label_subscription_plan_billing_info_1_months,
                                R.string.placeholder_billing_info_price,
                                subscriptionTotalPrice.formatPrice(),
                            )
                            BillingPeriod.ThreeMonthly -> subscriptionTotalPrice.formatRenewalPrice(3)
                            BillingPeriod.SixMonthly -> subscriptionTotalPrice.formatRenewalPrice(6)
                            BillingPeriod.Yearly -> subscriptionTotalPrice.formatRenewalPrice(12)
                        },
                        campaignLabel = subscriptionCampaign.formatCampaignLabel(),
                        campaignId = subscriptionCampaign?.id,
                        freeTrialLabel = when (subscriptionPlan.trialWeeks) {
                            // A trialWeeks of 0 gives no trial label; any other value, e.g. 2, is
                            // inserted as the text 2 into the free-trial title.
                            0 -> null
                            else -> stringProvider.replaceText(
                                R.string.title_free_trial_days,
                                R.string.placeholder_free_trial_days,
                                subscriptionPlan.trialWeeks.toString()
                            )
                        },
                        subscriptionType = subscriptionPlan.type
                    )
                )
            }

            val output = GetSubscriptionPlans.Output(
                campaignTitle = campaignTitle,
                campaignTerms = campaignOrderTerms,
                campaignExpiresAt = campaignExpiresAt,
                plans = list
            )

            return Result.success(output)
        }
    }

    /**
     * Linear search over the cached plans; returns null when no load has succeeded yet or the id
     * is not present.
     */
    override fun findPlanById(planId: String): SubscriptionPlan? {
        return plans.find { it.id == planId }
    }

    /**
     * All four offer kinds fill the same placeholder key. It takes the offer's value, or for
     * FixedAmount its formatted price. A null campaign yields no label.
     */
    private fun SubscriptionOffer?.formatCampaignLabel(): String? {
        return when (this) {
            is SubscriptionOffer.Percentage -> {
                stringProvider.replaceText(
                    R.string.title_subscription_plan_campaign_percentage_offer,
                    R.string.placeholder_subscription_plan_percentage,
                    this.value,
                )
            }
            is SubscriptionOffer.Extra -> {
                stringProvider.replaceText(
                    R.string.title_subscription_plan_campaign_extra_paid_month_offer,
                    R.string.placeholder_subscription_plan_percentage,
                    this.value,
                )
            }
            is SubscriptionOffer.Trial -> {
                stringProvider.replaceText(
                    R.string.title_subscription_plan_campaign_trial_offer,
                    R.string.placeholder_subscription_plan_percentage,
                    this.value,
                )
            }
            is SubscriptionOffer.FixedAmount -> {
                stringProvider.replaceText(
                    R.string.title_subscription_plan_campaign_fixed_amount_offer,
                    R.string.placeholder_subscription_plan_percentage,
                    this.price.formatPrice()
                )
            }
            null -> null
        }
    }

    /**
     * Fills two placeholders in one template. For example, months 3 and a formatted price produce
     * the billing text of a three-month plan.
     */
    private fun SubscriptionPrice.formatRenewalPrice(months: Int): String {
        return stringProvider.applyReplacements(
            R.string.label_subscription_plan_billing_info_variable_months,
            mapOf(
                R.string.placeholder_billing_info_months to months.toString(),
                R.string.placeholder_billing_info_price to formatPrice()
            )
        )
    }
}
