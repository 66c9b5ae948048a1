/*
 * Value pair of two longs whose toString always returns an empty string.
 */
package com.zalmeza.android.fpjs_pro_internal

data class LongPair(@JvmField val first: Long, @JvmField val second: Long) {

    override fun toString(): String = ""

    companion object
}
