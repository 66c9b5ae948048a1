/*
 * Throwable with no message or cause, told apart only by its type.
 */
package app.subscription.tracking

internal class PlansLoadException : Throwable()
