/*
 * Defines an Error subtype that carries an optional request id and a description, and two mutable
 * shared counters.
 */
package com.zalmeza.android.fpjs_pro

class FingerprintError(
    requestId: String?,
    errorDescription: String
) : Error(requestId, errorDescription) {

    companion object {

        @JvmField
        var pendingTaskCount: Int = 0

        @JvmField
        var activeTaskCount: Int = 0
    }
}
