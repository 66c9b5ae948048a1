/*
 * Asks the service to delete the stored preferences through callApi, passing its result through
 * unchanged.
 */
package app.fees.preferences

import api.ApiResult
import api.callApi

internal class ClearPreferencesCall(
    private val deps: PreferencesDependencies,
) {
    suspend operator fun invoke(): ApiResult<Unit> = callApi(
        call = deps.service.clearPreferences(),
        logger = deps.flinkLogger,
    ) { it }
}
