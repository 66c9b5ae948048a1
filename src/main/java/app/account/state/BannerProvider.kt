package app.account.state

import app.auth.session.UserProfile

interface BannerProvider {
    /**
     * Returns null when no banner applies to this user.
     */
    fun getBanner(user: UserProfile): EmailVerificationWarningState?
}
