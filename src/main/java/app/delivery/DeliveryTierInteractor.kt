/*
 * Builds the state for the delivery fee screen from the repository's tier data and the user's
 * subscription status. requestDorriZo refreshes the tier details, turns each tier into a "start -
 * max" label mapped to its fee text, and then picks one of three states: subscribed, not
 * subscribed with a free top tier, or not subscribed with a paid top tier. buttonLabel and
 * secondaryLabel supply the subtitle and title strings for all three states.
 */
package app.delivery

import app.dorrizo.DeliveryFeeBandsState
import app.dorrizo.DeliveryTierRepository
import app.dorrizo.DeliveryTierRequestDefaults
import app.format.StringResources
import app.ui.content.StringJoiner
import subscription.SubscriptionStatusProvider
import java.math.BigDecimal

/**
 * Holds only read-only references. Each request therefore goes back to the repository and the
 * subscription provider.
 */
class DeliveryTierInteractor(
    private val dorriZoRepository: DeliveryTierRepository,
    private val resources: StringResources,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
) : DeliveryTierRequestDefaults {

    /**
     * Subscribed users get the refresh label and everyone else gets the subscribe label.
     * requestDorriZo puts this in subtitle.
     */
    fun buttonLabel(subscribed: Boolean): String {
        return if (subscribed) {
            resources.getText(R.string.subscription_paywall_refresh_button)
        } else {
            resources.getText(R.string.subscription_paywall_subscribe_button)
        }
    }

    /**
     * Makes the same subscribed choice for the secondary label, which requestDorriZo uses as
     * title.
     */
    fun secondaryLabel(subscribed: Boolean): String {
        return if (subscribed) {
            resources.getText(R.string.subscription_paywall_refresh_secondary_label)
        } else {
            resources.getText(R.string.subscription_paywall_subscribe_secondary_label)
        }
    }

    override suspend fun requestDorriZo(
        forceRefresh: Boolean,
        mayProduceError: Boolean,
    ): DeliveryFeeBandsState {
        // A failed or null refresh ends the request early with a default DeliveryFeeBandsState, so
        // the caller never sees an error from here.
        val details = dorriZoRepository.refreshDorriZo(forceRefresh)
            .getOrNull() ?: return DeliveryFeeBandsState()

        val tiers = details.deliveryTierDetails
        val accumulatedTiers = details.dorriZo

        // The index decides two things. The last row shows an open-ended max label instead of its
        // end amount, and only row 0 can get an asterisk. For example, tiers 0–10 and 10–20 give
        // "0,00 € - 10,00 €" and "10,00 € - " followed by the last-row text. If two rows produce
        // the same key, toMap keeps the later one.
        val dorriZoMap = tiers.mapIndexed { index, tier ->
            val maxOrderValueText =
                if (index == tiers.lastIndex) {
                    resources.getText(R.string.delivery_tier_og_last_row_max)
                } else {
                    tier.end.formatMoney()
                }
            val priceText =
                if (tier.deliveryPrice.amount.compareTo(BigDecimal.ZERO) == 0) {
                    resources.getText(R.string.delivery_tier_og_free)
                } else {
                    tier.deliveryPrice.formatMoney()
                }

            // the first row gets a "*" when a small order fee threshold is set
            val key =
                if (details.smallOrderFeeThreshold != null && index == 0 && mayProduceError) {
                    StringJoiner.join(tier.start.formatMoney(), " - ", maxOrderValueText, "*")
                } else {
                    StringJoiner.join(tier.start.formatMoney(), " - ", maxOrderValueText)
                }

            key to priceText
        }.toMap()

        // Only the exact Subscribed value counts, so any other status leads to one of the two
        // non-subscribed branches.
        val subscriptionStatus = isSubscribed()

        // Throws NoSuchElementException when dorriZo is empty. The top tier comes from
        // dorriZo, not from the row list.
        val lastTier = accumulatedTiers.last()

        // Subscribed users see the prime logo and the top tier's minimum order value, and the
        // bottom info block is hidden.
        return if (subscriptionStatus) {
            // Each branch calls fetchDorriZo again; errorMessage is null when that returns
            // null.
            DeliveryFeeBandsState(
                title = secondaryLabel(true),
                subtitle = buttonLabel(true),
                detailText = resources.getText(R.string.subscription_paywall_subscribed_header),
                detailParams = mapOf(
                    resources.getText(R.string.subscription_paywall_min_order_value) to lastTier.minimumOrderValue.formatMoney(),
                ),
                tableParams = dorriZoMap,
                tableTitle = R.string.delivery_tier_fee_info,
                isPrimeLogoVisible = true,
                isBottomInfoVisible = false,
                smallOrderFeeThreshold = fetchDorriZo()?.formatMoney(),
            )
        } else {
            // non-subscribed state:
            if (lastTier.deliveryPrice.amount.compareTo(BigDecimal.ZERO) == 0) {
                // the highest tier has a delivery fee of zero
                val aboveFreeDeliveryThreshold = StringJoiner.join(
                    resources.getText(R.string.delivery_tier_above_threshold),
                    "\n",
                    resources.getText(R.string.delivery_tier_above_threshold_secondary),
                )

                // Three detail rows: a dynamic pricing note, the top tier's minimum order value,
                // and the overall minimum from findMinimumOrderValue on the details.
                val subscriptionPricing = mapOf(
                    resources.getText(R.string.delivery_tier_current_pricing)
                        to resources.getText(R.string.delivery_tier_dynamic_price),
                    resources.getText(R.string.delivery_tier_min_order_value_paywall)
                        to lastTier.minimumOrderValue.formatMoney(),
                    resources.getText(R.string.delivery_tier_cart_min_order_value_paywall)
                        to details.findMinimumOrderValue().formatMoney()
                )

                // This state differs from the subscribed one in its texts, in hiding the logo and
                // in showing the bottom info.
                DeliveryFeeBandsState(
                    title = secondaryLabel(false),
                    detailText = aboveFreeDeliveryThreshold,
                    detailParams = subscriptionPricing,
                    subtitle = buttonLabel(false),
                    tableParams = dorriZoMap,
                    tableTitle = R.string.delivery_tier_fee_info,
                    isPrimeLogoVisible = false,
                    isBottomInfoVisible = true,
                    smallOrderFeeThreshold = fetchDorriZo()?.formatMoney(),
                )
            } else {
                // When the top tier still charges a fee, only the secondary threshold line is
                // shown, without the above-threshold line.
                val header = resources.getText(R.string.delivery_tier_above_threshold_secondary)

                // Only the cart minimum order value row remains. The top tier's minimum is left
                // out in this case.
                val subscriptionPricing = mapOf(
                    resources.getText(R.string.delivery_tier_cart_min_order_value_paywall)
                        to details.findMinimumOrderValue().formatMoney()
                )

                DeliveryFeeBandsState(
                    title = secondaryLabel(false),
                    detailText = header,
                    detailParams = subscriptionPricing,
                    subtitle = buttonLabel(false),
                    tableParams = dorriZoMap,
                    tableTitle = R.string.delivery_tier_fee_info,
                    isPrimeLogoVisible = false,
                    isBottomInfoVisible = true,
                    smallOrderFeeThreshold = fetchDorriZo()?.formatMoney(),
                )
            }
        }
    }

    /**
     * Always passes false to getStatus, and the result is compared against the Subscribed value.
     */
    private suspend fun isSubscribed(): Boolean {
        return getSubscriptionStatus.getStatus(false) == SubscriptionStatusProvider.Subscribed
    }

    /**
     * Each state branch calls this once, going to the repository again for the small order fee
     * threshold.
     */
    private suspend fun fetchDorriZo() = dorriZoRepository.fetchDorriZo()
}
