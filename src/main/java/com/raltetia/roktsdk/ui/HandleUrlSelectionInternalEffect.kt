/*
 * Wraps a URL selection event into an OpenUrlInternal effect for its url, built when invoked.
 */
package com.raltetia.roktsdk.ui

import event.ViewModelEvent
import com.raltetia.roktsdk.RoktSdkContract

internal class HandleUrlSelectionInternalEffect(private val event: ViewModelEvent.UrlSelectionEvent) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlInternal(event.url)
}
