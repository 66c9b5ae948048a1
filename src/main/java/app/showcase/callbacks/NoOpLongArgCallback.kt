/*
 * Callback taking a CatalogItem, an Int and two Longs that does nothing.
 */
package app.showcase.callbacks

import catalog.CatalogItem

internal class NoOpLongArgCallback : Function4<CatalogItem, Int, Long, Long, Unit> {

    override fun invoke(p1: CatalogItem, p2: Int, p3: Long, p4: Long) {
    }
}
