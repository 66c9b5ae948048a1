/*
 * Picks the splash animation from the SplashAnimationConfig flag, falling back to defaults when
 * the flag or its fields are missing or unreadable.
 */
package splash

import android.graphics.Color
import featureflags.DecodableFlag
import app.analytics2.FlagProvider

internal class SplashAnimationProvider(
    val featureFlagRepository: FlagProvider
) : GetSplashAnimation {
    override operator fun invoke(): SplashAnimation {
        val config = featureFlagRepository.get(DecodableFlag.SplashAnimationConfig)
        val configuredAnimationType = config?.type
        // Matching ignores case, so "Winter" selects WINTER; a null or unknown type gives DEFAULT.
        val animationType = SplashAnimationType.entries.firstOrNull { type ->
            type.key.equals(configuredAnimationType, ignoreCase = true)
        } ?: SplashAnimationType.DEFAULT
        val backgroundColor = config
            ?.backgroundColor
            ?.let {
                // A malformed color string such as "blue-ish" gives a null background instead of a
                // crash.
                try {
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        return SplashAnimation(
            animationRes = animationType.animationRes,
            backgroundColor = backgroundColor,
        )
    }
}
