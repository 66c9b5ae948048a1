/*
 * Case-insensitive pattern for shop reset-password URLs, optionally with www, trailing slash or
 * query.
 */
package app.deeplink

object ResetPasswordLinks {
    @JvmField
    val resetPasswordRegex =
        Regex("https://(?:www\\.)?grocery\\.example/shop/[a-zA-Z-]+/account/reset-password/?(?:\\?.*)?", RegexOption.IGNORE_CASE)
}
