/*
 * Implements OperationErrorListener by turning each failed Intercom operation into one remote
 * error report. The report carries the operation name, the SDK's error code and message, and
 * whether the user was authenticated.
 */
package app.intercom

import app.cart.measurement.RemoteLogger
import com.melvotec.consumer.library.intercomwrapper.IntercomException
import io.intercom.android.sdk.IntercomError

class IntercomErrorLogger(private val logger: RemoteLogger) : OperationErrorListener {
    override fun onOperationError(
        operation: IntercomOperation,
        intercomError: IntercomError,
        isAuthenticatedContext: Boolean,
    ) {
        val message = "Intercom SDK error: ${operation.value} failed"
        // Wrapping the IntercomError in an exception gives the logger an error object alongside
        // the readable message.
        val exception = IntercomException(intercomError)
        val metadata =
            mapOf(
                "sdk_name" to "intercom",
                "operation_type" to operation.value,
                "error_code" to intercomError.errorCode,
                "error_message" to intercomError.errorMessage,
                "platform" to "android",
                "user_authenticated" to isAuthenticatedContext,
            )
        logger.error(message, exception, metadata)
    }
}
