/*
 * Sends the cart's SKUs and quantities to the remote prepare-cart endpoint and turns the reply
 * into a PurchaseResult. prepareCheckout first resolves the hub slug, the stored cart id and the
 * session id, and returns UnknownError if the slug or cart id is missing. It then calls
 * prepareCart once, or through prepareCartWithRetry, which repeats only on ApiError. Error replies
 * and exceptions become ApiError, and successful replies are mapped by their reason code.
 */
package app.billing

import api.ApiResult
import app.cart.remote.ApiError
import app.cart.remote.CartAlreadyOrdered
import app.cart.remote.CartAlreadyPaid
import app.cart.remote.HubClosed
import app.cart.remote.ItemUnavailable
import app.cart.remote.MovNotReached
import app.cart.remote.PurchaseResult
import app.cart.remote.UnknownError
import app.cart.source.CartTrackingStore
import app.cart3.CartProduct
import app.hub.repository.HubClient
import cart.remote.RemoteCartRepository
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartRequestDto
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedProductWrapperDto
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import session.id.SessionIdSource

class PrepareCartUseCase(
    private val cartIdStore: CartTrackingStore,
    private val cartGateway: RemoteCartRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource
) {

    // Retries on ApiError with a delay growing by one second per attempt, giving up after counter 2.
    private suspend fun prepareCartWithRetry(
        slug: String,
        cartId: String,
        locale: String,
        cart: List<CartProduct>,
        counter: Int,
        error: ApiError?,
    ): PurchaseResult {
        // Counter 0 waits 0 ms, 1 waits 1000 ms and 2 waits 2000 ms, so there are at most three
        // calls and about 3 s of waiting before counter 3 stops here.
        if (counter > 2) {
            // Starting from prepareCheckout at counter 0, error here is the last ApiError; the
            // UnknownError fallback covers only a null error.
            return error ?: UnknownError("max retry reached")
        }

        delay((counter * 1000).toLong())
        val result = prepareCart(slug, cartId, locale, cart, counter)
        // Only ApiError is retried; outcomes such as HubClosed or ItemUnavailable return at once.
        return if (result is ApiError) {
            prepareCartWithRetry(slug, cartId, locale, cart, counter + 1, result)
        } else {
            result
        }
    }

    suspend fun prepareCheckout(
        cart: List<CartProduct>,
        enableRetry: Boolean
    ): PurchaseResult {
        // A failed or empty hub lookup ends checkout before the cart id is read or any cart
        // request is sent.
        val slug = hubRepository.setEnabled(false).getOrNull()?.slug
            ?: return UnknownError("hub not found")

        val cartId = cartIdStore.getCartId() ?: return UnknownError("cart-id not found")
        val locale = getLocale.getSessionId()

        return if (enableRetry) {
            prepareCartWithRetry(slug, cartId, locale, cart, counter = 0, null)
        } else {
            prepareCart(slug, cartId, locale, cart, 0)
        }
    }

    private suspend fun prepareCart(
        slug: String,
        cartId: String,
        locale: String,
        cart: List<CartProduct>,
        counter: Int,
    ): PurchaseResult {
        val body = PrepareCartRequestDto(
            products = cart.map { entry -> SimplifiedProductWrapperDto(entry.productSKU, entry.quantity) }
        )
        // The attempt counter goes to the gateway with each request, so retries send 0, 1 and 2.
        val result = cartGateway.prepareCart(slug, locale, counter, cartId, body)

        return when (result) {
            is ApiResult.Error -> ApiError(result.error.message)
            is ApiResult.Exception -> {
                // Timeouts get a fixed "timeout" message, and other exceptions keep their own
                // message.
                if (result.exception is SocketTimeoutException) {
                    ApiError("timeout")
                } else {
                    ApiError(result.exception.message)
                }
            }

            is ApiResult.Success -> {
                // Only id "success" counts as success; otherwise name carries the reason code.
                if (result.value.id == "success") {
                    PurchaseResult.Success
                } else {
                    when (result.value.name) {
                        "item_unavailable" -> {
                            // A null or empty SKU list cannot build ItemUnavailable, so it becomes
                            // UnknownError.
                            if (result.value.productSkus.isNullOrEmpty()) {
                                UnknownError("item_unavailable error is received without items")
                            } else {
                                ItemUnavailable(
                                    skus = result.value.productSkus,
                                    errorCase = result.value.imageUrl
                                )
                            }
                        }

                        "order_already_exists" -> {
                            // The existing order id is taken from the description field.
                            val orderId = result.value.description

                            if (orderId.isNullOrEmpty()) {
                                UnknownError("order_already_exists error is received without order id")
                            } else {
                                CartAlreadyOrdered(orderId)
                            }
                        }

                        "already_paid" -> CartAlreadyPaid
                        "mov_not_reached" -> MovNotReached
                        "hub_closed" -> HubClosed
                        else -> UnknownError("Unrecognized reason code: " + result.value.name)
                    }
                }
            }
        }
    }
}
