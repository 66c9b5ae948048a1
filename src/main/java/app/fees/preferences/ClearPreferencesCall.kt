package app.fees.preferences

import api.ApiResult

internal class ClearPreferencesCall(
    private val deps: PreferencesDependencies,
) {
    /**
     * Sends DELETE to the user's preferences; no success body to map.
     */
    suspend operator fun invoke(): ApiResult<Unit> = request(
        call = deps.service.clearPreferences(),
        flinkLogger = deps.flinkLogger,
    )
}
