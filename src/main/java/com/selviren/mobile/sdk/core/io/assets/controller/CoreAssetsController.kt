/*
 * Declares the read side of the loaded configuration: the config file itself, the overrides and
 * feature toggles derived from it, and lookups that pick one URL for a named asset or API entry,
 * plus a call to refresh the underlying data.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.Alternative
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.Environment
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.Region
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants.UrlNames
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.io.configuration.model.config.AlternativeUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.ConfigOverrides
import com.selviren.mobile.sdk.core.io.configuration.model.config.FeatureToggles

interface CoreAssetsController {

    val configFile: ConfigFile?
    val overrides: ConfigOverrides?
    val featureToggles: FeatureToggles?
    val isOverrideDisabled: Boolean

    /**
     * The alternative, environment and region filters all default to null, so callers may pass
     * only the name; the nullable result means a caller must handle a missing URL.
     */
    fun findAssetUrl(
        named: UrlNames,
        alternative: Alternative? = null,
        environment: Environment? = null,
        region: Region? = null
    ): AlternativeUrl?

    fun findApiUrl(
        named: UrlNames,
        alternative: Alternative? = null,
        environment: Environment? = null,
        region: Region? = null
    ): AlternativeUrl?

    fun refreshAssets()
}
