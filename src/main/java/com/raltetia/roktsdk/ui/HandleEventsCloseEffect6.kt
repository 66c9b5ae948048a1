/*
 * Yields the ClosePlacement effect on every call; the object holds no state.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal object HandleEventsCloseEffect6 : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.ClosePlacement
}
