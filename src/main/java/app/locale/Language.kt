package app.locale

/**
 * A language the app has texts for; code is its ISO 639-1 code.
 */
enum class Language(val code: String) {
    ENGLISH("en"),
    GERMAN("de"),
    DUTCH("nl"),
    FRENCH("fr"),
}

typealias DutchLanguage = Language

typealias GermanLanguage = Language

typealias EnglishLanguage = Language
