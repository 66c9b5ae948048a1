package app.compose.content

/**
 * A one-off event carried in a view state (a route to open, a message to show): the first
 * consume() hands out the value, later calls give null, so a re-rendered state does not repeat it.
 */
class ConsumableEvent<T>(private val value: T) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
