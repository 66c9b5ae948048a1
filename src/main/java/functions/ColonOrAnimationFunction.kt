/*
 * Function object whose id selects one of three behaviours: a colon test on a Char, building a
 * content transition for an animated-content scope, or passing a nullable Int to MessageListKt.h.
 */
package functions

import animationspec.AnimationSpecFactory
import app.orderui.ListBuilder2
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt
import transition.AnimatedContentDefaults
import transition.AnimatedContentTransitionScope
import transition.AnimationSpecs
import transition.ContentTransform
import transition.SizeTransformFactory

class ColonOrAnimationFunction(val id: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (id) {
            // Throws if p1 is null or not a Char.
            0 -> {
                (p1 as Char) == ':'
            }
            // Enter and exit transitions are built from identical timedSpec arguments and combined
            // into a ContentTransform. The transform is given a SizeTransformFactory over a new
            // ListBuilder2 with false, and the scope's withSizeTransform result is returned.
            1 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val enter = AnimationSpecs.enterTransition(
                    AnimationSpecFactory.timedSpec(
                        300,
                        0,
                        null,
                        6
                    ), 2
                )
                val exit = AnimationSpecs.exitTransition(
                    AnimationSpecFactory.timedSpec(
                        300,
                        0,
                        null,
                        6
                    ), 2
                )
                val defaultValue = AnimatedContentDefaults.defaultValue
                val transform = ContentTransform(enter, exit)
                val sizeSpec = ListBuilder2(0)
                scope.withSizeTransform(transform, SizeTransformFactory(sizeSpec, false))
            }
            else -> {
                MessageListKt.h(p1 as Int?)
            }
        }
    }
}
