/*
 * Serves badge flags and badge data from one shared fetch, gated by a feature flag and the login
 * state. Each of the four lookups checks the flag first, then the session, then the cached
 * BadgesData, and only then calls FetchBadgesCall. A successful fetch fills the cache for all four
 * lookups. Failed fetches leave the cache untouched: the Boolean methods turn them into false and
 * the Result methods into failures.
 */
package app.badges

import api.ApiResult
import app.analytics2.FlagProvider
import app.auth.session.SessionState
import app.customer.CustomerRemoteSource
import app.customer.FetchBadgesCall
import app.rewards.BadgeData
import app.rewards.BadgeTranslationsData
import app.rewards.BadgesData
import auth.SessionChecker
import cache.ExpiringValue
import featureflags.BooleanFeatureFlag

internal class BadgesServiceImpl(
    private val featureFlagRepository: FlagProvider,
    private val badgesRepository: CustomerRemoteSource,
    private val userSession: SessionChecker,
) : BadgesService {

    /**
     * All four lookups share this value. Null means nothing is held, and clearCache resets it to
     * null so the next lookup fetches again. It is not emptied when the flag or session gate turns
     * a caller away.
     */
    private var cache by ExpiringValue<BadgesData>()

    override fun clearCache() {
        cache = null
    }

    override suspend fun isBadgeEligible(
    ): Boolean {
        return when {
            // Both gates come before the cache, so while the flag is off or the user is logged
            // out, no cached value is returned and no request is made.
            !featureFlagRepository.getBoolean(BooleanFeatureFlag.LOYALTY_BADGES) -> false
            userSession.getSessionState() is SessionState.LoggedOut -> false
            else -> {
                // The return exits the whole function with the cached fabEnabled and skips the
                // fetch.
                cache?.let { return it.fabEnabled }
                when (val result = FetchBadgesCall(badgesRepository)()) {
                    is ApiResult.Success -> result.value.also {
                        // Storing the full response lets getBadges and getBadgeSummary reuse it
                        // without another request.
                        cache = result.value
                    }.fabEnabled

                    is ApiResult.Error -> false
                    is ApiResult.Exception -> false
                }
            }
        }
    }

    override suspend fun isBadgeEnabled(
    ): Boolean {
        return when {
            !featureFlagRepository.getBoolean(BooleanFeatureFlag.LOYALTY_BADGES) -> false
            userSession.getSessionState() is SessionState.LoggedOut -> false
            else -> {
                // Same flow as isBadgeEligible, but reads isEligible from the cached or fetched
                // data.
                cache?.let { return it.isEligible }
                when (val result = FetchBadgesCall(badgesRepository)()) {
                    is ApiResult.Success -> result.value.also {
                        cache = result.value
                    }.isEligible

                    is ApiResult.Error -> false
                    is ApiResult.Exception -> false
                }
            }
        }
    }

    override suspend fun getBadges(): Result<BadgeTranslationsData> {
        return when {
            !featureFlagRepository.getBoolean(BooleanFeatureFlag.LOYALTY_BADGES) -> {
                Result.failure(BadgesException("Badges feature flag is disabled"))
            }

            userSession.getSessionState() is SessionState.LoggedOut ->
                Result.failure(BadgesException("User is not logged in"))

            else -> {
                cache?.let { return Result.success(it.translations) }
                // A server error becomes a BadgesException built from the code and message, such
                // as "404 - Not found". A thrown exception is passed through unchanged.
                when (val result = FetchBadgesCall(badgesRepository)()) {
                    is ApiResult.Success -> result.value.also {
                        cache = result.value
                    }.translations.let { Result.success(it) }

                    is ApiResult.Error -> Result.failure(
                        BadgesException("${result.error.code} - ${result.error.message}")
                    )

                    is ApiResult.Exception -> Result.failure(result.exception)
                }
            }
        }
    }

    override suspend fun getBadgeSummary(): Result<List<BadgeData>> {
        return when {
            !featureFlagRepository.getBoolean(BooleanFeatureFlag.LOYALTY_BADGES) -> {
                Result.failure(BadgesException("Badges feature flag is disabled"))
            }

            userSession.getSessionState() is SessionState.LoggedOut ->
                Result.failure(BadgesException("User is not logged in"))

            else -> {
                // Same gates and cache as getBadges, but returns the badges list instead of the
                // translations.
                cache?.let { return Result.success(it.badges) }
                when (val result = FetchBadgesCall(badgesRepository)()) {
                    is ApiResult.Success -> result.value.also {
                        cache = result.value
                    }.badges.let { Result.success(it) }

                    is ApiResult.Error -> Result.failure(
                        BadgesException("${result.error.code} - ${result.error.message}")
                    )

                    is ApiResult.Exception -> Result.failure(result.exception)
                }
            }
        }
    }
}
