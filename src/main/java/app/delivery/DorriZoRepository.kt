package app.delivery

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

/**
 * tierMapping is handed to toDorriZo when fetched responses are mapped.
 */
class DorriZoRepository (
    val dorriZoService: DorriZoApi,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger,
    val tierMapping: CartEntry
)
