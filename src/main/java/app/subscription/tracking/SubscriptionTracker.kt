/*
 * Turns each subscription plans callback into exactly one analytics event sent through the
 * injected tracker, and does nothing else. No state is kept and no call order is required. Most
 * callbacks send fixed component names with either the cart route or the subscription plans route
 * from Screen. Only showCampaignMessage, onPlanIdSelected, onPlanSelected, setLoading and
 * handleResult take anything from their arguments, and handleResult summarises the wallet before
 * sending.
 */
package app.subscription.tracking

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ErrorShownTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SubscriptionCreatedTrackEvent
import app.analytics.events.WalletViewedTrackEvent
import app.checkout.paymentmethods.PaymentMethods
import app.navigation2.TrackingScreen
import app.subscription.SubscriptionPlan

class SubscriptionTracker(
    private val trackerManager: Tracker
) : SubscriptionPlansCallback {

    /**
     * Sent with the cart route rather than the plans route, naming the banner's view_more_plans
     * content.
     */
    override fun onBackPressed() {
        trackerManager.track(
            ClickTrackEvent(
                componentContent = "view_more_plans",
                componentName = "subscription_banner",
                screenName = Screen.Cart.instance.route
            )
        )
    }

    /**
     * A null campaignMessage is passed on unchanged as the component value.
     */
    override fun showCampaignMessage(campaignMessage: String?) {
        trackerManager.track(
            InAppMessageShownTrackEvent(
                componentName = "payment_error",
                componentValue = campaignMessage,
                screenName = Screen.SubscriptionPlans.instance.route
            )
        )
    }

    /**
     * The plan id itself becomes the component name, so each plan is reported as its own
     * component.
     */
    override fun onPlanIdSelected(planId: String) {
        trackerManager.track(
            ClickTrackEvent(
                componentName = planId,
                screenName = Screen.SubscriptionPlans.instance.route
            )
        )
    }

    override fun onContinue() {
        trackerManager.track(
            ErrorShownTrackEvent(
                componentName = "payment_received_successfully",
                eventOrigin = "subscription_creation_timeout_error",
                screenName = Screen.SubscriptionPlans.instance.route
            )
        )
    }

    /**
     * A null currency is sent as an empty string, a plan without a campaign sends a null campaign
     * id, and the amount is converted to a Double.
     */
    override fun onPlanSelected(plan: SubscriptionPlan) {
        trackerManager.track(
            SubscriptionCreatedTrackEvent(
                currency = plan.totalPrice.currency.orEmpty(),
                price = plan.totalPrice.amount.toDouble(),
                subscriptionPlan = plan.type.key,
                talonOneCampaignId = plan.campaign?.id
            )
        )
    }

    override fun onRetry() {
        trackerManager.track(
            InAppMessageShownTrackEvent(
                componentName = "generic_error",
                componentValue = "fullscreen",
                screenName = Screen.SubscriptionPlans.instance.route
            )
        )
    }

    override fun showSubscriptionType(screen: TrackingScreen) {
        trackerManager.track(
            ScreenViewedTrackEvent(
                componentName = "subscription_banner",
                componentVariant = "one_click_subscription",
                screenName = Screen.Cart.instance.route
            )
        )
    }

    /**
     * The flag only chooses the screen: true reports the pay button click on the cart route, false
     * on the plans route.
     */
    override fun setLoading(loading: Boolean) {
        trackerManager.track(
            ClickTrackEvent(
                componentName = "pay_button",
                screenName = if (loading) {
                    Screen.Cart.instance.route
                } else {
                    Screen.SubscriptionPlans.instance.route
                }
            )
        )
    }

    override fun handleResult(walletInfo: PaymentMethods.Wallet, paymentAgreementId: Int?) {
        // For example, stored cards with brands visa, null and visa give just visa, because null
        // brands are dropped and repeats are removed.
        val availableCardBrands = walletInfo.tokenizedPaymentMethods.mapNotNull { it.brand }.distinct()
        val cardsPaymentMethod = walletInfo.tokenizedPaymentMethods.map { it.type }
        val walletPaymentMethod = walletInfo.paymentMethods.map { it.type }
        // Wallet types come first, so wallet types paypal and card plus stored card types card and
        // card give paypal, card.
        val availablePaymentMethods = (walletPaymentMethod + cardsPaymentMethod).distinct()
        // A stored card with this id wins over a wallet payment method with the same id
        val defaultPaymentMethod: String? = paymentAgreementId?.let {
            // When paymentAgreementId is null, or neither lookup finds it, no default method is
            // reported.
            walletInfo.findTokenizedPaymentMethod(paymentAgreementId)?.type ?: walletInfo.findPaymentMethod(paymentAgreementId)?.type
        }

        trackerManager.track(
            WalletViewedTrackEvent(
                availableCardBrands = availableCardBrands,
                availablePaymentMethods = availablePaymentMethods,
                defaultPaymentMethod = defaultPaymentMethod,
                screenName = Screen.SubscriptionPlans.instance.route
            )
        )
    }
}
