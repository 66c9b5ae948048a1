package com.selviren.mobile.sdk.core.checkout.assets

import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.webview.assets.WebViewAssetsController
import com.selviren.mobile.sdk.core.webview.assets.WebViewAssetsControllerImpl

/**
 * Implementation of [WebViewAssetsController] for the Checkout integration.
 */
internal class CheckoutAssetsControllerImpl(
    container: DependencyContainer,
    coreConfigManager: ConfigManager?,
    initScriptManager: InitScriptManager?,
    kpMessageBridgeManager: KpMessageBridgeManager?
) : WebViewAssetsControllerImpl(
    container, coreConfigManager, initScriptManager, kpMessageBridgeManager
), WebViewAssetsController
