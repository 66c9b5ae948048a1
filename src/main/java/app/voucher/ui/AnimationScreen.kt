/*
 * Renders a dialog whose content is the title with loading dots, passing three animation
 * iterations and the finish callback through.
 */
package app.voucher.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.agecheck.TextStyles

@Composable
fun AnimatedTitle(
    title: String,
    onAnimationFinished: () -> Unit,
) {
    // remember keeps one NoopAction across recompositions; dismissing the dialog calls it.
    val onDismissRequest = remember { NoopAction() }
    Dialog(onDismissRequest = { onDismissRequest() }) {
        appendLoadingDots(
            text = title,
            animationIterationsCount = 3,
            style = TextStyles.body,
            onAnimationFinished = onAnimationFinished
        )
    }
}
