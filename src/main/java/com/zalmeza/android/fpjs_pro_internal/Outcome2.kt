/*
 * Base type for results that expose one non-null value of type T.
 */
package com.zalmeza.android.fpjs_pro_internal

internal abstract class Outcome2<out T : Any> {
    abstract val value : T
}
