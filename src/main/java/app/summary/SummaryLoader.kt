/*
 * Builds the subscription summary screen state from the user's profile, string resources and a
 * loaded plan status. The profile fetch, string lookups and status load run one after another in
 * the calling coroutine, then fill four benefits, a button label and the full name.
 */
package app.summary

import app.format.StringResources
import kotlinx.collections.immutable.persistentListOf
import app.navigation2.TrackingScreen
import app.mivivia.SubscriptionBenefitUIModel
import app.mivivia.MiviViaViewState
import app.subscription.SubscriptionTextLoader
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

public class SummaryLoader(
	private val userProfileRepo: UserProfileRepository,
	private val strings: StringResources,
	private val planRepo: SubscriptionTextLoader
) {
	/**
	 * The source screen only chooses the button label; nothing else depends on it.
	 */
	public suspend fun buildSummary(source: TrackingScreen): MiviViaViewState {
		// The profile is fetched without caching; on failure the name is an empty string,
		// otherwise first and last names join with one space, e.g. A and B give "A B".
		val userName = userProfileRepo.getProfile(shouldCache = false)
			.getOrNull()
			?.let { "${it.firstName} ${it.lastName}" }
			?: ""

		val title = if (source == TrackingScreen.Checkout) {
			strings.getText(R.string.dashpass_validate_subscription)
		} else {
			strings.getText(R.string.dashpass_validate_subscription_dashpass)
		}

		val monthlyText = strings.getText(R.string.dashpass_plan_monthly)
		// Only the first benefit's subtitle comes from the plan status; the other three use fixed
		// strings.
		val statusText = planRepo.loadStatusText()

		return MiviViaViewState(
			benefits = persistentListOf(
				SubscriptionBenefitUIModel(
					iconResId = R.drawable.ic_debit_card_dollar,
					title = monthlyText,
					subtitle = statusText
				),
				SubscriptionBenefitUIModel(
					iconResId = R.drawable.ic_magical_box,
					title = strings.getText(R.string.dashpass_validate_benefit_offers_and_promotions_title),
					subtitle = strings.getText(R.string.dashpass_validate_benefit_offers_and_promotions_text)
				),
				SubscriptionBenefitUIModel(
					iconResId = R.drawable.ic_send_money,
					title = strings.getText(R.string.dashpass_validate_benefit_cancel_anytime_title),
					subtitle = strings.getText(R.string.dashpass_validate_benefit_cancel_anytime_text)
				),
				SubscriptionBenefitUIModel(
					iconResId = R.drawable.ic_benefit_187,
					title = strings.getText(R.string.dashpass_validate_benefit_store_pickup_title),
					subtitle = strings.getText(R.string.dashpass_validate_benefit_store_pickup_text)
				)
			),
			buttonLabel = title,
			fullName = userName
		)
	}
}
