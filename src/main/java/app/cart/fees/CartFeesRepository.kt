/*
 * Turns remote cart updates into fee alerts. Only Updated states pass, FeeFilterFlow keeps just
 * the storage and pharma fees, and distinctUntilChanged drops repeated maps. FeeSyncCollector then
 * checks each map, storage fee first and pharma fee second. persistFee compares each fee against
 * the last alerted text in shared preferences and emits an alert only when a positive fee's
 * formatted price differs. The flow is cold, so each collector of getAlerts runs its own upstream
 * collection against the same preferences.
 */
package app.cart.fees

import androidx.core.content.edit
import app.cart.remote.BillingClient
import app.cart.remote.CartState
import app.cart3.CartFee
import app.cart3.formatPrice
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.format.StringResources
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

internal class CartFeesRepository(
    remoteCartRepository: BillingClient,
    private val formatter: StringResources,
    private val preferences: CartPreferences,
) : FeeAlertSource {

    private val fees: Flow<FeeAlert> = FeeFilterFlow(
        remoteCartRepository.observeState().filterIsInstance(CartState.Updated::class),
    )
        .distinctUntilChanged()
        .let { feeMaps ->
            flow<FeeAlert> {
                // The builder's own collector is handed over so persistFee emits alerts straight
                // into it.
                feeMaps.collect(FeeSyncCollector(this, this@CartFeesRepository))
            }
        }

    override fun getAlerts(): Flow<FeeAlert> = fees

    /**
     * Stores the formatted fee under [key] and emits an alert when it changed.
     * Returns true only when an alert was emitted.
     */
    private suspend fun persistFee(
        collector: FlowCollector<FeeAlert>,
        map: Map<String, CartFee>,
        key: String,
        newResId: Int,
        formatResId: Int,
    ): Boolean {
        // alerted is the text of the last alert for this key, or null if none is stored.
        val alerted = preferences.prefs.getString(key, null)
        val fee = map[key]
        // A missing, null or zero-amount fee clears the key, so a later positive fee alerts again
        // even at the same price as before.
        val text = fee?.takeIf { it.price.amount > BigDecimal.ZERO }
            ?.let { f -> f.price.formatPrice() } ?: run {
            preferences.prefs.edit { remove(key) }
            return false
        }
        if (alerted == text) {
            return false
        }
        // The text is stored before emit, so if emit throws, the next identical fee is still
        // treated as already alerted.
        preferences.prefs.edit { putString(key, text) }
        collector.emit(FeeAlert(key, formatter.replaceText(newResId, formatResId, text)))
        return true
    }

    private class FeeSyncCollector(
        private val collector: FlowCollector<FeeAlert>,
        private val repository: CartFeesRepository,
    ) : FlowCollector<Map<String, CartFee>> {

        override suspend fun emit(value: Map<String, CartFee>) {
            val added = repository.persistFee(collector, value, "storage_fee", R.string.service_fee_added, R.string.service_fee_detail_added)
            // A storage alert pushes the pharma check back three seconds; cancellation during the
            // delay skips the pharma check.
            if (added) {
                delay(3.seconds)
            }
            repository.persistFee(collector, value, "pharma_fee", R.string.pharma_fee_added, R.string.pharma_fee_detail_added)
        }
    }
}
