/*
 * Holds one event and, when invoked, wraps it in an OpenUrlExternal effect.
 */
package com.raltetia.roktsdk

import Rp.f_2

internal class OpenUrlExternalEffect(
    private val event: f_2.h_2
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlExternal(event)
}
