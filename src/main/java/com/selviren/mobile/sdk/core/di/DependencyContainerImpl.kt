/*
 * Builds the shared service graph for one integration from a given integration controller and view
 * manager, leaving only the assets controller to subclasses. The analytics manager and logger
 * delegate are created during construction. Network, debug, feature, sandbox browser and
 * permission objects are each built once on first read through Kotlin lazy and then reused.
 * Objects that need the container receive this instance and reach their siblings through its
 * getters.
 */
package com.selviren.mobile.sdk.core.di

import debug.DebugManager
import debug.DebugManagerImpl

import com.selviren.mobile.sdk.core.analytics.AnalyticsLoggerDelegate
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.AnalyticsManagerImpl
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.io.assets.controller.CoreAssetsController
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserControllerImpl
import com.selviren.mobile.sdk.core.natives.features.FeaturesManager
import com.selviren.mobile.sdk.core.natives.features.FeaturesManagerImpl
import com.selviren.mobile.sdk.core.natives.features.api.ApiFeaturesControllerImpl
import com.selviren.mobile.sdk.core.natives.features.experiment.ExperimentsControllerImpl
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManagerImpl
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsControllerImpl
import com.selviren.mobile.sdk.core.natives.view.ViewManagerImpl

internal abstract class DependencyContainerImpl(
    override val integrationController: IntegrationControllerImpl,
    override val viewManager: ViewManagerImpl
) : DependencyContainer {

    /**
     * Reads identifiers.id and integration from integrationController only when networkManager is
     * first read, so containers that never use networking never build a NetworkManagerImpl.
     */
    private val networkManagerDelegate = lazy {
        NetworkManagerImpl(
            serviceIdentifiers = with(integrationController) { identifiers.id },
            integration = with(integrationController) { integration }
        )
    }

    /**
     * Built while base initializers still run, with this container passed in. Subclass properties
     * such as assetsController, and the lazy delegates declared further down, are not yet assigned
     * at this point.
     */
    override val analyticsManager: AnalyticsManager = AnalyticsManagerImpl(this)

    override val analyticsLoggerDelegate = object : AnalyticsLoggerDelegate {
        val container = this@DependencyContainerImpl

        // Forwards each builder unchanged to the container's analyticsManager, looked up at call
        // time.
        override fun logEvent(builder: AnalyticsEvent.Builder) {
            container.analyticsManager.logEvent(builder)
        }
    }

    private val debugManagerDelegate = lazy {
        DebugManagerImpl()
    }

    override val debugManager: DebugManager
        get() = debugManagerDelegate.value

    override val networkManager: NetworkManager
        get() = networkManagerDelegate.value

    /**
     * Returns the subclass's assetsController. In CheckoutDependencyContainerImpl that is a
     * CheckoutAssetsControllerImpl built with null config, init-script and message-bridge
     * managers.
     */
    override val coreAssetsController: CoreAssetsController
        get() = assetsController

    override val featuresManager: FeaturesManager
        get() = featuresManagerDelegate.value

    override val sandboxBrowserController: SandboxBrowserController
        get() = sandboxBrowserControllerDelegate.value

    override val permissionsController: PermissionsController
        get() = permissionsControllerDelegate.value

    private val permissionsControllerDelegate = lazy {
        PermissionsControllerImpl(this@DependencyContainerImpl)
    }

    /**
     * Both feature controllers share one analyticsLoggerDelegate, so their events flow into
     * analyticsManager.
     */
    private val featuresManagerDelegate = lazy {
        FeaturesManagerImpl(
            apiFeaturesController = ApiFeaturesControllerImpl(
                analyticsLoggerDelegate = analyticsLoggerDelegate
            ),
            experimentsController = ExperimentsControllerImpl(
                analyticsLoggerDelegate = analyticsLoggerDelegate
            ),
        )
    }

    private val sandboxBrowserControllerDelegate = lazy {
        SandboxBrowserControllerImpl(this@DependencyContainerImpl)
    }

    abstract val assetsController: CoreAssetsController
}
