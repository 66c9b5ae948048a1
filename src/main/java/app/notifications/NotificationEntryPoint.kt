/*
 * Closed set of entry points that tracking and reminder decisions branch on.
 */
package app.notifications

sealed interface NotificationEntryPoint {
  object PostOrder : NotificationEntryPoint
  object Other : NotificationEntryPoint
}
