/*
 * Success variant of Result2 holding one value. Equality requires the exact OkResult class and
 * equal values, a null value hashes to 0, and the text comes from TextFormatter with the Ok( and )
 * affixes.
 */
package com.zalmeza.android.fpjs_pro_internal

class OkResult<out V>(val value: V) : com.zalmeza.android.fpjs_pro_internal.Result2<V, Nothing>() {
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun equals(other: Any?): Boolean = this === other || (other != null && other.javaClass == OkResult::class.java && value == (other as OkResult<*>).value)
    override fun toString(): String = Formatting.TextFormatter.format(value, "Ok(", ")")
}
