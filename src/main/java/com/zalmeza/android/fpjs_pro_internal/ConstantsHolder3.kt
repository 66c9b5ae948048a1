/*
 * Holds one tag string, read once from the shared constants key on first access.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsHolder2 {
    val TAG_VALUE = SignalKeys.ConstantsKey.instance.keyName()
}
