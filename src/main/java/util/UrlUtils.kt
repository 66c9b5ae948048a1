package util

/**
 * URL helpers for payment return URLs.
 */
object UrlUtils {
    /** [base] with [path] appended, with one "/" between them: ("app://x", "/done") gives "app://x/done". */
    fun appendPath(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
