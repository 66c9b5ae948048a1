/*
 * Declares the events a subscription plans screen reports: plan choice by name or object, retry,
 * continue, back, loading, campaign messages, wallet results and subscription type.
 */
package app.subscription.tracking

import app.subscription.SubscriptionPlan
import app.navigation2.TrackingScreen
import app.checkout.paymentmethods.PaymentMethods.Wallet

@Suppress("TooManyFunctions")
interface SubscriptionPlansCallback {

    fun onPlanIdSelected(subscriptionName: String)

    fun onRetry()

    fun onContinue()

    fun onBackPressed()

    fun setLoading(isLoading: Boolean)

    fun showCampaignMessage(message: String?)

    /**
     * requestCode may be null.
     */
    fun handleResult(wallet: Wallet, requestCode: Int?)

    fun onPlanSelected(plan: SubscriptionPlan)

    fun showSubscriptionType(screenLocation: TrackingScreen)
}
