/*
 * Draws a bar with a centered caption and a start-aligned back button that forwards clicks to
 * onBackClicked.
 */
package app.voucher.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.agecheck.TextStyles

@Composable
fun VoucherBackBar(onBackClicked: () -> Unit) {
    // Both children set their own align, so TopStart applies only to unaligned content.
    Box(contentAlignment = Alignment.TopStart) {
        // Full width with centered text keeps the caption centered across the bar regardless of
        // the button.
        Text(
            stringResource(R.string.accessibility_a_sep_step_of_b_sep_choose_player),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = TextStyles.caption,
        )
        @Suppress("DEPRECATION")
        IconButton(
            onClick = onBackClicked,
            modifier = Modifier.align(Alignment.CenterStart),
            content = BackButtonComposables.contentLambda
        )
    }
}
