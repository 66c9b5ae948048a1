/*
 * Builds the membership screen state from the synced subscription and the user profile. A missing
 * or failed subscription sync ends early with ZenteRioViewState.EMPTY, before the profile is
 * requested. Otherwise it fetches the profile, assembles a fixed list of four benefits, and
 * formats the renewal date, price and total savings as strings. Each of these falls back to an
 * empty string when absent.
 */
package membership

import app.format.StringResources
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionTextLoader
import app.zenterio.Benefit
import app.zenterio.ZenteRioViewState
import app.ui.extensions.formatCurrency
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf

internal class MembershipStateBuilder(
    private val subscriptionsRepository: SubscriptionRepository,
    private val userProfileRepository: UserProfileRepository,
    private val resources: StringResources,
    private val subscriptionTextLoader: SubscriptionTextLoader,
) {

    /**
     * Formats a date as a two-digit day, the full month name in the device's default locale, and a
     * four-digit year.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    suspend fun loadMembershipState(): ZenteRioViewState {
        // Because forceRefresh is false, the repository may answer from what it already holds
        // rather than fetching again.
        val subscriptionDetails = subscriptionsRepository.syncSubscription(forceRefresh = false).getOrNull()
            ?: return ZenteRioViewState.EMPTY

        val customerProfile = userProfileRepository.getProfile(true).getOrNull()
        // A failed or missing profile leaves the name empty instead of blocking the screen.
        val userName = customerProfile?.let { "${it.firstName} ${it.lastName}" } ?: ""

        // Benefits always appear in this order. Only the first one's subtitle depends on the
        // subscription, through subscriptionTextLoader; the others come from fixed string
        // resources.
        val benefits = persistentListOf(
            Benefit(
                iconRes = R.drawable.ic_crown_v2_32,
                title = resources.getText(R.string.closesx_subscription_benefit_flink_plus_title),
                subtitle = subscriptionTextLoader.loadStatusText(),
            ),
            Benefit(
                iconRes = R.drawable.ic_box_closed_32,
                title = resources.getText(R.string.closesx_subscription_benefit_unlimited_deliveries_title),
                subtitle = resources.getText(R.string.closesx_subscription_benefit_unlimited_deliveries_detail),
            ),
            Benefit(
                iconRes = R.drawable.ic_mail_closed_32,
                title = resources.getText(R.string.closesx_subscription_benefit_no_shipping_fee_title),
                subtitle = resources.getText(R.string.closesx_subscription_benefit_no_shipping_fee_detail),
            ),
            Benefit(
                iconRes = R.drawable.ic_bell_regular_32,
                title = resources.getText(R.string.closesx_subscription_benefit_product_promotions_alerts_title),
                subtitle = resources.getText(R.string.closesx_subscription_benefit_product_promotions_alerts_detail),
            ),
        )

        // A subscription without a renewal date shows an empty renewal string.
        val renewalDateString: String = subscriptionDetails.renewalDate
            ?.let { dateFormat.format(it) }
            ?: ""

        // A null currency is passed as an empty string, so a price is still formatted.
        val priceString: String = subscriptionDetails.price
            ?.let { it.amount.formatCurrency(it.currency.orEmpty(), false) }
            ?: ""

        // Savings are shown only when strictly positive; for example, an amount of 0 or a missing
        // totalSaving both give "".
        val savingsPrice = subscriptionDetails.totalSaving?.let {
            if (it.amount > BigDecimal.ZERO) it.amount.formatCurrency(it.currency.orEmpty(), false) else ""
        } ?: ""

        // No route is set on this state.
        return ZenteRioViewState(
            name = userName,
            benefits = benefits,
            renewalDate = renewalDateString,
            price = priceString,
            savings = savingsPrice,
            route = null,
        )
    }
}
