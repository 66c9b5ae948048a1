package com.selviren.mobile.sdk.core.checkout.di

import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.core.checkout.assets.CheckoutAssetsControllerImpl
import com.selviren.mobile.sdk.core.di.DependencyContainerImpl
import com.selviren.mobile.sdk.core.integration.Integration
import com.selviren.mobile.sdk.core.integration.IntegrationControllerImpl
import com.selviren.mobile.sdk.core.integration.IntegrationIdentifiers
import com.selviren.mobile.sdk.core.natives.view.ViewManagerImpl

/**
 * A dependency container for the Checkout module. Contains all public objects that are mutually
 * used between controllers and managers within the same integration e.g. [AnalyticsManager]
 */
internal class CheckoutDependencyContainerImpl(
    checkout: Integration.Checkout,
    identifiers: IntegrationIdentifiers,
    klarnaCheckoutView: KlarnaCheckoutView
) : DependencyContainerImpl(
    IntegrationControllerImpl(
        integration = checkout,
        identifiers = identifiers
    ), ViewManagerImpl(
        view = klarnaCheckoutView
    )
), CheckoutDependencyContainer {

    /**
     * Built without config, init-script or message-bridge managers. Subclass properties initialize
     * after the base constructor, so base-class initializers reading coreAssetsController would
     * see it unset.
     */
    override val assetsController = CheckoutAssetsControllerImpl(
        container = this,
        coreConfigManager = null,
        initScriptManager = null,
        kpMessageBridgeManager = null
    )

}
