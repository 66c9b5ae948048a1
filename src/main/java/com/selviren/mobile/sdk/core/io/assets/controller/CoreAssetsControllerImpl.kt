/*
 * Implements the asset controller by reading everything live from the config manager's current
 * asset data, so each property and lookup reflects the latest loaded config and yields null while
 * none is loaded. Overrides are narrowed to those applicable to the integration held by the
 * dependency container's integration controller, and the override-disabled flag is read from that
 * narrowed result. URL lookups go to the assets or apis section, find the group for the given
 * name, then select within its URLs by the optional filters. refreshAssets asks the config manager
 * to refresh and passes reloadAssets as the callback, which subclasses can override.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.Alternative
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.Environment
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.Region
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.UrlNames
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.model.config.AlternativeUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.ConfigOverrides
import com.selviren.mobile.sdk.core.io.configuration.model.config.FeatureToggles
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls

internal open class CoreAssetsControllerImpl(
    dependencyContainer: DependencyContainer,
    configManager: ConfigManager? = null
) : CoreAssetsController {

    /**
     * A passed-in manager takes precedence; otherwise the shared instance for the container is
     * used, so a caller can supply a different manager.
     */
    open val configManager: ConfigManager = configManager ?: ConfigManager.getInstance(dependencyContainer)

    // Invoked once the config manager has refreshed; does nothing by default.
    open fun reloadAssets() {
    }

    override val configFile: ConfigFile?
        get() = configManager.assetData?.value

    override val featureToggles: FeatureToggles?
        get() = configManager.assetData?.value?.configuration?.featureToggles

    /**
     * Falls back to false whenever the chain yields null, for example when assetData is null or no
     * overrides apply to the integration.
     */
    override val isOverrideDisabled: Boolean
        get() = overrides?.disabledOverride ?: false

    override val overrides: ConfigOverrides?
        get() = configManager.assetData?.value?.configuration?.overrides?.getApplicableOverrides(
            integration = (configManager.dependencyContainer?.integrationController as IntegrationControllerImpl?)?.integration
        )

    override fun findAssetUrl(
        named: UrlNames,
        alternative: Alternative?,
        environment: Environment?,
        region: Region?
    ): AlternativeUrl? {
        return this.configFile?.configuration?.assets?.findUrls(named)?.let { urls ->
            val alternativeUrls = urls.urls
            alternativeUrls?.findUrl(alternative, environment, region)
        }
    }

    override fun findApiUrl(
        named: UrlNames,
        alternative: Alternative?,
        environment: Environment?,
        region: Region?
    ): AlternativeUrl? {
        return this.configFile?.configuration?.apis?.findUrls(named)?.let { urls ->
            val alternativeUrls = urls.urls
            alternativeUrls?.findUrl(alternative, environment, region)
        }
    }

    override fun refreshAssets() {
        configManager.refreshWith {
            reloadAssets()
        }
    }
}
