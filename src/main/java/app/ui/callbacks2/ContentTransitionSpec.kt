/*
 * Supplies the AnimatedContent transition: the new content fades in while the old content fades
 * out at the same time, each over 300 ms, whatever the initial or target state is.
 */
package app.ui.callbacks2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

class ContentTransitionSpec : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform {
        val fadeIn = fadeIn(animationSpec = tween(300))
        val fadeOut = fadeOut(animationSpec = tween(300))
        return fadeIn togetherWith fadeOut
    }
}
