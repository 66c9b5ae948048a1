/*
 * Draws a SplashState on the activity's animation view. A state with no animation changes nothing.
 * Otherwise it loads the animation, sets the background colour if one is given, and starts
 * playback.
 */
package splash

/**
 * Plays the splash animation the state carries, on its background colour.
 */
internal class SplashStateRenderer(
    private val target: SplashActivity,
) : (SplashState) -> Unit {

    override fun invoke(value: SplashState) {
        val fragment = target
        val state = value
        val animation = state.animation
        if (animation != null) {
            val binding = fragment.binding
            binding.animationView.setAnimation(animation.animationRes)
            val backgroundColor = animation.backgroundColor
            if (backgroundColor != null) {
                val binding2 = fragment.binding
                // toInt narrows the stored colour to the int that setBackgroundColor takes.
                binding2.animationView.setBackgroundColor(backgroundColor.toInt())
            }
            val binding3 = fragment.binding
            val lottieView = binding3.animationView
            lottieView.playAnimation()
        }
    }
}
