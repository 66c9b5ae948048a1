package com.selviren.mobile.sdk.core.osm.assets

import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.io.assets.controller.CoreAssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.CoreAssetsControllerImpl
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager

/**
 * Implementation of [CoreAssetsController] for OSM.
 */
internal class OSMAssetsControllerImpl(
    dependencyContainer: DependencyContainer,
    configManager: ConfigManager?
) : CoreAssetsControllerImpl(dependencyContainer, configManager), CoreAssetsController
