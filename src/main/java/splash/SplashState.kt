package splash

internal data class SplashState(
    val animation: SplashAnimation? = null
)
