/*
 * Wraps the caller's modifier with x1_2.d and x1_2.e, then gives Canvas that modifier and a
 * remembered CategoryDetailViewModel holding a dash effect.
 */
package app.agecheck

import E.x1_2

import androidx.compose.foundation.Canvas

import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.PathEffect

import androidx.compose.ui.unit.Dp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun DashedLine(modifier: Modifier = Modifier) {
    // Equal 16-pixel dashes and gaps, starting at phase 0.
    val dash = PathEffect.dashPathEffect(floatArrayOf(16f, 16f), 0f)
    val mod = x1_2.e(
        x1_2.d(modifier, 1f),
        Dp(3f)
    )
    Canvas(
        mod,
        remember(dash) {
            CategoryDetailViewModel(dash, 0)
        }
    )
}
