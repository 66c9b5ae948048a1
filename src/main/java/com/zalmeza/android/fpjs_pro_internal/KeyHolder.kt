/*
 * Holds one tag string, taken once from the shared holder key on first access.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object KeyHolder {
    val TAG_VALUE = SignalKeys.HolderKey.instance.keyName()
}
