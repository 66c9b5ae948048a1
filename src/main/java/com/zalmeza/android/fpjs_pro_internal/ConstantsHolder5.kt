/*
 * Holds a tag taken from the constant signal's key name.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsHolder5 {

    val tag = SignalKeys.ConstantSignal.keyName()
}
