package app.account.state

import com.melvotec.consumer.repository.userprofile.pub.UserProfile

interface BannerProvider {
    /**
     * Returns null when no banner applies to this user.
     */
    fun getBanner(user: UserProfile): EmailVerificationWarningState?
}
