/*
 * Extends the WebView assets controller for payments by adding a wrapper manager obtained from the
 * same dependency container and including it in each asset reload.
 */
package com.selviren.mobile.sdk.core.payments.assets

import com.selviren.mobile.sdk.core.di.DependencyContainerImpl
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager
import com.selviren.mobile.sdk.core.webview.assets.WebViewAssetsController
import com.selviren.mobile.sdk.core.webview.assets.WebViewAssetsControllerImpl

/**
 * Implementation of [com.selviren.mobile.sdk.core.io.assets.controller.CoreAssetsController]
 */
internal open class PaymentsAssetsControllerImpl(
    dependencyContainer: DependencyContainerImpl,
) : WebViewAssetsControllerImpl(dependencyContainer), WebViewAssetsController {

    val wrapperManager: KpWrapperManager =
        KpWrapperManager.getInstance(dependencyContainer)

    final override fun reloadAssets() {
        super.reloadAssets()
        // This runs after the parent's reload, so the init script and message bridge managers are
        // handled before the wrapper manager.
        wrapperManager.q(null)
    }

}
