/*
 * Throwable with no message or cause; callers can match only its type.
 */
package app.subscription.tracking

internal class PlansPaymentException : Throwable()
