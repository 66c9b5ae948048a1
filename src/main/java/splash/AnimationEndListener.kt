/*
 * Adapts a plain callback to Animator.AnimatorListener, running it only when an animation ends;
 * cancel, repeat and start do nothing.
 */
package splash

import android.animation.Animator
internal class AnimationEndListener(
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animation: Animator): Unit {}

    public override fun onAnimationEnd(animation: Animator): Unit {
        onEnd.invoke()
    }

    public override fun onAnimationRepeat(animation: Animator): Unit {}

    public override fun onAnimationStart(animation: Animator): Unit {}
}
