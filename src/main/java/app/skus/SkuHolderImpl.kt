/*
 * Because skus is lateinit, reading it before any assignment or clear() throws.
 */
package app.skus

class SkuHolderImpl: SkuHolder {
    override lateinit var skus: List<String>

    override fun clear() {
        skus = emptyList()
    }
}
