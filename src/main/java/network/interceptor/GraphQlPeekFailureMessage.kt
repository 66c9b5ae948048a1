/*
 * Supplies a fixed GraphQL body-peek failure message through a no-argument function, so the text
 * is produced only when invoked.
 */
package network.interceptor

internal object GraphQlPeekFailureMessage : () -> String {
    override fun invoke(): String = "Failed to peek response body for GraphQL errors."
}
