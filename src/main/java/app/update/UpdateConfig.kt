/*
 * Groups the flag provider and app config read by UpdateChecker's flag-off version check.
 */
package app.update

import app.analytics2.FlagProvider
import app.config.AppConfig

class UpdateConfig(
    val featureFlagRepository: FlagProvider,
    val settings: AppConfig,
)
