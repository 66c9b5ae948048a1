/*
 * Contract that turns an end-date string into a remaining-time value or null, with a refresh flag.
 */
package app.checkout.paymentmethods

import app.subscription.tracking.CampaignRemainingTime

interface CountdownProvider {
    fun getCountdown(endDate: String, forceRefresh: Boolean): CampaignRemainingTime?
}
