package address.picker

// Content type of each address type item; all items share the null type.
class ItemKeyLookup(private val items: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            // An out-of-range index throws here before null is returned.
            items[index]
            return null
        }
    }
