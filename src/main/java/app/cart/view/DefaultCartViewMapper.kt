/*
 * Turns a collection into a flat listing state: each sub-collection's products become item views,
 * chunked into rows of pairs or triples depending on a feature flag. Each sub-collection's rows
 * are preceded by its title as a header when it has one. The whole list opens with the
 * collection's headline title and description when these are non-empty. For each product,
 * mapGroupItems picks a tracking detail from how the screen was reached, refreshes the product
 * through the cart source and checks its age restriction before the item mapper builds the view.
 */
package app.cart.view

import app.analytics2.FlagProvider
import app.cart.SyncSource
import app.cart.refreshItem
import app.cart.model.Product
import app.cart.model.Collection
import app.cart.model.ProductContext
import app.cart.model.getFirstCampaign
import app.cart.model.SubCollection
import kotlinx.collections.immutable.toImmutableList
import app.layout.Description
import app.layout.Header
import app.layout.ListingState
import app.layout.chunkPairs
import app.layout.chunkTriples
import app.layout.Title as TitleItem
import app.navigation2.CollectionRoute
import app.navigation2.ProductDetail
import app.navigation2.TrackingSection
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper

class DefaultCartViewMapper(
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val itemMapper: ProductItemMapper,
    featureFlagRepository: FlagProvider
) : CollectionLoader {

    /**
     * Read once on first access and then kept, so a later change in the flag provider does not
     * affect this mapper.
     */
    private val featureFlag: Boolean by lazy { featureFlagRepository.getBoolean(featureflags.BooleanFeatureFlag.LARGE_PRODUCT_TILES) }

    override suspend fun refresh(
        collection: Collection,
        detailRoute: CollectionRoute?,
        fromProductDetail: Boolean,
        fromDeepLink: Boolean
    ): ListingState {
        // flatMap keeps sub-collection order and joins each one's optional header and its rows
        // into a single list.
        val sections = collection.subCollections.flatMap { sub ->
            val items = mapGroupItems(sub, collection, detailRoute, fromProductDetail, fromDeepLink)
            // With the large-tiles flag on, items are grouped two per row through chunkPairs;
            // otherwise three per row through chunkTriples.
            val rows = if (featureFlag) {
                items.chunkPairs()
            } else {
                items.chunkTriples()
            }.toMutableList()
            val title = sub.title
            // Inserted at index 0 after chunking, so the header sits above its own rows; a null or
            // empty title adds no header.
            if (!title.isNullOrEmpty()) rows.add(0, Header(title))
            rows
        }
        // Final order is headline title, description, then all sections; an empty description is
        // skipped the same as a null one.
        val all = buildList {
            if (collection.headlineTitle.isNotEmpty()) add(TitleItem(collection.headlineTitle))
            collection.description?.takeIf { it.isNotEmpty() }?.let { add(Description(it)) }
            addAll(sections)
        }
        return ListingState(all.toImmutableList())
    }

    /**
     * Returns one mapped item per product, in product order; the index is the position within this
     * sub-collection, so the first product of every sub-collection reports index 0.
     */
    private suspend fun mapGroupItems(
        subCollection: SubCollection,
        collection: Collection,
        detailRoute: CollectionRoute?,
        fromProductDetail: Boolean,
        fromDeepLink: Boolean
    ) = subCollection.products.mapIndexed { index, product ->
        product as Product
        val context = ProductContext(product.productContext?.payload)
        val adInfo = product.adInfo
        // Only the first campaign's id and label are passed on, and both are null when the product
        // has no promotions.
        val promotion = product.promotions?.getFirstCampaign()
        val promotionId = promotion?.id
        val promotionLabel = promotion?.label

        // fromProductDetail wins over detailRoute, which is then ignored. Only the
        // CollectionDetail branch carries fromDeepLink.
        val eventDetail = when (fromProductDetail) {
            // The banner detail also fixes the placement to COLLECTION_DETAIL.
            true ->
                ProductDetail.MarketingBannerDetail(
                    productPlacement = TrackingSection.COLLECTION_DETAIL,
                    categoryId = collection.id,
                    categoryName = collection.shortTitle,
                    subCategoryId = subCollection.id,
                    subCategoryName = subCollection.title.orEmpty(),
                    productIndex = index,
                    productContext = context,
                    adInfo = adInfo,
                    prismCampaignId = promotionId,
                    prismCampaignName = promotionLabel
                )
            // Card and story-slide routes get their own detail types; a null route or any other
            // route falls back to CollectionDetail.
            false ->
                when(detailRoute) {
                    is CollectionRoute.CardRoute -> ProductDetail.CollectionCardDetail(
                        categoryId = collection.id,
                        categoryName = collection.shortTitle,
                        subCategoryId = subCollection.id,
                        subCategoryName = subCollection.title.orEmpty(),
                        productIndex = index,
                        productContext = context,
                        adInfo = adInfo,
                        prismCampaignId = promotionId,
                        prismCampaignName = promotionLabel
                    )
                    is CollectionRoute.StorySlideRoute -> ProductDetail.StoryDetailEvent(
                        categoryId = collection.id,
                        categoryName = collection.shortTitle,
                        subCategoryId = subCollection.id,
                        subCategoryName = subCollection.title.orEmpty(),
                        productIndex = index,
                        productContext = context,
                        adInfo = adInfo,
                        prismCampaignId = promotionId,
                        prismCampaignName = promotionLabel
                    )
                    else -> ProductDetail.CollectionDetail(
                        categoryId = collection.id,
                        categoryName = collection.shortTitle,
                        subCategoryId = subCollection.id,
                        subCategoryName = subCollection.title.orEmpty(),
                        isFromDeepLinkBanner = fromDeepLink,
                        productIndex = index,
                        productContext = context,
                        adInfo = adInfo,
                        prismCampaignId = promotionId,
                        prismCampaignName = promotionLabel
                    )
                }
        }
        // The refreshed product is what the item mapper receives, while the age check is run on
        // the product as it came from the sub-collection.
        val synced: Product = refreshItem(cartRepository, product)
        val deliveryState = ageRestrictionChecker.checkStatus(product)
        itemMapper.verify(synced, eventDetail, deliveryState = deliveryState)
    }
}
