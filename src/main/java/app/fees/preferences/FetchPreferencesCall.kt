package app.fees.preferences

import api.ApiResult
import api.callApi

internal class FetchPreferencesCall(
    private val deps: PreferencesDependencies,
) {
    suspend operator fun invoke(): ApiResult<PreferencesApiResponse> = callApi(
        call = deps.service.getPreferences(deps.getLocale.getSessionId()),
        logger = deps.flinkLogger,
    ) { it.toDomain() }
}
