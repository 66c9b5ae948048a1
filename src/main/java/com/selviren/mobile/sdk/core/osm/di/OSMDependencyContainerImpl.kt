/*
 * Builds the dependency container for the OSM integration: the parent gets an integration
 * controller made from the integration and identifiers plus a new view manager, and this class
 * adds an OSM assets controller bound to itself.
 */
package com.selviren.mobile.sdk.core.osm.di

import com.selviren.mobile.sdk.core.di.DependencyContainerImpl
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.natives.view.ViewManagerImpl
import com.selviren.mobile.sdk.core.osm.assets.OSMAssetsControllerImpl

internal class OSMDependencyContainerImpl(
    integration: Integration.OSM,
    identifiers: IntegrationIdentifiers
) : DependencyContainerImpl(
    integrationController = IntegrationControllerImpl(integration, identifiers),
    viewManager = ViewManagerImpl()
), OSMDependencyContainer {

    /**
     * Null is passed as the config manager, and the controller hands both arguments straight to
     * CoreAssetsControllerImpl.
     */
    override val assetsController: OSMAssetsControllerImpl = OSMAssetsControllerImpl(this, null)
}
