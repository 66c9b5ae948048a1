/*
 * Callable contract that returns the app version as a string.
 */
package app.account.state

interface AppVersionSource {
    operator fun invoke(): String
}
