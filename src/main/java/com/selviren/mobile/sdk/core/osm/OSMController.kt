/*
 * Fetches a placement configuration for OSM rendering and reports each outcome both to caller
 * callbacks and to analytics. fetchPlacement checks the feature toggle, a host activity and the
 * client parameters, then hands the work to OSMConfigManager on the IO scope. The handlers deliver
 * the result on the Main dispatcher. The dependency container is held only weakly, so analytics
 * and the environment, region, integrationId and theme getters quietly yield nothing once it is
 * gone. Callers must fill clientParams before fetching, and placementConfig reflects only the most
 * recent fetch.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.api.osm.KlarnaOSMStyleConfiguration
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.osm.di.OSMDependencyContainer
import com.selviren.mobile.sdk.core.osm.di.OSMDependencyContainerImpl
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The scope runs on IO with a SupervisorJob, so a failing child coroutine does not cancel the
 * scope or other launches.
 */
class OSMController(dependencyContainer: OSMDependencyContainerImpl) : CoroutineScope {

    /**
     * Weakly held: after the container is collected, every read here returns null and dependent
     * calls are skipped.
     */
    val dependencyContainer: OSMDependencyContainer? by WeakReferenceDelegate(dependencyContainer)

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Built from the strongly typed constructor argument rather than the weak property above.
     */
    val configManager = OSMConfigManager(dependencyContainer)

    /**
     * Only the third argument is set at construction, so fetchPlacement reports an error until
     * clientId and placementKey are assigned.
     */
    val clientParams = OSMClientParams(null, null, "en-US", null)

    /**
     * Cleared at the start of each fetch and assigned on the Main dispatcher once the config
     * manager returns a config, even one without content.
     */
    var placementConfig: PlacementConfig? = null

    var styleConfiguration: KlarnaOSMStyleConfiguration? = null

    /**
     * A missing application context is thrown and immediately caught, so it is only logged; the
     * init analytics event is sent either way.
     */
    init {
        try {
            KlarnaMobileSDKCommon.context?.applicationContext?.let {
                dependencyContainer.assetsController.refreshAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (th2: Throwable) {
            logError(this, "Failed to initialize assets, error: " + th2.message)
        }
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.OSM_CONTROLLER_INIT))
    }

    /**
     * Does nothing when the container or its analytics logger is unavailable.
     */
    fun sendAnalyticsEvent(builder: AnalyticsEvent.Builder) {
        dependencyContainer?.analyticsLoggerDelegate?.logEvent(builder)
    }

    fun fetchPlacement(
        onError: (KlarnaMobileSDKError) -> Unit,
        onSuccess: (PlacementConfig) -> Unit
    ) {
        // Cleared first so a config from an earlier fetch is not visible while this fetch runs or
        // after it fails.
        placementConfig = null
        // Rendering stays enabled unless the feature toggle explicitly turns it off.
        val enabled = dependencyContainer?.coreAssetsController?.featureToggles?.osm?.enabled ?: true
        // When disabled, the caller gets exactly one error, with the third argument true unlike
        // every other error here, plus a render-disabled event, and no fetch starts.
        if (!enabled) {
            onError(KlarnaOSMError("KlarnaOSMErrorDisabled", "Klarna OSM rendering is disabled.", true, integrationId))
            val builder = createAnalyticsEvent(Analytics.Event.OSM_RENDER_DISABLED)
            builder.addPayload(OSMPayload.create(clientParams, environment, region, theme))
            sendAnalyticsEvent(builder)
        }
        if (enabled) {
            // Checks run in a fixed order: activity, clientId, placementKey, then region, and only
            // the first missing item is reported. For example, with no activity and no clientId,
            // only the missing-host error is sent.
            val activity = dependencyContainer?.viewManager?.getActivity()
            val klarnaOSMError: KlarnaOSMError?
            if (activity == null) {
                klarnaOSMError = KlarnaOSMError("KlarnaOSMErrorMissingHost", "Host Activity was not set or found", false, integrationId)
            } else {
                if (clientParams.clientId == null) {
                    klarnaOSMError = KlarnaOSMError("KlarnaOSMErrorMissingClientId", "Client ID was not set", false, integrationId)
                } else if (clientParams.placementKey == null) {
                    klarnaOSMError = KlarnaOSMError("KlarnaOSMErrorMissingPlacementKey", "Placement Key was not set", false, integrationId)
                } else {
                    if (region == null) {
                        klarnaOSMError = KlarnaOSMError("KlarnaOSMErrorMissingRegion", "Region was not set", false, integrationId)
                    } else {
                        // A missing environment does not block the fetch; it only logs a warning.
                        if (environment == null) {
                            logWarning(this, "You have not set the environment parameter for KlarnaOSMView. Using default value... " + KlarnaEnvironment.PRODUCTION.name)
                        }
                        klarnaOSMError = null
                    }
                }
            }
            // A validation failure reaches both the caller and analytics, and no network work
            // starts.
            if (klarnaOSMError != null) {
                onError(klarnaOSMError)
                sendAnalyticsEvent(AnalyticsEvent.create("osmInvalidClientParams", klarnaOSMError.message))
            }
            if (klarnaOSMError == null) {
                // Runs the fetch on the IO scope; both result paths below switch to Main before
                // calling back.
                launch {
                    configManager.fetchPlacement(
                        clientParams,
                        { config -> handleFetchPlacementSuccess(config, onSuccess, onError) },
                        { error -> handleFetchPlacementFailure(onError, error) }
                    )
                }
            }
        }
    }

    private fun handleFetchPlacementSuccess(
        config: PlacementConfig?,
        onSuccess: (PlacementConfig) -> Unit,
        onError: (KlarnaMobileSDKError) -> Unit
    ) {
        // Runs on Main so placementConfig and the caller's callbacks are updated on the main
        // thread.
        launch(Dispatchers.Main) {
            placementConfig = config
            // A null config or one with null content is treated as invalid and routed to onError,
            // although placementConfig already holds it.
            if (config?.content != null) {
                onSuccess(config)
                val builder = createAnalyticsEvent(Analytics.Event.OSM_RENDER_SUCCESS)
                builder.addPayload(OSMPayload.create(clientParams, environment, region, theme))
                sendAnalyticsEvent(builder)
            } else {
                val klarnaOSMError = KlarnaOSMError("KlarnaOSMErrorInvalidPlacementConfig", "Placement config is invalid.", false, integrationId)
                onError(klarnaOSMError)
                sendAnalyticsEvent(AnalyticsEvent.create("osmFetchedInvalidPlacement", "Placement config is invalid."))
            }
        }
    }

    private fun handleFetchPlacementFailure(
        onError: (KlarnaMobileSDKError) -> Unit,
        error: KlarnaOSMError
    ) {
        launch(Dispatchers.Main) {
            onError(error)
            sendAnalyticsEvent(AnalyticsEvent.create("osmFailedToFetchPlacement", error.message))
        }
    }

    /**
     * Each of these getters returns null when the container or its integration controller is gone;
     * otherwise it casts the controller to IntegrationControllerImpl and reads the value on each
     * access.
     */
    val environment: KlarnaEnvironment?
        get() {
            val controller = dependencyContainer?.integrationController ?: return null
            return (controller as IntegrationControllerImpl).environment
        }

    val region: KlarnaRegion?
        get() {
            val controller = dependencyContainer?.integrationController ?: return null
            return (controller as IntegrationControllerImpl).region
        }

    val integrationId: String?
        get() {
            val controller = dependencyContainer?.integrationController ?: return null
            return (controller as IntegrationControllerImpl).integration.id
        }

    val theme: KlarnaTheme?
        get() {
            val controller = dependencyContainer?.integrationController ?: return null
            return (controller as IntegrationControllerImpl).theme
        }
}
