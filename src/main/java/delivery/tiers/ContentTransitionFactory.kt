package delivery.tiers

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * Factory for creating content transitions
 */
object ContentTransitionFactory {

  // New content slides in from below while the old one slides out upwards
  val slideUpTransition: AnimatedContentTransitionScope<TextWithParams>.() -> ContentTransform = {
    slideInVertically(tween(500)) { fullHeight -> fullHeight } + fadeIn() togetherWith
        slideOutVertically(tween(500)) { fullHeight -> -fullHeight } + fadeOut()
  }

}
