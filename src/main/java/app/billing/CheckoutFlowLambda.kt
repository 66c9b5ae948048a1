/*
 * Applies a voucher code to the current cart on the IO dispatcher, using the hub's slug. On that
 * result it emits cart state, calls applyVoucher again with a freshly read cart id, and passes
 * that reply to handleResult with isVoucherApplied set to true.
 */
package app.billing

import api.ApiResult
import app.cart.model.HubDetail
import app.vouchers.ApplyVoucherSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutFlowLambda(
	private val orderId: CartRepositoryImpl,
	private val code: String
) : suspend (HubDetail, String) -> ApiResult<CartOverview> {
	override suspend fun invoke(hub: HubDetail, lang: String): ApiResult<CartOverview> {
		val accountRepository = orderId.ongoingOrderRepository
		val api = hub.slug
		// A missing cart id becomes an empty string, so the call still goes ahead.
		val cartId = orderId.cartStorage.getCartId() ?: ""
		return withContext(
			Dispatchers.IO,
			ApplyVoucherSuspend(
				ongoingOrderRepository = accountRepository,
				api = api,
				code = code,
				lang = lang,
				cartId = cartId
			)
		).mapResult {
			orderId.emitCartState()
			// The cart id is read again after emitCartState instead of reusing cartId from before
			// the voucher step.
			val cartId2 = orderId.cartStorage.getCartId() ?: ""
			orderId.handleResult(
				result = orderId.apiService.applyVoucher(
					api = api,
					lang = lang,
					cartId = cartId2
				),
				isVoucherApplied = true
			)
		}
	}
}
