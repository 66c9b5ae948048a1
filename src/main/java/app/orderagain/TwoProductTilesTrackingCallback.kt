/*
 * Bundles a string and a list of two-grid tiles into an AddAllTwoGridProductsToCart event and
 * passes it to callback.
 */
package app.orderagain

internal class TwoProductTilesTrackingCallback(
    private val callback: Function1<AddAllTwoGridProductsToCart, Unit>,
) : Function2<String, List<TwoGridTileUi>, Unit> {
    public override fun invoke(s: String, list: List<TwoGridTileUi>) {
        val event = AddAllTwoGridProductsToCart(s, list)
        callback(event)
    }
}
