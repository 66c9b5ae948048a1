package app.showcase.callbacks

internal class IndexedListLookup(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An out-of-range index throws from the list read before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is only read for the bounds check; the content type is always null.
        items[index]
        return null
    }
}
