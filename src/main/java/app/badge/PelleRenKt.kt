/*
 * Draws a floating pill pinned to the end edge of a full-width row. The pill holds a progress ring
 * around a remote badge image, and grows into a tappable description with a close button while the
 * state is expanded. PelleRen composes ProgressLabel, ActionRow and CompletionAnimation, and
 * ProgressLabel passes a clamped ratio down to CircularProgress. The caller's callbacks are only
 * invoked here, never stored. The only local state is a dismissed flag and the animation values.
 */
package app.badge

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import designsystem.RemoteImage as NetworkImage
import app.compose.foundation.clickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PelleRen(
    state: PelleRenState,
    modifier: Modifier,
    onClick: () -> Unit,
    onAction: () -> Unit,
    onClose: () -> Unit,
) {
    // The argument is a percentage of the pill's smaller side, not a dp radius.
    val shape = RoundedCornerShape(80)
    val expanded = state.isExpanded
    // This is remembered only while the composable stays in composition. The shown code only ever
    // sets it to true, so the completion overlay plays at most once in that lifetime.
    var dismissed by remember { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxWidth(1f))
    {

        // animateContentSize makes the pill's width spring between its collapsed and expanded
        // sizes when ActionRow appears or disappears, instead of jumping.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .shadow(8.dp, shape)
                .clip(shape)
                .background(AppColors.fabBackground)
                .clickable { onClick() }
                .animateContentSize(spring(dampingRatio = 0.6f, stiffness = 200f))
        )
        {

            Row(verticalAlignment = Alignment.CenterVertically)
            {
                ProgressLabel(state = state)

                // ActionRow takes the remaining row width through weight, and it is present only
                // while the state is expanded.
                if(expanded)
                {
                    ActionRow(state = state, onAction = onAction, modifier = Modifier.weight(1f), onClose = onClose)
                }
            }

            // The overlay needs all three conditions. When its animation ends it sets dismissed,
            // which removes it even though the state still reads completed and expanded.
            if(state.isCompleted && expanded && !dismissed)
            {
                CompletionAnimation(
                    onFinished = { dismissed = true }, modifier = Modifier.matchParentSize()
                )
            }
        }
    }
}


/**
 * Plays the raw completion animation once over its parent and reports when playback reaches the
 * end.
 */
@Composable
fun CompletionAnimation(onFinished: () -> Unit, modifier: Modifier)
{

    // raw Lottie resource of the completion animation
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.badge_completed))


    // Playback runs at three quarters speed, and the returned progress goes from 0 to 1 over the
    // play.
    val animatedProgress by animateLottieCompositionAsState(composition, speed = 0.75f)

    // A LaunchedEffect keyed on Unit runs once after progress reaches 1, so recomposing at that
    // value does not call onFinished again.
    if(animatedProgress == 1.0f)
    {
        LaunchedEffect(Unit)
        {
            onFinished()
        }
    }


    // Drawing stops at the final frame, so the overlay disappears as soon as playback ends.
    if(animatedProgress < 1f)
    {
        LottieAnimation(
            composition = composition,
            progress = { animatedProgress },
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}


@Composable
fun ActionRow(state: PelleRenState, onAction: () -> Unit, modifier: Modifier, onClose: () -> Unit)
{

    // The description, a space and the label form one link, so tapping any of that text calls
    // onAction. The nested style replaces the link's accent colour with bold primary for the label
    // only.
    val annotated = buildAnnotatedString {
        withLink(
            LinkAnnotation.Clickable(
                tag = "ACTION",
                styles = TextLinkStyles(
                    style = SpanStyle(color = AppColors.accent, textDecoration = TextDecoration.Underline)
                ),
                linkInteractionListener = { onAction() }
            )
        ) {
            append(state.descriptionFab)
            append(" ")
            withStyle(SpanStyle(color = AppColors.primary, fontWeight = FontWeight.Bold)) {
                append(state.actionLabel)
            }
        }
    }


    Row(
        modifier = modifier.fillMaxWidth(1f).padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // Weight lets the text shrink to make room for the close button, and text past three lines
        // ends in an ellipsis.
        Text(
            text = annotated,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyles.body.copy(color = AppColors.accent)
        )
        Spacer(modifier = Modifier.width(8.dp))
        IconButton(onClick = { onClose() })
        {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
}


@Composable
  fun ProgressLabel(state: PelleRenState, modifier: Modifier = Modifier) {
    
    // The value is converted to float before dividing, then clamped. For example, progress 3 of
    // target 4 gives 0.75, and 6 of 4 gives 1. A target of zero or less yields 0 and skips the
    // division.
    val ratio = if (state.target > 0)(state.progress.toFloat() / state.target).coerceIn(0f, 1f) else 0f

    Box(modifier = modifier.size(80.dp), contentAlignment = Alignment.Center) {
        
        CircularProgress(progress = ratio, isCompleted = state.isCompleted, modifier = Modifier.size(80.dp))

        NetworkImage(state.imageUrl, Modifier.size(64.dp).padding(4.dp))
    }
}

@Composable
  fun CircularProgress(progress: Float, isCompleted: Boolean, modifier: Modifier = Modifier) {
    
    // Starting at 0 and copying progress inside an effect makes the first display animate up from
    // empty. Later changes retarget the spring.
    var actualProgress by remember { mutableFloatStateOf(0f) }
    LaunchedEffect(progress) {
        actualProgress = progress
    }
    val animatedProgress by animateFloatAsState(
        targetValue = actualProgress,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f),
        label = "circularProgress"
    )
    // Completion switches both the arc and the track to the success colours.
    CircularProgressIndicator(
        progress = animatedProgress,
        modifier = modifier,
        color = if (isCompleted) { AppColors.success } else { AppColors.primary },
        strokeWidth = 4.dp,
        trackColor = if (isCompleted) { AppColors.successTrack } else { AppColors.progressTrack },
        strokeCap = StrokeCap.Round
    )
}
