/*
 * Supplies CloseLayout when invoked, the same effect that CloseLayoutEffect yields.
 */
package com.raltetia.roktsdk

internal object UxCloseLayoutEffect : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.CloseLayout
}
