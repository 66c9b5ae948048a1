/*
 * Keeps the latest listing in memory and replaces it on each set; setting null clears it.
 */
package listing

class ProductListStoreImpl: ProductListStore {

    private var data: ProductListData? = null

    override fun setData(data: ProductListData?) {
        this.data = data
    }

    override fun get(): ProductListData? {
        return data
    }
}
