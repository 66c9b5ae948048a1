/*
 * Holds one event and, when invoked, wraps it in an OpenUrlInternal effect.
 */
package com.raltetia.roktsdk

import Rp.f_2

internal class OpenUrlInternalEffect(
    private val event: f_2.h_2
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlInternal(event)
}
