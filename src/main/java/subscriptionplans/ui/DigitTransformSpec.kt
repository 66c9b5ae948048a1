/*
 * Builds the animation used when a timer digit changes. The incoming digit slides vertically and
 * fades in, while the outgoing digit slides vertically and fades out. Size changes during the swap
 * are not clipped.
 */
package subscriptionplans.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/**
 * Specifies the content transform animation for the timer digits.
 */
class DigitTransformSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    /**
     * Compose passes each offset function the content's full height in pixels, and the function
     * returns the start or end offset. The functions given here set both the direction and the
     * distance of the slide.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): ContentTransform {
        val enterTransition: EnterTransition = slideInVertically(initialOffsetY = HalveIntFunction()) + fadeIn()
        val exitTransition: ExitTransition = slideOutVertically(targetOffsetY = NegateHalveIntFunction()) + fadeOut()
        val combinedTransition = ContentTransform(enterTransition, exitTransition)
        // With clip = false, the sliding digits may draw outside the content bounds during the
        // size animation instead of being cut off.
        return with(transitionScope) { combinedTransition using SizeTransform(clip = false) }
    }
}
