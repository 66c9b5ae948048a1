/*
 * Contract for producing an optional email-verification warning banner for a given user.
 */
package app.account.state

import app.auth.session.User

interface BannerProvider {
    fun getBanner(user: User): EmailVerificationWarningState?
}
