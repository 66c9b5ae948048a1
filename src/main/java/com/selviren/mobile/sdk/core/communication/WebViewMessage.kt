package com.selviren.mobile.sdk.core.communication

import com.selviren.mobile.sdk.core.action.ActionMessage
import com.selviren.mobile.sdk.core.action.ActionMessageSource
import com.selviren.mobile.sdk.core.webview.WebViewWrapper

/**
 * A mapper to transform [WebViewMessage] to [ActionMessage].
 * @return Mapped message of type [ActionMessage].
 */
internal fun WebViewMessage.toActionMessage(): ActionMessage {
    // The source holds the wrapped WebView, or null without a wrapper. Other fields pass through
    // unchanged.
    return ActionMessage(
        action = this.action,
        messageId = this.messageId,
        receiver = this.receiver,
        sender = this.sender,
        params = this.params,
        source = ActionMessageSource(webView = wrapper?.getWebView())
    )
}
