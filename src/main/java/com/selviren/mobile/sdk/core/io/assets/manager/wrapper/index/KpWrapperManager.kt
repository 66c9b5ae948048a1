/*
 * Manages the remote wrapper page asset as a plain string, wiring a shared string parser into its
 * writer and reader and taking its preconditions from the wrapper preconditions manager. The URL
 * to fetch comes from the core assets controller, filtered by the integration controller's
 * resource endpoint alternative, environment and region, with a fixed fallback address when that
 * lookup gives nothing. The remaining properties supply the analytics events and failure keys the
 * base class reports under, and construction finishes by calling initialize.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index

import com.selviren.mobile.sdk.core.analytics.Analytics.Event
import com.selviren.mobile.sdk.core.di.DependencyContainerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.io.assets.base.AssetManagerImpl
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManagerImpl
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions.KpWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperReader
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString

internal class KpWrapperManager(impl: DependencyContainerImpl) :
    RemoteAssetManagerImpl<String>(impl) {

    override val assetName = KlarnaAssetName.KpWrapper

    /**
     * One parser instance is shared by the writer, the reader and getParser, so all three use the
     * same parser.
     */
    private val stringParser = StringParser()
    override val writer = KpWrapperWriter(stringParser, assetName)
    override val reader = KpWrapperReader(stringParser, assetName)
    override val preconditionsManager: AssetManagerImpl<Precondition> =
        KpWrapperPreconditionsManager.getInstance(impl)

    override fun resolveWrapperUrl(): String {
        val alternative = dependencyContainer?.coreAssetsController?.findAssetUrl(
            named = ConfigConstants.UrlNames.Assets.KpWrapper,
            alternative = (dependencyContainer?.integrationController as IntegrationControllerImpl?)?.resourceEndpoint?.alternative,
            environment = (dependencyContainer?.integrationController as IntegrationControllerImpl?)?.environment?.value,
            region = (dependencyContainer?.integrationController as IntegrationControllerImpl?)?.region?.value
        )
        // A null at any step, such as no container, no matching URL or no endpoint on the match,
        // falls through to the fixed address below.
        return alternative?.endpoint?.toUrlString()
            ?: "https://assets.example/mobile-sdk/payments-wrapper-v2/v1/index.html"
    }

    override fun getParser() = stringParser

    private val persistedLoadSuccessEvent = Event.LOADED_PERSISTED_KP_WRAPPER_SUCCESS
    private val persistedLoadFailedKey = "failedToLoadPersistedKpWrapper"
    override val fetchFailedKey = "failedToFetchKpWrapper"
    override val fetchSuccessEvent = Event.FETCH_KP_WRAPPER_SUCCESS
    override val updateSuccessEvent = Event.UPDATE_KP_WRAPPER_SUCCESS
    /**
     * Both getters map onto the persisted-load values above: analyticsEvent returns the persisted
     * success event and eventName returns the persisted failure key.
     */
    override val analyticsEvent: Event
        get() = persistedLoadSuccessEvent
    override val eventName: String
        get() = persistedLoadFailedKey

    // Runs after every property above has been set.
    init {
        initialize()
    }

    companion object {
        private var instance: KpWrapperManager? = null
    }
}
