/*
 * Holds two mutable counters and a key resolved from StringTable on first access.
 */
package com.zalmeza.android.fpjs_pro_internal

object SharedState {
    @JvmField
    var branchIndex = 0
    @JvmField
    var branchState = 1
    @JvmField
    val defaultKey: String = StringTable.SharedStateKey.resolve()
}
