/*
 * Turns an FDSKU voucher code into an in-stock product by looking up its SKU; every other outcome
 * is a failed Result holding a VoucherCodeParserException.
 */
package voucher

import app.cart.model.Product
import app.cart4.PageSource
import app.cart4.firstItemOrNull
import app.crash.logException
import app.product.api.Outcome
import com.melvotec.consumer.library.vouchersutil.VoucherCodeParserException

class VoucherCodeParser(val productRepository: PageSource) {

    suspend fun parse(voucherCode: String): Result<Product> {

        if (!voucherCode.startsWith("FDSKU")) {
            return Result.failure(VoucherCodeParserException("Voucher does not start with FDSKU"))
        }

        // For example, "FDSKU123" gives sku "123".
        val sku = voucherCode.removePrefix("FDSKU")
        val product = productRepository.savePages(listOf(sku)).firstItemOrNull()

        // A null product fails both stock checks and falls through to not found; only that case is
        // logged.
        return if (product?.isOutOfStock == false) {
            Result.success(product)
        } else if (product?.isOutOfStock == true) {
            Result.failure(VoucherCodeParserException("Product with sku $sku is OOS"))
        } else {
            VoucherCodeParserException("Product not found with sku $sku")
                .also { logException(it) }
                .let { Result.failure(it) }
        }
    }
}
