package credential.google

import app.auth.session.UserProfile

/**
 * Signed-in profile, plus whether the account existed before this sign-in.
 */
data class GoogleSignInResult(
    val user: UserProfile,
    val socialLoginUserType: SocialLoginType
)
