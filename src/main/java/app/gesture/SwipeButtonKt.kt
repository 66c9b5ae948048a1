/*
 * Draws a full-width pill with a square arrow at its start that the user drags to the far end to
 * confirm, driven by a SwipeButtonState from the caller. The arrow uses a two-anchor swipeable
 * state whose far anchor is the box width minus the arrow width, both read from onSizeChanged, and
 * reaching it calls onSwipeCompleted. Tapping the box instead plays a short keyframe nudge on the
 * arrow without moving the swipe state. While state.showLoading is set the arrow fades out and a
 * spinner fades in, and setting state.indicatorReset slides the arrow back and then calls
 * onResetCompleted.
 */
package app.gesture

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.compose.foundation.conditional
import app.compose.foundation.clickable
import app.compose.foundation.testTag
import theme.CartEntry
import theme.SwipeGreen
import theme.TitleSmallBold
import theme.White
import theme.White02
import util.normalizeOffset
import app.R

/**
 * Nudge curve in pixels: from 0 it reaches 20 at 150 ms, drops back to 0 at 300 ms and holds there
 * until the 600 ms duration ends.
 */
val SwipeKeyframes = keyframes<Float> {
    durationMillis = 600
    20f at 150
    0f at 300
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeButton(
    state: SwipeButtonState,
    onSwipeCompleted: () -> Unit,
    onResetCompleted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isEnabled = state.enabled

    val density = LocalDensity.current
    // Only seeds the far anchor before the first measurement, after which onSizeChanged replaces
    // it with the real box width.
    val swipeLimit = with(density) { 200.dp.toPx() }

    val swipeAnim = remember { mutableFloatStateOf(swipeLimit) }
    val swipeAnimReset = remember { mutableFloatStateOf(0f) }
    // Anchor 0 is offset 0 and anchor 1 is box width minus arrow width, so the arrow stops flush
    // with the end; a 1000 px box with a 150 px arrow gives 850 px. The map is rebuilt on each
    // recomposition, so size changes move the anchor.
    val swipeAnimMap = mapOf(
        0f to 0,
        (swipeAnim.floatValue - swipeAnimReset.floatValue) to 1,
    )
    val swipeableState = rememberSwipeableState(initialValue = 0)

    val isLoading = state.showLoading
    // Disabled buttons are always White02, and enabled ones turn SwipeGreen while loading.
    val color = if (isEnabled) {
        if (state.showLoading) SwipeGreen else CartEntry
    } else {
        White02
    }

    // Text fades as the arrow advances but never below half opacity: fraction 0.3 gives 0.7, and
    // 0.8 clamps to 0.5. Offsets up to 10 px keep it fully opaque, so small jitter does not dim
    // it.
    val textAlpha by animateFloatAsState(
        targetValue = if (swipeableState.offset.value > 10f) {
            max(0.5f, 1 - swipeableState.progress.fraction)
        } else {
            1f
        },
        animationSpec = tween(300, easing = LinearEasing),
        label = "Text alpha anim",
    )

    // When loading starts the arrow fades out only after a one-second delay, matching the
    // spinner's delayed fade-in below. It fades back in with no delay.
    val alpha by animateFloatAsState(
        targetValue = if (isLoading) 0f else 1f,
        animationSpec = tween(300, delayMillis = if (isLoading) 1000 else 0, easing = LinearEasing),
        label = "Indicator alpha anim",
    )

    // Set by a tap on the box, and while true the arrow follows sliderFast instead of the swipe
    // offset.
    val swipeComplete = remember { mutableStateOf(false) }
    val sliderFast = remember { Animatable(0f) }

    // Plays the nudge and then clears the flag, which hands the arrow's offset back to
    // swipeableState. Because the effect is keyed on the flag, taps during the nudge change
    // nothing until it ends.
    LaunchedEffect(swipeComplete.value) {
        if (swipeComplete.value) {
            sliderFast.animateTo(0f, SwipeKeyframes)
            swipeComplete.value = false
        }
    }

    // Picks the swapped tints for the track and arrow. It is true while the swipe state animates
    // and also while the arrow is pressed, through SwipeArrow's callback.
    val reset = remember { mutableStateOf(false) }

    LaunchedEffect(swipeableState.isAnimationRunning) {
        reset.value = swipeableState.isAnimationRunning
    }

    val isResetComplete = remember { mutableStateOf(false) }

    // The check icon shows only while resting on anchor 0 and not loading, and this reruns
    // whenever progress or loading changes.
    LaunchedEffect(swipeableState.progress, isLoading) {
        isResetComplete.value = !isLoading && swipeableState.currentValue == 0
    }

    // Keyed on the anchor, so the callback fires once per arrival at anchor 1 and not again until
    // the state leaves and comes back.
    LaunchedEffect(swipeableState.currentValue) {
        if (swipeableState.currentValue == 1) {
            onSwipeCompleted()
        }
    }

    // onSizeChanged comes first in the chain, so it reports the full box width used for the far
    // anchor.
    Box(
        modifier = modifier
            .onSizeChanged { swipeAnim.floatValue = it.width.toFloat() }
            // corner radius dimension resource
            .clip(RoundedCornerShape(dimensionResource(R.dimen.swipe_button_corner_radius)))
            .background(color)
            .animateContentSize()
            .fillMaxWidth()
            .height(56.dp)
            .clickable { swipeComplete.value = true },
        contentAlignment = Alignment.Center,
    ) {
        // The label is removed entirely while loading, leaving room for the spinner.
        if (!isLoading) {
            Text(
                text = state.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .conditional(isEnabled, { padding(start = 56.dp) }, null),
                color = White.copy(alpha = textAlpha),
                textAlign = TextAlign.Center,
                style = TitleSmallBold,
            )
        }

        if (isEnabled) {
            // filled track grows with the arrow's width plus the current swipe offset
            val fillWidth = with(LocalDensity.current) {
                (swipeAnimReset.floatValue + normalizeOffset(swipeableState.offset.value)).toDp()
            }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.swipe_button_corner_radius)))
                    .background(if (reset.value) SwipeGreen else CartEntry)
                    .width(fillWidth)
                    .fillMaxHeight()
            )

            // The width measured here is subtracted for the far anchor and also forms the track's
            // base width. Only one of the two offset branches applies at a time, chosen by
            // swipeComplete. On release the arrow settles on the next anchor once it has passed
            // half the distance to it.
            SwipeArrow(
                isResetComplete = isResetComplete.value,
                tintShow = reset.value,
                modifier = Modifier
                    .onSizeChanged { swipeAnimReset.floatValue = it.width.toFloat() }
                    .align(Alignment.CenterStart)
                    .alpha(alpha)
                    .conditional(
                        swipeComplete.value,
                        { offset { IntOffset(sliderFast.value.roundToInt(), 0) } },
                        null,
                    )
                    .conditional(
                        !swipeComplete.value,
                        { offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) } },
                        null,
                    )
                    .swipeable(
                        state = swipeableState,
                        anchors = swipeAnimMap,
                        thresholds = { _, _ -> FractionalThreshold(0.5f) },
                        orientation = Orientation.Horizontal,
                    ),
                onSwipeCompleted = { reset.value = it },
            )
        }

        // The spinner appears only after a one-second delay and then fades in over 600 ms.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(tween(600, delayMillis = 1000, easing = LinearEasing)),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator(color = White)
        }
    }

    val coroutineScope = rememberCoroutineScope()

    // Reruns only when the flag changes, so a second reset needs the caller to clear the flag and
    // set it again. The work is launched in the remembered scope, which outlives this effect, so
    // onResetCompleted still fires once the arrow reaches anchor 0 even if the flag flips back in
    // the meantime.
    LaunchedEffect(state.indicatorReset) {
        if (state.indicatorReset) {
            coroutineScope.launch {
                swipeableState.animateTo(0)
                onResetCompleted()
            }
        }
    }
}

/**
 * The outer and inner boxes use opposite tints, swapped by tintShow. A press reports true at once
 * and false when the finger lifts or the gesture is cancelled, which lets the parent recolor
 * during a press.
 */
@Composable
fun SwipeArrow(
    isResetComplete: Boolean,
    tintShow: Boolean,
    modifier: Modifier = Modifier,
    onSwipeCompleted: (Boolean) -> Unit,
) {
    Box(
        modifier = modifier
            .testTag("swipeArrow")
            .clip(RoundedCornerShape(12.dp))
            .background(if (tintShow) SwipeGreen else CartEntry)
    ) {
        // The inner box is a square as tall as the handle, inset by 4 dp.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .pointerInput(Unit) {
                    detectTapGestures(onPress = {
                        onSwipeCompleted(true)
                        tryAwaitRelease()
                        onSwipeCompleted(false)
                    })
                }
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .background(if (tintShow) CartEntry else SwipeGreen),
            contentAlignment = Alignment.Center,
        ) {
            // Only one icon shows at a time, the check when isResetComplete and the arrow
            // otherwise, crossfading between them.
            AnimatedVisibility(
                visible = isResetComplete,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = White,
                )
            }
            AnimatedVisibility(
                visible = !isResetComplete,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = null,
                    tint = if (tintShow) SwipeGreen else CartEntry,
                )
            }
        }
    }
}
