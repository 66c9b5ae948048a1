/*
 * Supplies the CloseLayout effect whenever invoked; it holds no state or inputs.
 */
package com.raltetia.roktsdk

internal object CloseLayoutEffect : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.CloseLayout
}
