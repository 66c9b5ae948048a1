/*
 * Decides whether the app must prompt for an update, and how. When the NEW_FORCE_UPDATE flag is
 * off, it compares the installed version name against minimum and latest version strings from
 * flags. Those flags and the version are read through UpdateConfig rather than the injected
 * featureFlagRepository and settings. When the flag is on, it fetches the mobile config for the
 * app version and session id and returns that result. A non-success result or a timeout yields no
 * action.
 */
package app.update

import api.ApiResult
import app.R
import app.action.ActionRequirement
import app.action.UpdateType
import app.analytics2.FlagProvider
import app.cart.measurement.RemoteLogger
import app.format.StringResources
import app.mobileconfig.MobileConfigRepository
import app.config.AppConfig
import featureflags.BooleanFeatureFlag
import featureflags.StringFeatureFlag
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import session.id.SessionIdSource

class UpdateChecker(
    private val configSource: MobileConfigRepository,
    private val settings: AppConfig,
    private val getLocale: SessionIdSource,
    private val updateConfig: UpdateConfig,
    private val featureFlagRepository: FlagProvider,
    private val resources: StringResources,
    private val logger: RemoteLogger,
) {
    suspend fun checkForUpdate(): ActionRequirement {
        if (!featureFlagRepository.getBoolean(BooleanFeatureFlag.NEW_FORCE_UPDATE)) {
            // if FF disabled fallback to old version check logic
            val config = updateConfig.featureFlagRepository
            val minSupportedVersion = config.getString(StringFeatureFlag.MIN_SUPPORTED_VERSION)
            val latestVersion = config.getString(StringFeatureFlag.LATEST_VERSION)
            val currentVersion = updateConfig.settings.versionName
            // For example, current "1.2.3" against minimum "1.3.0" is below, so it forces an
            // update. A version string that is malformed or doesn't split into three numbers
            // compares as not below, so it gives no prompt.
            val isForceUpdate = currentVersion.isVersionBelow(minSupportedVersion)
            val isSoftUpdate = currentVersion.isVersionBelow(latestVersion)
            // Force is checked first, so a version below both thresholds gets the non-cancellable
            // prompt.
            return when {
                isForceUpdate -> ActionRequirement.ActionRequired(
                    action = UpdateType.FORCE_UPDATE,
                    title = resources.getText(R.string.update_title),
                    description = resources.getText(R.string.update_message),
                    cta = resources.getText(R.string.update_cta),
                    link = "https://play.google.com/store/apps/details?id=com.example.app",
                    isCancellable = false,
                )

                isSoftUpdate -> ActionRequirement.ActionRequired(
                    action = UpdateType.SOFT_UPDATE,
                    title = resources.getText(R.string.update_title),
                    description = resources.getText(R.string.update_message),
                    cta = resources.getText(R.string.update_cta),
                    link = "https://play.google.com/store/apps/details?id=com.example.app",
                    isCancellable = true,
                )

                else -> ActionRequirement.NoActionRequired
            }
        } else {
            // Fetch mobile config with 3 second timeout
            return try {
                // The whole block is bounded, including the session id lookup. On expiry, the
                // TimeoutCancellationException is caught below.
                withTimeout(3.seconds) {
                    val locale = getLocale.getSessionId()
                    val appVersion = settings.appVersion
                    val result = configSource.fetchMobileConfig(appVersion, locale)
                    // A success value is returned as the ActionRequirement itself. Any other
                    // ApiResult is treated as no update needed.
                    when (result) {
                        is ApiResult.Success -> result.value
                        else -> ActionRequirement.NoActionRequired
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Only timeouts are caught here, and other exceptions from the fetch propagate to
                // the caller.
                logger.error("Mobile config request timed out after 3 seconds", e, emptyMap())
                ActionRequirement.NoActionRequired
            }
        }
    }
}
