/*
 * Supplies the transition for animated content switches: incoming content fades in while outgoing
 * content fades out at the same time, whatever the states involved.
 */
package app.delivery4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

public class AnimatedContentTransform :
        Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    public override operator fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        return fadeIn() togetherWith fadeOut()
    }
}
