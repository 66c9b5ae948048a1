/*
 * Shows a dismissible banner inside an AnimatedVisibility scope, with its title and message taken
 * from string resources.
 */
package app.ui.callbacks2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import app.ui2.banner as BannerMessage
import app.ui2.BannerState
import k1.F_2

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    onDismissClick: () -> Unit
) {
    BannerMessage(
        state = BannerState(
            title = stringResource(R.string.critical_services_status),
            message = buildAnnotatedString {
                // The message joins the limited-functionality text and the system-status text with
                // one space. The second text is wrapped in a span that uses the font weight F_2.j.
                append(stringResource(R.string.limited_functionality))
                append(" ")
                withStyle(style = SpanStyle(fontWeight = F_2.j)) {
                    append(stringResource(R.string.system_status))
                }
            }
        ),

        onDismissClick = onDismissClick
    )
}
