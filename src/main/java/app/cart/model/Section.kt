/*
 * Models content sections as a sealed hierarchy, so a when over Section can cover every case
 * without an else branch. Each subtype passes a layoutTrackingId to the base constructor;
 * PreviewSwimlaneSection takes it from its wrapped PreviewSwimlane instead of declaring its own.
 */
package app.cart.model

 /**
  * The base property is open so data-class subtypes can redeclare it as a constructor property,
  * which puts it in their equals, hashCode and copy.
  */
 sealed class Section(open val layoutTrackingId: String) {
    data class SwimlaneSection(
        override val layoutTrackingId: String,
        val id: String?,
        val title: String?,
        val slug: String?,
        val products: List<Product>,
        val button: Button?,
        val swimlaneName: String?,
    ) : Section(layoutTrackingId)

    data class EnhancedSwimlane(
        override val layoutTrackingId: String,
        val id: String,
        val title: String?,
        val subtitle: String?,
        val titleColor: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val isHighlighted: Boolean,
        val thumbnailImageUrl: String?,
        val previewProducts: ArrayList<Product>,
        val button: Button?,
        val swimlaneName: String?
    ) : Section(layoutTrackingId)

    data class CollectionSliderSection(
        override val layoutTrackingId: String,
        val title: String?,
        val collections: ArrayList<Any>
    ) : Section(layoutTrackingId)

    /**
     * The nested class has the same name as this section, so inside this section the banners list
     * refers to the inner item type, not to the section itself.
     */
    data class DeepLinkMarketingBanner(
        override val layoutTrackingId: String,
        val banners: ArrayList<DeepLinkMarketingBanner>
    ) : Section(layoutTrackingId) {
        data class DeepLinkMarketingBanner(
            val id: String,
            val trackingId: String,
            val deeplink: String,
            val title: String?,
            val titleColor: String?,
            val subtitle: String?,
            val subtitleColor: String?,
            val thumbnailImageUrl: String,
            val videoUrl: String?,
            val button: Button?
        )
    }

    data class FeedbackSection(
        override val layoutTrackingId: String,
        val title: String?,
        val subtitle: String?,
        val callToAction: CallToAction?
    ) : Section(layoutTrackingId)

    data class StorySection(
        override val layoutTrackingId: String,
        val stories: ArrayList<Any>
    ) : Section(layoutTrackingId)

    data class SubscriptionSection(
        override val layoutTrackingId: String,
        val startingPrice: Price?
    ) : Section(layoutTrackingId)

    data class CategorySection(
        override val layoutTrackingId: String,
        val title: String?,
        val layoutKind: CategoryDisplayMode?,
        val categories: List<Category>?
    ) : Section(layoutTrackingId)

    /**
     * Equality and copy cover only previewSwimlane; the tracking id is read from it once at
     * construction and is not a separate constructor property.
     */
    data class PreviewSwimlaneSection(
        val previewSwimlane: PreviewSwimlane
    ) : Section(previewSwimlane.layoutTrackingId)

}
