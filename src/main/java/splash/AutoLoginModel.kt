/*
 * Credentials for automatic sign-in, as a sealed type with one case.
 */
package splash

sealed interface AutoLoginModel {
    data class AutoLogin(val username: String, val password: String) : AutoLoginModel
}
