/*
 * Singleton Outcome with no state, so every reference is the same instance.
 */
package app.result

object Idle : Outcome() {
}
