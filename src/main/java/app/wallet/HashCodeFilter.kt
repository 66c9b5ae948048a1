/*
 * Predicate matching wallet payment methods whose hashCode equals the given expected hash.
 */
package app.wallet

import app.voucher.model.WalletPaymentMethod

class HashCodeFilter(private val expectedHash: Int) : (WalletPaymentMethod) -> Boolean  {
    override fun invoke(method: WalletPaymentMethod) =
        method.hashCode() == expectedHash
}
