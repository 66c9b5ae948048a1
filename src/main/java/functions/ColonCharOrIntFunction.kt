/*
 * For id 0, tests whether a Char is a colon. For any other id, wraps an Int in a FontCode.
 */
package functions

import font.FontCode

class ColonCharOrIntFunction(val id: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when(id) {
            0 -> {
                (p1 as Char) == ':'
            }
            else -> {
                FontCode(p1 as Int)
            }
        }
    }
}
