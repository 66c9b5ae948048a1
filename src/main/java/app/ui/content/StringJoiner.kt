package app.ui.content

/**
 * Joins the parts in order with nothing between them; a null part is written as "null", as a
 * string template would.
 */
object StringJoiner {
    fun join(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
