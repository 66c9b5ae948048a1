package app.compose.content

/**
 * A one-shot value carried by a LiveData or a state: the first consume() returns it, every later
 * call null, so a re-delivered event is handled once.
 */
class ConsumableEvent<out T>(private val value: T) {
    private var consumed = false

    /** The value, whether consumed or not (a screen that shows what the event carries). */
    val content: T get() = value

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }

    /** The value, consumed or not, for a reader that must not take it from the one who handles it. */
    fun peekContent(): T = value
}
