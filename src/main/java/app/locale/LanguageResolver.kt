package app.locale

/**
 * The app language for the device locale; English where the app has no texts in it.
 */
class LanguageResolver(private val deviceLocale: DeviceLocale) {
    fun resolveLanguage(): Language =
        Language.entries.firstOrNull { it.code == deviceLocale.currentLocale().language } ?: Language.ENGLISH
}
