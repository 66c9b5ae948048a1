/*
 * For id 0, tests whether a Char is a minus sign. For any other id, wraps an Int in StyleFlags.
 */
package functions

import textstyle.StyleFlags

class MinusCharOrIntFunction(val id: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when(id) {
            0 -> {
                p1 as Char == '-'
            }
            else -> {
                StyleFlags(p1 as Int)
            }
        }
    }
}
