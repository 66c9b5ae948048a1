/*
 * Builds the email-verification banner for social-login users. It returns null when the
 * social-login toggle is off or the user's email is already verified. Otherwise it returns title,
 * message and button texts, choosing a different sub-message for accounts created today.
 */
package app.account.state

import auth.SocialLoginToggle
import app.auth.session.User
import app.format.StringResources
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class SocialLoginBannerProvider(
    private val isSocialLoginEnabled: SocialLoginToggle,
    private val resources: StringResources,
) : BannerProvider {

    override fun getBanner(user: User): EmailVerificationWarningState? {
        // Both guards return before any resource lookup, so no banner text is loaded when no
        // banner is shown.
        if (!isSocialLoginEnabled.invoke()) return null
        if (user.isEmailVerified) return null

        val createdAt = user.createdAt
        // createdAt is read as epoch milliseconds and converted using the system default zone. The
        // comparison on the next line uses the same zone through LocalDateTime.now(), so "today"
        // means the device's local calendar day.
        val createdAtDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(createdAt), ZoneId.systemDefault())
        val isCreatedToday = createdAtDate.toLocalDate().isEqual(LocalDateTime.now().toLocalDate())
        val subMessageTextResId = if (isCreatedToday) {
            R.string.social_login_verification_banner_submessage_registered
        } else {
            R.string.social_login_verification_banner_submessage
        }
        val subMessageText = resources.getText(subMessageTextResId)
        return EmailVerificationWarningState(
            title = resources.getText(R.string.social_login_verification_banner_message),
            message = subMessageText,
            labelResendEmail = resources.getText(R.string.social_login_verification_banner_button)
        )
    }
}
