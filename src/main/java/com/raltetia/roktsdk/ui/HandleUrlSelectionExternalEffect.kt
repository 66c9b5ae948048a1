/*
 * Wraps a URL selection event into an OpenUrlExternal effect for its url, built when invoked.
 */
package com.raltetia.roktsdk.ui

import event.ViewModelEvent
import com.raltetia.roktsdk.RoktSdkContract

internal class HandleUrlSelectionExternalEffect(private val event: ViewModelEvent.UrlSelectionEvent) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlExternal(event.url)
}
