/*
 * Carries the user and the login-flow details that decide the fingerprint tags.
 */
package fingerprint

data class CaptureFingerprintParams(
    val userId: String,
    val email: String,
    val isFromRegisterFlow: Boolean,
    val isSocialLogin: Boolean,
    val newSocialLoginUser: Boolean?
)
