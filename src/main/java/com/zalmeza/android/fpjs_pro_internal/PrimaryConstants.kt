/*
 * Resolves StringTable.Primary once, on first access, into a field that Java sees directly.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object PrimaryConstants {
    @JvmField
    val value = StringTable.Primary.entry.resolve()
}
