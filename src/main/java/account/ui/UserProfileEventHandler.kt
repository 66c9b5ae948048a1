/*
 * A single-method functional interface, so a lambda can serve as handler.
 */
package account.ui

fun interface UserProfileEventHandler {
    fun handle(event: TrackingEvent): Unit?
}
