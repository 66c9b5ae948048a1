package app.locale

/**
 * The app language for the device locale; English where the app has no texts in it.
 */
class LanguageResolver(private val deviceLocale: DeviceLocale) {
    fun resolveLanguage(): Language =
        Language.entries.firstOrNull { it.code == deviceLocale.currentLocale().language } ?: Language.ENGLISH

    /**
     * The locale the backend takes for a hub, language-country as SessionIdProvider builds it.
     */
    fun withLanguagePath(countryCode: String): String = "${resolveLanguage().code}-$countryCode"
}
