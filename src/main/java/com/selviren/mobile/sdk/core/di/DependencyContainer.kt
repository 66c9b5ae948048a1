/*
 * Declares the shared services that one integration's controllers and managers reach through a
 * single container object. Every member is a read-only property, so each implementation chooses
 * when its object is built. DependencyContainerImpl creates the analytics objects eagerly and most
 * others lazily on first read.
 */
package com.selviren.mobile.sdk.core.di

import debug.DebugManager

import com.selviren.mobile.sdk.core.analytics.AnalyticsLoggerDelegate
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.integration.IntegrationController
import com.selviren.mobile.sdk.core.io.assets.controller.CoreAssetsController
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.features.FeaturesManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.view.ViewManager

/**
 * A dependency container for the base SDK. Contains all public objects that are mutually
 * used between controllers and managers within the same integration e.g. [AnalyticsManager]
 *
 */
internal interface DependencyContainer {
    val networkManager: NetworkManager
    /**
     * Implementations may back this with a subclass-supplied controller, as
     * DependencyContainerImpl does through assetsController.
     */
    val coreAssetsController: CoreAssetsController
    val featuresManager: FeaturesManager
    val sandboxBrowserController: SandboxBrowserController
    val analyticsLoggerDelegate: AnalyticsLoggerDelegate
    val permissionsController: PermissionsController
    val analyticsManager: AnalyticsManager
    val integrationController: IntegrationController
    val debugManager: DebugManager
    val viewManager: ViewManager
}
