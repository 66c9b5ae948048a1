/*
 * Sealed error type for deals loading; HubSlugNotFound signals no hub was available.
 */
package app.deals

sealed class DealsException(
    message: String,
) : Throwable(message) {
    class HubSlugNotFound(
        message: String,
    ) : DealsException(message) {
        companion object {
            val NOT_FOUND = HubSlugNotFound("hub slug not found")
        }
    }
}
