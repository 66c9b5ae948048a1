/*
 * Value holder that pairs an input device's name with its vendor string.
 */
package com.zalmeza.android.fpjs_pro_internal

data class InputDeviceData(
    val name: String,
    val vendor: String,
)
