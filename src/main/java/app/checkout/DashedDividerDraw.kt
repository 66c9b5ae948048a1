/*
 * Draws a dashed, round-cornered outline around the whole area of any DrawScope it is invoked on.
 */
package app.checkout

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.agecheck.AppColors

class DashedDividerDraw : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) = p1.run {
        // Pattern is 8 px drawn, 16 px skipped; phase 12 starts 4 px into the gap, so each outline
        // begins with 12 px blank.
        val pathEffect =
            DashPathEffect(floatArrayOf(8f, 16f), 12f).asComposePathEffect()
        val stroke = Stroke(width = 4f, cap = StrokeCap.Round, pathEffect = pathEffect)
        // With no size given, the rectangle covers the whole DrawScope; the 4 px stroke is
        // centered on its edge.
        drawRoundRect(
            color = AppColors.DashedBorder,
            cornerRadius = CornerRadius(28f, 28f),
            style = stroke
        )
    }
}
