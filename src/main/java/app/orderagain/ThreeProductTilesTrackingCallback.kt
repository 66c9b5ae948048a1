/*
 * Bundles a string and a list of three-grid tiles into an AddAllThreeGridProductsToCart event and
 * passes it to callback.
 */
package app.orderagain

internal class ThreeProductTilesTrackingCallback(
    private val callback: Function1<AddAllThreeGridProductsToCart, Unit>,
) : Function2<String, List<ThreeGridTileUi>, Unit> {
    public override fun invoke(s: String, list: List<ThreeGridTileUi>) {
        val event = AddAllThreeGridProductsToCart(s, list)
        callback(event)
    }
}
