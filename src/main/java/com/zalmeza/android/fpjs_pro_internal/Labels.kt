/*
 * Exposes one string, read once from the ResourceStrings defaults entry when the object is first
 * used.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Labels {
    @JvmField
    val label : String = StringTable.ResourceStrings.defaults.value()
}
