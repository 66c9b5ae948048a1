/*
 * Builds the email-verification warning text and shows it as a clickable banner. The state's
 * message and resend label are joined into one annotated string, with only the label underlined,
 * and the banner calls onVerifyEmailClick when tapped.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.account.state.EmailVerificationWarningState
import app.ui2.banner
import app.ui2.BannerState as ImageState

@Composable
fun VerifyEmailContent(
    state: EmailVerificationWarningState,
    modifier: Modifier? = null,
    onVerifyEmailClick: () -> Unit,
) {

    // With message "Please verify." and label "Resend", the text becomes "Please verify. Resend",
    // and only "Resend" is underlined.
    val annotatedString = buildAnnotatedString {
        append(state.message)
        append(" ")
        pushStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline,
            )
        )
        append(state.labelResendEmail)
        // Pop closes the underline span, so anything appended after it would not be underlined.
        pop()
    }

    // The click handler belongs to the whole banner, not just the underlined label.
    BannerMessage.banner(
        state = ImageState.Banner(
            title = state.title,
            message = annotatedString,
        ),
        modifier = modifier,
        onClick = onVerifyEmailClick,
    )

}
