/*
 * Yields the ClosePlacement effect on every call and holds no state.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract

internal class CloseLayoutEffect : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.ClosePlacement
}
