/*
 * A mutable list of SKUs with a clear operation that empties it.
 */
package app.skus

interface SkuHolder {
    var skus: List<String>

    fun clear()
}
