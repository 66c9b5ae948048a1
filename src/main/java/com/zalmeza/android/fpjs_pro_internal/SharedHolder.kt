package com.zalmeza.android.fpjs_pro_internal

object SharedHolder {
    @JvmField
    val sharedValue: String = StringTable.SharedHolderKey.resolve()

    init {
        // Constant check; the sum is always even.
        if (((1 and 0x73) + (1 or 0x73)) % 2 != 0) {
            throw NullPointerException()
        }
    }
}
