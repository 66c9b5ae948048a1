package app.fees.preferences

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import session.id.SessionIdSource

/**
 * Dependencies for the preferences service calls.
 */
internal class PreferencesDependencies(
    val service: PreferencesService,
    val flinkLogger: RemoteLogger,
    val getLocale: SessionIdSource,
    addressFormConfig: AddressFormConfig,
)
