/*
 * Represents a checkout outcome: Success holds the resulting RemoteCart, and each Failure subtype
 * supplies a message, which is fixed text for the three missing-data cases and derived from its
 * fields for the other two.
 */
package app.cart.remote

import app.cart3.RemoteCart
import app.voucher.VoucherErrorCode

sealed class CheckoutResult {

  data class Success(val cart: RemoteCart) : CheckoutResult()

  sealed class Failure(open val message: String?) : CheckoutResult() {
    object NoCardExists : Failure("no card exists")
    object NoAddressSelected : Failure("no address selected")
    object NoHubSelected : Failure("no hub selected")
    /**
     * The message embeds the id, so orderId "A1" gives the message "A1 already exists".
     */
    data class OrderAlreadyExists(val orderId: String) : Failure("$orderId already exists")
    /**
     * The message is the VoucherErrorCode constant's name, and errorCode is stored separately.
     */
    data class VoucherInvalid(val reason: VoucherErrorCode, val errorCode: String) : Failure(reason.name)
  }
}
