/*
 * Sealed result type: one shared Success object, or a new Failure instance for each construction.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class ResultKinds {
    companion object
    object Success : ResultKinds()
    class Failure : ResultKinds()
}
