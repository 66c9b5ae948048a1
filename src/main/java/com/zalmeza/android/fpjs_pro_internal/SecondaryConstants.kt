/*
 * Resolves StringTable.Secondary once, on first access, into a field that Java sees directly.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SecondaryConstants {
    @JvmField
    val value = StringTable.Secondary.entry.resolve()
}
