/*
 * Receives a failed Intercom operation, its SDK error and whether a user was authenticated.
 */
package app.intercom

import io.intercom.android.sdk.IntercomError

interface OperationErrorListener {
    fun onOperationError(
        operation: IntercomOperation,
        intercomError: IntercomError,
        isAuthenticatedContext: Boolean,
    )
}
