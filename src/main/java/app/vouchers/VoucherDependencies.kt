/*
 * Bundles the voucher service, free-products store and logger for voucher calls. Fetching vouchers
 * passes itself, with the given locale, hub slug and optional cart id, to fetchVouchersSuspend.
 */
package app.vouchers

import api.ApiResult
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.skus.SkuHolder

internal class VoucherDependencies(
    val vouchersService: VouchersService,
    val freeProductsStore: SkuHolder,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger
) {
    suspend fun fetchVouchers(locale: String, hubSlug: String, cartId: String?): ApiResult<List<VoucherData>> =
        fetchVouchersSuspend(this, locale, hubSlug, cartId)
}
