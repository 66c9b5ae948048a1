/*
 * Loads the wallet payment methods, keeps the last successful list in memory, and turns it into a
 * WalletState. fetchPaymentMethods serves the cache unless a refresh is forced or the cache is
 * empty; otherwise it calls the service on the IO dispatcher and replaces the cache on success.
 * mapToUiState splits the methods into saved and other groups, with the default first among saved.
 */
package app.wallet

import api.ApiResult
import apicall.PaymentMethodsRemoteSource
import apicall.WalletPaymentMethodsCall
import app.hub.repository.HubClient
import app.card.ui.PaymentItemState
import app.voucher.model.WalletPaymentMethod
import com.melvotec.consumer.feature.wallet.WalletState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.id.SessionIdSource

class WalletPaymentMethodsRepository(
    private val api: PaymentMethodsRemoteSource,
    private val getLocale: SessionIdSource,
    private val hubRepository: HubClient
) {
    /**
     * Mutable cache shared by callers, replaced wholesale on each successful fetch and left
     * unchanged when a fetch fails.
     */
    val cachedMethods: ArrayList<WalletPaymentMethod> = ArrayList()

    suspend fun fetchPaymentMethods(forceRefresh: Boolean): WalletState {
        // An empty cache always triggers a network call, so a wallet with no methods is fetched
        // every time.
        if (!forceRefresh && cachedMethods.isNotEmpty())
            return mapToUiState(cachedMethods)

        val sessionToken = hubRepository.getSessionToken().orEmpty()

        val locale = getLocale.getSessionId()

        return when (val result = withContext(Dispatchers.IO) {
            WalletPaymentMethodsCall(
                api.service.getWalletPaymentMethods(locale, sessionToken),
                api.logger
            ).invoke()
        }) {
            is ApiResult.Success -> {
                // Clearing before adding keeps the cache equal to the latest response instead of
                // appending duplicates.
                with(cachedMethods) {
                    clear()
                    addAll(result.value)
                }
                mapToUiState(cachedMethods)
            }
            is ApiResult.Error,
            is ApiResult.Exception -> WalletState.ErrorState
        }
    }

    /**
     * Methods keep their input order within each group; the one marked default is pulled out and
     * placed first in savedMethods.
     */
    fun mapToUiState(list: List<WalletPaymentMethod>): WalletState.SuccessState {

        val savedMethods = mutableListOf<PaymentItemState>()
        val otherMethods = mutableListOf<PaymentItemState>()

        var defaultItem: PaymentItemState? = null

        list.forEach { method ->

            val item = if (method.type == "scheme") {
                // Card schemes show the masked last four digits and a brand-based logo; the id is
                // the method's hashCode, which HashCodeFilter can match to find the method again.
                PaymentItemState(
                    id = method.hashCode(),
                    title = "•••• ${method.cardLastFourDigits}",
                    iconUrl = "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/${method.brand.orEmpty()}.svg",
                    isSelected = method.isDefault
                )
            } else {
                PaymentItemState(
                    id = method.hashCode(),
                    title = method.name,
                    subtitle = method.subtitle,
                    iconUrl = "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/${method.type}.svg",
                    isSelected = method.isDefault
                )
            }

            when {
                // Default goes to savedMethods
                method.isDefault -> {
                    // If several methods are default, only the last one seen is kept; earlier ones
                    // drop out of both lists.
                    defaultItem = item
                }

                // Tokenized right after default
                method.tokenized -> {
                    savedMethods.add(item)
                }

                // Everything else right after tokenized
                else -> {
                    otherMethods.add(item)
                }
            }
        }

        // Move default to top of saved methods
        defaultItem?.let { savedMethods.add(0, it) }

        return WalletState.SuccessState(
            savedMethods = savedMethods.toImmutableList(),
            others = otherMethods.toImmutableList()
        )
    }
}
