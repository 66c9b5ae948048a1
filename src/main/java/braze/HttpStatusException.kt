/*
 * Status failure type; it extends CancellationException, so checks for that type also match it.
 */
package braze

import java.util.concurrent.CancellationException

class HttpStatusException(message: String): CancellationException(message)
