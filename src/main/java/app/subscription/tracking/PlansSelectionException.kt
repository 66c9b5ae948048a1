/*
 * Throwable with no message or cause, recognised only by its class.
 */
package app.subscription.tracking

internal class PlansSelectionException : Throwable()
