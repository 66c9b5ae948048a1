/*
 * Decides whether to show the rating prompt by checking, in order, the time since the last
 * request, the app version and the latest order against what SaveLastOrderUseCase stored. Any
 * check that matches the stored state returns false.
 */
package app.rating

import app.model.holder.ModelHolder
import orders.OrdersRepository
import app.config.AppConfig
import java.util.concurrent.TimeUnit

class ShouldPromptUseCase(
    private val appInfo: ModelHolder,
    private val ordersRepository: OrdersRepository,
    private val ratingPreferences: RatingPreferences,
    appConfig: AppConfig,
) {
    // Minimum time between two rating prompts.
    private val intervalMillis =
        TimeUnit.MILLISECONDS.convert(15L, TimeUnit.DAYS)

    suspend fun shouldShowRatingPrompt(): Boolean {
        val prefs = ratingPreferences.preferences
        val lastRequestedTimeMillis =
            prefs.getLong("KEY_LAST_REQUESTED_TIME_MILLIS", 0L)
        // Exactly 15 days (1,296,000,000 ms) after the last request still counts as too soon. With
        // nothing stored the time is 0, so this check passes.
        if (System.currentTimeMillis() - lastRequestedTimeMillis <= intervalMillis) {
            return false
        }
        val currentVersion = appInfo.model.packageManager.getPackageInfo(
            appInfo.model.packageName,
            0,
        ).versionName ?: ""
        val lastInterviewedVersion: String = prefs.getString(
            "KEY_LAST_REQUESTED_VERSION",
            "DEFAULT_LAST_REQUESTED_VERSION",
        )!!
        if (currentVersion == lastInterviewedVersion) {
            return false
        }
        // With no last order there is nothing to rate. An order id equal to the stored one was
        // already asked about, while a null id never matches.
        val lastOrder = ordersRepository.getLastOrder()
        if (lastOrder != null) {
            val lastOrderId = lastOrder.id
            val lastRequestedOrderId =
                prefs.getString("KEY_LAST_REQUESTED_ORDER_ID", "DEFAULT_LAST_REQUESTED_ORDER_ID")!!
            if (lastOrderId == lastRequestedOrderId) {
                return false
            }
        } else {
            return false
        }
        return true
    }
}
