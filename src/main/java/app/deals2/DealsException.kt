/*
 * Carries an API error's code and message as the failure in DealsRepository's Result.
 */
package app.deals2

class DealsException(message: String) : Throwable(message)
