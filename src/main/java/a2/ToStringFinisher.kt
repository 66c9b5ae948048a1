package a2

/**
 * Appends the remaining parts to a builder already started and returns the whole text; a null
 * part is written as "null", as StringBuilder does.
 */
object ToStringFinisher {
    fun finish(builder: StringBuilder, vararg parts: String?): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
