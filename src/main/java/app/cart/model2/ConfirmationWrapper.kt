/*
 * Holds a chosen payment method and an optional voucher code, Java-serializable.
 */
package app.cart.model2

import java.io.Serializable

data class ConfirmationWrapper(val paymentMethod: String, val voucherCode: String?) : Serializable
