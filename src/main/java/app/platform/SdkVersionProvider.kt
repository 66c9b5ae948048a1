package app.platform

/**
 * Provides access to the Android SDK version.
 */
fun interface SdkVersionProvider {
    /**
     * With a single abstract method, a lambda such as SdkVersionProvider { 33 } can replace the
     * device value.
     */
    operator fun invoke(): Int
}
