/*
 * Reports a cart status to analytics. OutOfStock becomes a click event whose section name depends
 * on the experiment variant, MdqReached becomes an in-app message event, and every other status
 * sends nothing.
 */
package ageverification2

import ageverification2.CartStatusProvider.CartStatus
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.cart.model.OosExperimentVariant
import app.crash.logException

class OutcomeTracker(private val tracker: Tracker) {
    /**
     * Uses a when without a subject, so a CartStatus subtype not listed here matches no branch and
     * is ignored.
     */
    fun track(result: CartStatus, trackingScreen: Screen) {
        when {
            result is CartStatus.OutOfStock -> {
                val pageSection = when (result.oosExperimentVariant) {
                    // checkAge only returns OutOfStock for variants other than CONTROL; if CONTROL
                    // arrives anyway it is logged and nothing is tracked.
                    OosExperimentVariant.CONTROL -> {
                        logException(
                            IllegalStateException(
                            "Unexpected value ${result.oosExperimentVariant} when tracking OutOfStock Result"
                            )
                        )
                        return
                    }
                    OosExperimentVariant.BOTTOM_SHEET -> "oos_atc_cta"
                    OosExperimentVariant.LABEL_AND_BOTTOM_SHEET -> "oos_swap_cta"
                }

                // The sku, price string and screen route fill the click event's content, value and
                // screen name.
                tracker.track(
                    ClickTrackEvent(
                        componentContent = result.sku,
                        componentName = pageSection,
                        componentValue = result.priceForTracking,
                        screenName = trackingScreen.route
                    )
                )
            }
            result is CartStatus.MdqReached -> {
                tracker.track(
                    InAppMessageShownTrackEvent(
                        componentName = "maximum_discount_quantity_exceeded",
                        componentValue = result.sku,
                        screenName = trackingScreen.route
                    )
                )
            }
            // These statuses send no event.
            result is CartStatus.AgeVerificationRequired -> Unit
            result is CartStatus.NoAddressSelected -> Unit
            result is CartStatus.NotInDeliveryArea -> Unit
            result is CartStatus.Success -> Unit
        }
    }
}
