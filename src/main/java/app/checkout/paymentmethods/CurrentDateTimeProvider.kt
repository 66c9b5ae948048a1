/*
 * Single-method source of the current local date-time, called like a function.
 */
package app.checkout.paymentmethods

import java.time.LocalDateTime

interface CurrentDateTimeProvider {
    operator fun invoke(): LocalDateTime
}
