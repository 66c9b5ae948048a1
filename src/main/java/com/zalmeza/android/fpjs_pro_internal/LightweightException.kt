package com.zalmeza.android.fpjs_pro_internal

/**
 * Reused on every throw, so suppressed exceptions added to it build up on this one instance.
 */
internal object LightweightException : Exception() {
    // Shared instance; no stack trace is captured.
    override fun fillInStackTrace(): Throwable = this
}
