/*
 * Callback taking a CatalogItem and an Int that ignores both and does nothing.
 */
package app.showcase.callbacks

import catalog.CatalogItem

internal class NoOpPairCallback : Function2<CatalogItem, Int, Unit> {

    override fun invoke(p1: CatalogItem, p2: Int) {
    }
}
