package credential.google

import com.melvotec.consumer.repository.userprofile.pub.UserProfile

/**
 * Signed-in profile, plus whether the account existed before this sign-in.
 */
data class GoogleSignInResult(
    val user: UserProfile,
    val socialLoginUserType: SocialLoginType
)
