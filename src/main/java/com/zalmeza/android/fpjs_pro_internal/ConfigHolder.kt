/*
 * Exposes one tag string, decoded when the object is first accessed.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConfigHolder {
    @JvmField
    val tag = EncodedStrings.ConfigHolderTag.decode()
}
