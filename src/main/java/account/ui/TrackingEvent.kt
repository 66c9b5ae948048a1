/*
 * Sealed marker interface: its implementations must share this package and module.
 */
package account.ui

sealed interface TrackingEvent
