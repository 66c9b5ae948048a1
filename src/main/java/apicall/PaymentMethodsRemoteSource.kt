/*
 * Exposes the injected PaymentMethodsService and RemoteLogger as public read-only properties.
 */
package apicall

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

class PaymentMethodsRemoteSource(
    val service: PaymentMethodsService,
    addressFormConfig: AddressFormConfig,
    val logger: RemoteLogger,
) {
}
