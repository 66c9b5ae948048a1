package app.swimlane

/**
 * Forwards each string to the wrapped callback.
 */
class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    /**
     * Adds no filtering; empty or duplicate strings reach callback as they are.
     */
    override fun invoke(value: String): Unit = callback(value)
}
