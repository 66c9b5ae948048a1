/*
 * Pairs the signed-in user with its SocialLoginType, NEW or EXISTING.
 */
package credential.google

import app.auth.session.User

data class GoogleSignInResult(
    val user: User,
    val socialLoginUserType: SocialLoginType
)
