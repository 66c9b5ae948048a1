package app.lambdas2

/**
 * Content type lambda for the item list: reads the entry at the index and reports no content type.
 */
internal class IndexedItemKey(
    private val entries: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read's only effect is the bounds check on index.
        entries[index]
        // Null puts every item in one shared content type.
        return null
    }
}
