package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.WaitlistService

/**
 * Stores the service and logger; addressFormConfig is not kept as a property.
 */
class WaitlistRepository(
    private val waitlistService: WaitlistService,
    private val flinkLogger: RemoteLogger,
    addressFormConfig: AddressFormConfig
)
