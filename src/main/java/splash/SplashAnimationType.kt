/*
 * Lists the selectable splash animations, each mapping a config key to a raw animation resource.
 */
package splash

import androidx.annotation.RawRes

enum class SplashAnimationType(
    val key: String,
    @RawRes val animationRes: Int
) {
    WINTER("winter", R.raw.splash_winter),
    SPRING("spring", R.raw.splash_spring),
    EASTER("easter", R.raw.splash_easter),
    FOOTBALL_ROLLING("football_rolling", R.raw.splash_football_rolling),
    FOOTBALL_BOUNCY("football_bouncy", R.raw.splash_football_bouncy),
    SUMMER("summer", R.raw.splash_summer),
    HALLOWEEN("halloween", R.raw.splash_halloween),
    AUTUMN("autumn", R.raw.splash_autumn),
    /**
     * DEFAULT is the fallback that SplashAnimationProvider uses when no key matches.
     */
    DEFAULT("default", R.raw.splash);

    companion object
}
