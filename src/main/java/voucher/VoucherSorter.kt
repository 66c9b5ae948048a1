/*
 * Reorders vouchers so FDSKU-coded ones come first.
 */
package voucher

import vouchers.Voucher

class VoucherSorter {

    fun prioritizeFdsku(vouchers: List<Voucher>): List<Voucher> {
        val productFreebies = vouchers.filter { it.code.startsWith("FDSKU") }

        if (productFreebies.isNotEmpty()) {
            // Both groups keep their relative order: [A, F1, B, F2] becomes [F1, F2, A, B].
            val sortedVouchers = vouchers.toMutableList()
            sortedVouchers.removeAll(productFreebies)
            sortedVouchers.addAll(0, productFreebies)

            return sortedVouchers.toList()
        }
        return vouchers
    }

}
