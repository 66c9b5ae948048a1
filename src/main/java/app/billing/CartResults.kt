/*
 * Turns ApiResult outcomes into CheckoutResult values. mapResult runs a follow-up step only on
 * success and maps errors and exceptions as handleResult does. toFailure checks for a voucher
 * error code first, then an already-ordered cart, then falls back to a server error.
 */
package app.billing

import api.ApiResult
import api.ErrorModel
import app.cart.remote.CheckoutResult
import app.cart.remote.ExceptionError
import app.cart.remote.ServerError
import app.cart.remote.Timeout
import app.cart3.CartError
import app.voucher.VoucherErrorCode
import java.net.SocketTimeoutException

internal suspend fun <T> ApiResult<T>.mapResult(
	mapper: (suspend () -> CheckoutResult),
): CheckoutResult = when (this) {
	is ApiResult.Success -> mapper()
	is ApiResult.Error -> toFailure(this.error)
	is ApiResult.Exception -> when (this.exception) {
		is SocketTimeoutException -> Timeout
		else -> ExceptionError(this.exception)
	}
}

internal fun toFailure(error: ErrorModel): CheckoutResult {
	val code = error.code
	val message = error.message

	VoucherErrorCode.fromCode(code)?.let { voucherErrorCode ->
		return CheckoutResult.Failure.VoucherInvalid(
			reason = voucherErrorCode,
			errorCode = code!!,
			)
	}

	// Details of any other type, or null, fall through to ServerError.
	val cartError = error.details as? CartError
	when (cartError) {
		is CartError.CartAlreadyOrdered -> return CheckoutResult.Failure.OrderAlreadyExists(
			orderId = cartError.orderId
			)
		else -> {}
	}

	return ServerError(
		code = code,
		message = message,
		)
}
