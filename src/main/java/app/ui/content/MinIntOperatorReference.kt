/*
 * Returns the smaller of two numbers after truncating each to Int, so 3.7 and 5 give 3.
 */
package app.ui.content

class MinIntOperatorReference : (Any?, Any?) -> Any? {
    override fun invoke(value1: Any?, value2: Any?): Any =
        minOf((value1 as Number).toInt(), (value2 as Number).toInt())
}
