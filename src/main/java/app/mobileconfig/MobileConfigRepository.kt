package app.mobileconfig

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

/**
 * addressFormConfig is a plain constructor parameter and is not kept as a property.
 */
class MobileConfigRepository(
    val mobileConfigService: MobileConfigApi,
    val flinkLogger: RemoteLogger,
    addressFormConfig: AddressFormConfig
)
