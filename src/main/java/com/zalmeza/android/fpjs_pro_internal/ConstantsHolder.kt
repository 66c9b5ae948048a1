/*
 * Exposes one tag string, decoded on first access to the object.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsHolder {
    @JvmField
    val tag = EncodedStrings.ConstantsHolderTag.decode()
}
