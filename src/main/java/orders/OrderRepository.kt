/*
 * Copies the logged-in user's order history into local storage once, as the awaited value of a
 * ValueAwaiter. awaitValue checks the session state first, then a flag kept in preferences. Only
 * when the user is logged in and the flag is unset does it fetch up to 200 orders and save each
 * one. It sets the flag after all saves succeed, so later calls skip the fetch.
 */
package orders

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import api.ApiResult
import app.di2.BaseApplication
import app.network.api.VelvaLorRepository
import orders.OrdersRepository
import auth.SessionChecker
import app.auth.session.SessionState
import coroutines.ValueAwaiter
import session.id.SessionIdSource

class OrderRepository(
    private val api: VelvaLorRepository,
    private val idSource: SessionIdSource,
    private val localRepository: OrdersRepository,
    private val sessionChecker: SessionChecker,
    application: BaseApplication,
) : ValueAwaiter<Unit> {

    /**
     * A private preferences file holds the saved-all-orders flag, so the flag survives process
     * restarts.
     */
    private val sharedPreferences = application.getSharedPreferences(PREFERENCES, MODE_PRIVATE)

    override suspend fun awaitValue() {
        when (val sessionState = sessionChecker.getSessionState()) {
            SessionState.LoggedOut -> return
            is SessionState.LoggedIn -> {
                // Nothing here resets the flag, so after one successful fetch every later call
                // returns early.
                if (sharedPreferences.getBoolean(KEY_SAVED_ALL_ORDERS, false)) {
                    return
                }
                fetchAndSaveOrders(idSource.getSessionId())
            }
        }
    }

    private suspend fun fetchAndSaveOrders(id: String) {
        // Errors and exceptions return without setting the flag, so the next call tries the fetch
        // again.
        when (val api = api.orderHistory(id, ORDER_COUNT_LIMIT, false)) {
            is ApiResult.Error, is ApiResult.Exception -> return
            is ApiResult.Success -> {
                api.value.forEach { localRepository.saveOrder(it) }
                // The flag is written only after the loop finishes; if saveOrder throws, the flag
                // stays unset.
                sharedPreferences.edit { putBoolean(KEY_SAVED_ALL_ORDERS, true) }
            }
        }
    }

    private companion object {
        private const val PREFERENCES = "order_repository_preferences"
        private const val KEY_SAVED_ALL_ORDERS = "key_saved_all_orders"
        private const val ORDER_COUNT_LIMIT = 200
    }
}
