/*
 * Provides the body of an animated-visibility block that shows the email-verification warning
 * inside a column and forwards its clicks to onClick. A null item leaves the column empty.
 */
package app.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.state.EmailVerificationWarningState

class AnimatedLayoutContent(
    private val item: EmailVerificationWarningState?,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // With a null item the Column still composes, but it has no children.
            if (item != null) {
                VerifyEmailContent(
                    item = item,
                    onClick = onClick,
                    modifier = modifier.padding(top = 16.dp)
                )
            }
        }
    }
}
