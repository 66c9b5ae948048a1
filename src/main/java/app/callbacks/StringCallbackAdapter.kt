/*
 * Function object that forwards each String it receives to the wrapped callback.
 */
package app.callbacks

class StringCallbackAdapter(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        callback.invoke(it)
    }
}
