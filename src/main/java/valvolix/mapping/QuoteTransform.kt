/*
 * Wraps the given string in double quote characters and leaves its contents unchanged.
 */
package valvolix.mapping

class QuoteTransform : (String) -> String {
    override fun invoke(s: String): String = "\"$s\""
}
