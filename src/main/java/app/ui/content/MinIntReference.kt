/*
 * Returns the smaller of two numbers after truncating each to Int, so 9 and 2.9 give 2.
 */
package app.ui.content

class MinIntReference : (Any?, Any?) -> Any? {
    override fun invoke(value1: Any?, value2: Any?): Any =
        minOf((value1 as Number).toInt(), (value2 as Number).toInt())
}
