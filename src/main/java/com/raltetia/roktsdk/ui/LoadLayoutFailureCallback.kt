/*
 * Reports a NETWORK_ERROR unload through the view model; invoke and invokeFailure do the same
 * thing.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal class LoadLayoutFailureCallback(
    private val model: RoktViewModel,
) : () -> Unit {
    override fun invoke() = invokeFailure()
    fun invokeFailure() = model.handleResponseFailure(Rokt.UnloadReasons.NETWORK_ERROR)
}
