/*
 * Returns null for every index, but it still indexes items, so an out-of-range index throws.
 */
package app.camera

class ListItemGetter(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int) = null.also {
        items[index]
    }
}
