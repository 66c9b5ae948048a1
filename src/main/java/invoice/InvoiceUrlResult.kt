/*
 * Result of fetchInvoiceUrl: Unavailable when there is no token, otherwise Success with the URL.
 */
package invoice

sealed interface InvoiceUrlResult {
    object Unavailable : InvoiceUrlResult
    data class Success(val url: String) : InvoiceUrlResult
}
