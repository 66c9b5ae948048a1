/*
 * Holds two delivery-screen composables: a short burst of eight heart particles that fan out and
 * rise inside a box, and a tip card with an image, a title and a wrapping row of tip options. The
 * confetti's timing comes from PulseAnimationJob, which restarts whenever playbackKey changes.
 * Each particle reads that shared progress value through its own start delay.
 */
package app.delivery4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui.ridertip.RiderTipsState
import java.math.BigDecimal
import kotlin.random.Random

internal object DeliveryComposables {

    /**
     * This is a BoxScope extension because each heart is aligned to the top centre of the
     * enclosing box and then offset from there.
     */
    @Composable
    internal fun BoxScope.drawConfetti(playbackKey: Int) {
        val density = LocalDensity.current
        val animationProgress = remember { Animatable(0f) }
        // Spread and rise limits are converted to pixels once per density, so at full progress a
        // particle moves at most 40dp sideways and 80dp up.
        val widthPx = remember(density) { with(density) { 40.dp.toPx() } }
        val heightPx = remember(density) { with(density) { 80.dp.toPx() } }
        val colors = remember { listOf(AppColors.accentPrimary, AppColors.accentSecondary, AppColors.accentTertiary) }

        // Keyed on playbackKey, so each replay gets a fresh random set of spreads, heights and
        // colours, while recompositions during one run keep the same particles.
        val particles = remember(playbackKey) {
            // Start delays step by 0.06, so the last of the eight particles (index 7) waits until
            // overall progress passes 0.42.
            List(8) { index ->
                HeartParticle(
                    spreadX = Random.nextFloat() * 2f - 1f, // -1 to 1 for fan spread
                    riseY = Random.nextFloat() * 0.5f + 0.5f, // 0.5 to 1.0 for height variation
                    delayFraction = index * 0.06f,
                    color = colors.random()
                )
            }
        }

        // A new playbackKey cancels the running effect and launches a new one, which snaps
        // progress back to 0 and animates it to 1 again.
        LaunchedEffect(playbackKey) {
            PulseAnimationJob(animationProgress).run()
        }

        // Nothing is drawn before a run starts or once it ends, so the hearts vanish at progress 1
        // and the painter is not loaded while idle.
        if (animationProgress.value <= 0f || animationProgress.value >= 1f) {
            return
        }

        val heartPainter = painterResource(2131231417)

        // Each particle maps the shared progress onto its own window. With delayFraction 0.42 and
        // overall progress 0.71, adjusted progress is (0.71 - 0.42) / 0.58 = 0.5, and it reaches 1
        // exactly when overall progress does.
        particles.forEach { particle ->
            val adjustedProgress = ((animationProgress.value - particle.delayFraction) / (1f - particle.delayFraction)).coerceIn(0f, 1f)

            if (adjustedProgress > 0f) {
                // Full opacity for the first half, then a linear fade: adjusted progress 0.75
                // gives alpha 1 - 0.25 / 0.5 = 0.5, and 1.0 gives 0.
                val alpha = if (adjustedProgress > 0.5f) {
                    1f - ((adjustedProgress - 0.5f) / 0.5f) // Fade out in second half
                } else {
                    1f
                }

                val offsetX = (particle.spreadX * widthPx * adjustedProgress).toInt()
                // Negated because screen y grows downward, so a positive riseY moves the heart up.
                val offsetY = -(particle.riseY * heightPx * adjustedProgress).toInt()

                Icon(
                    painter = heartPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.TopCenter)
                        .offset { IntOffset(offsetX, offsetY) }
                        .alpha(alpha),
                    tint = particle.color
                )
            }
        }
    }

    /**
     * currentValue and selectedIndex are created here, starting at zero and index 0, and handed to
     * RiderTipOptions. They live only as long as this composable stays in composition.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    internal fun AmountInput(
        state: RiderTipsState,
        modifier: Modifier = Modifier,
        onAmountChanged: (BigDecimal) -> Unit = {}
    ) {
        val hapticFeedback = LocalHapticFeedback.current
        val currentValue = remember { mutableStateOf(BigDecimal.ZERO) }
        val selectedIndex = remember { mutableIntStateOf(0) }

        Column(
            modifier = modifier
                .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 46x96dp backdrop and the 60dp image are both placed at the Box's default
                // top-start, so the image overlaps the backdrop.
                Box {
                    Box(
                        modifier = Modifier
                            .size(46.dp, 96.dp)
                            .background(AppColors.imageBackground, RoundedCornerShape(8.dp))
                    )
                    Image(
                        painter = painterResource(2131231729),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(
                        text = stringResource(2131952058),
                        style = TextStyles.titleStyle
                    )
                    // Tip options wrap onto further lines when they do not fit the width, with 4dp
                    // gaps in both directions.
                    FlowRow(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        RiderTipOptions(state, hapticFeedback, onAmountChanged, currentValue, selectedIndex)
                    }
                }
            }
        }
    }
}
