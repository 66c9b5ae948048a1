/*
 * Supplies the current local date-time from the system clock in the default zone.
 */
package app.checkout.paymentmethods

import java.time.LocalDateTime

class SystemCurrentDateTime : CurrentDateTimeProvider {
    override fun invoke(): LocalDateTime = LocalDateTime.now()
}
