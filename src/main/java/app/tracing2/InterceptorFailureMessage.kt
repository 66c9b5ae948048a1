/*
 * Supplies a constant message about failing to update an intercepted request.
 */
package app.tracing2

internal object InterceptorFailureMessage : () -> String {
    override fun invoke(): String = "Failed to update intercepted OkHttp request"
}
