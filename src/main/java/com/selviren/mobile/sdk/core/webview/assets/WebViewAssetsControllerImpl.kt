/*
 * Supplies a WebView's init script and message bridge text through two managers, each taken from
 * the constructor or, when that argument is null, from that manager's getInstance with the
 * dependency container. A reload first runs the base controller's reload, then calls q with null
 * on the init script manager and then on the message bridge manager.
 */
package com.selviren.mobile.sdk.core.webview.assets

import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.io.assets.controller.CoreAssetsControllerImpl
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager

/**
 * Implementation of [WebViewAssetsController]
 */
internal open class WebViewAssetsControllerImpl(
    dependencyContainer: DependencyContainer,
    configManager: ConfigManager? = null,
    initScriptManager: InitScriptManager? = null,
    messageBridgeManager: KpMessageBridgeManager? = null
) : CoreAssetsControllerImpl(dependencyContainer, configManager), WebViewAssetsController {

    open val initScriptManager = initScriptManager
        ?: InitScriptManager.getInstance(dependencyContainer)

    open val messageBridgeManager = messageBridgeManager
        ?: KpMessageBridgeManager.getInstance(dependencyContainer)

    /**
     * Returns null when c yields null; otherwise returns the a value of its result.
     */
    override fun getInitScript(ignoreCache: Boolean): String? =
        initScriptManager.c(ignoreCache)?.a

    override fun getMessageBridge(ignoreCache: Boolean): String? =
        messageBridgeManager.c(ignoreCache)?.a

    override fun reloadAssets() {
        super.reloadAssets()

        initScriptManager.q(null)
        messageBridgeManager.q(null)
    }

}
