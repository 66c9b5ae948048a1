/*
 * Holds the service, logger and session id source that the preferences call classes read, and
 * offers one suspend entry point per operation. Each entry point builds a fresh call object with
 * itself as the dependencies and invokes it at once.
 */
package app.fees.preferences

import api.ApiResult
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
) {
    suspend fun fetchPreferences(): ApiResult<PreferencesApiResponse> = FetchPreferencesCall(this)()

    suspend fun savePreferences(answers: List<PreferenceAnswer>): ApiResult<Unit> = SavePreferencesCall(answers, this)()

    suspend fun clearPreferences(): ApiResult<Unit> = ClearPreferencesCall(this)()
}
