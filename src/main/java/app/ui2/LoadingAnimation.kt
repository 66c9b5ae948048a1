/*
 * Draws a segmented progress bar: a rounded canvas track painted by TabIndicatorDraw, with
 * background-coloured notches laid over it that split it into segmentAmount parts. A remembered
 * target value starts as null and is handed to TabIndicatorDraw. Once the target holds a value,
 * animateFloatAsState animates toward it, and the animated value rebuilds the drawer. A progress
 * of zero animates with a one-second tween, and any other progress uses a spring.
 */
package app.ui2

import app.agecheck.AppColors
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState

/**
 * A loading animation with a progress indicator and dividers.
 */
@Composable
fun LoadingAnimation(
    progress: Float,
    segmentAmount: Int,
    modifier: Modifier = Modifier,
    dividerWidth: Float = 7f,
    backgroundColor: Color = AppColors.surface,
    color: Color = AppColors.indicatorDefault,
    trackColor: Color = AppColors.indicatorBackground,
) {
    val targetProgress = remember { mutableStateOf<Float?>(null) }

    // animateFloatAsState is called only inside let, so the animation joins composition only once
    // a target exists; until then animatedProgress is null.
    val animatedProgress = targetProgress.value?.let { targetValue ->
        animateFloatAsState(
            targetValue = targetValue,
            animationSpec = if (progress == 0f) tween(1000, 0) else spring(0.6f, 50f),
            label = "animatedLoad",
        )
    }?.value

    // The drawer is keyed on progress, the animated value and both colours, so a change to any of
    // them rebuilds it.
    val tabIndicatorDraw = remember(progress, animatedProgress, color, trackColor) {
        TabIndicatorDraw(progress, animatedProgress, color, trackColor, targetProgress)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The corner radius equals the track height, so both ends of the track are fully rounded.
        Canvas(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(dividerWidth.dp)
                .clip(RoundedCornerShape(dividerWidth.dp)),
            onDraw = tabIndicatorDraw,
        )

        // Row measures each child against the width left over by the children before it, so the
        // fraction 1/(segmentAmount-(i-1)) takes a roughly equal share of what remains. With 4
        // segments, the spacers take 0.24, then about 0.32, then about 0.49 of the width still
        // free. If segmentAmount is 1 or less, no notches are drawn.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Draw divider per section.
            for (i in 1 until segmentAmount) {
                // Fill section width equally and subtract divider width.
                Spacer(Modifier.fillMaxWidth(1f / (segmentAmount - (i - 1)) - 0.01f))
                // Each notch is 12 dp wide and 1 dp taller than the track. It rounds only its
                // top-start and bottom-end corners and is painted in the background colour, which
                // hides the track behind it.
                Divider(
                    modifier = Modifier
                        .size(12.dp, dividerWidth.dp + 1.dp)
                        .clip(
                            RoundedCornerShape(
                                CornerSize(dividerWidth.dp + 1.dp),
                                CornerSize(0.dp),
                                CornerSize(dividerWidth.dp + 1.dp),
                                CornerSize(0.dp),
                            ),
                        ),
                    color = backgroundColor,
                )
            }
        }
    }
}
