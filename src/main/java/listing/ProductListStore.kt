/*
 * Holds one nullable product listing that callers set and read back.
 */
package listing

interface ProductListStore {
    fun setData(data: ProductListData?)
    fun get(): ProductListData?
}
