/*
 * Two-case result type that separates a denied request from an unavailable one.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Outcome {

    object Denied : Outcome()

    object Unavailable : Outcome()
}
