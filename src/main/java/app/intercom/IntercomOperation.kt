/*
 * Names the Intercom calls whose failures are reported, each with its logged string.
 */
package app.intercom

enum class IntercomOperation(val value: String) {
    LOGIN_IDENTIFIED("login_identified"),
    LOGIN_UNIDENTIFIED("login_unidentified"),
    UPDATE_USER("update_user"),
}
