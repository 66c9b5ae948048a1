/*
 * Row data that the tracker reads; rows missing either value are skipped.
 */
package app.preload

import app.navigation2.ProductDetail

interface ViewableItem {
    val itemId: String?
    val adData: ProductDetail?
}
