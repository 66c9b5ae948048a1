package app.fees.preferences

import api.ApiResult

internal class FetchPreferencesCall(
    private val deps: PreferencesDependencies,
) {
    suspend operator fun invoke(): ApiResult<PreferencesApiResponse> = request(
        call = deps.service.getPreferences(deps.getLocale.getSessionId()),
        flinkLogger = deps.flinkLogger,
    ) { it.toDomain() }
}
