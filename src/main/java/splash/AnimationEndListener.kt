package splash

import android.animation.Animator
import app.showcase.callbacks.ShowcaseMiscLambda

internal class AnimationEndListener(
    private val onEnd: ShowcaseMiscLambda,
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animation: Animator): Unit {}

    public override fun onAnimationEnd(animation: Animator): Unit {
        onEnd.invoke()
    }

    public override fun onAnimationRepeat(animation: Animator): Unit {}

    public override fun onAnimationStart(animation: Animator): Unit {}
}
