/*
 * Exposes one tag string, decoded when the object first loads.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StaticProbe {
    @JvmField
    val tag = EncodedStrings.StaticProbeTag.decode()
}
