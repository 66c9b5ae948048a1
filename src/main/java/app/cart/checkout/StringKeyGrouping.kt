package app.cart.checkout

// Groups each string under itself as the key.
private class StringKeyGrouping(
    private val items: ArrayList<String>,
) : Grouping<String, String> {

    /**
     * Identity key, so eachCount() gives per-string occurrence counts.
     */
    override fun keyOf(element: String): String = element

    override fun sourceIterator(): Iterator<String> = items.iterator()
}
