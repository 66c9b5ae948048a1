package app.vouchers

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.skus.SkuHolder

/**
 * Groups the service, free-products store and logger shared by voucher calls.
 */
internal class VoucherDependencies(
    val vouchersService: VouchersService,
    val freeProductsStore: SkuHolder,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger
)
