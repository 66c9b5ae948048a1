/*
 * Records that a rating prompt was requested for the latest order. The order's id, the app's
 * current version name and the current time go into the rating preferences, which are the three
 * values ShouldPromptUseCase later compares against. Nothing is written when there is no last
 * order or its id is null.
 */
package app.rating

import app.model.holder.ModelHolder
import orders.OrdersRepository

class SaveLastOrderUseCase(
    private val appInfo: ModelHolder,
    private val ordersRepository: OrdersRepository,
    private val ratingPreferences: RatingPreferences,
) {
    suspend fun saveLastOrder() {
        val lastOrder = ordersRepository.getLastOrder()
        if (lastOrder != null) {
            val lastOrderId = lastOrder.id
            if (lastOrderId != null) {
                with(ratingPreferences.preferences.edit()) {
                    putString("KEY_LAST_REQUESTED_ORDER_ID", lastOrderId)
                    apply()
                }
                // A null version name is stored as an empty string.
                val currentVersion = appInfo.model.packageManager.getPackageInfo(
                    appInfo.model.packageName,
                    0,
                ).versionName ?: ""
                with(ratingPreferences.preferences.edit()) {
                    putString("KEY_LAST_REQUESTED_VERSION", currentVersion)
                    apply()
                }
                with(ratingPreferences.preferences.edit()) {
                    putLong("KEY_LAST_REQUESTED_TIME_MILLIS", System.currentTimeMillis())
                    apply()
                }
            }
        }
    }
}
