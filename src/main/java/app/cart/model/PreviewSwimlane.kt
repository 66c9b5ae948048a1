/*
 * One swimlane: optional hero and preview tiles around its product list.
 */
package app.cart.model

data class PreviewSwimlane(
    val layoutTrackingId: String, val id: String,
    val heroTile: HeroTile?, val products: ArrayList<Product>,
    val previewTile: PreviewTile?, val swimlaneName: String?
)
