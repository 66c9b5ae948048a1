/*
 * Exposes one string from EncodedStrings as a Java-visible field, decoded once when the object
 * loads.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsD {
    @JvmField
    val value: String = EncodedStrings.ConstantsDValue.text()
}
