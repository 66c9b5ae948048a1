package app.deals.ui

import app.steplog.Destination
import app.steplog.Navigator

/**
 * Holds the [Navigator] and logs the deals load on it: opened, then a success or a failure.
 */
class UsabilityLoggerHolder(@JvmField val usabilityLogger: Navigator) {
    fun logDealsOpened() = usabilityLogger.open(Destination.Deals)

    fun logDealsSuccess() = usabilityLogger.navigate(Destination.Deals)

    fun logDealsFailure(message: String) = usabilityLogger.navigateReplacing(Destination.Deals, message)
}
