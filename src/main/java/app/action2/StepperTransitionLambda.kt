/*
 * Chooses how the stepper's count animates when it changes. A rise slides the new number up from
 * below, and anything else slides it down from above, both with a fade.
 */
package app.action2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

class StepperTransitionLambda : (AnimatedContentTransitionScope<Long>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Long>): ContentTransform {
        val enterTransition: EnterTransition
        val exitTransition: ExitTransition
        // Only a strictly higher target takes this branch. For example, 3 to 4 enters at offset
        // +fullHeight while the old 3 exits at -fullHeight, and 4 to 3 reverses both.
        if (scope.targetState > scope.initialState) {
            enterTransition = slideInVertically { fullHeight -> fullHeight } + fadeIn()
            exitTransition = slideOutVertically { fullHeight -> -fullHeight } + fadeOut()
            // SizeTransform with clip false lets the sliding digits draw outside the content
            // bounds during the animation.
            return with(scope) { (enterTransition togetherWith exitTransition) using SizeTransform(clip = false) }
        }
        enterTransition = slideInVertically { fullHeight -> -fullHeight } + fadeIn()
        exitTransition = slideOutVertically { fullHeight -> fullHeight } + fadeOut()
        return with(scope) { (enterTransition togetherWith exitTransition) using SizeTransform(clip = false) }
    }
}
