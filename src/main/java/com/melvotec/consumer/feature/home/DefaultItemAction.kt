/*
 * Turns the server's home-feed sections into the screen's section states, producing one output per
 * input in the same order. toFeedSectionModel dispatches each section by its kind. Product lanes
 * share one pipeline: refreshProducts drops products that have no context and stamps each
 * remaining one with its current cart count, then buildProductItems adds the age-restriction
 * status and placement tracking. Lane styling turns optional hex color strings into colors,
 * falling back to fixed app colors, and story lanes reorder stories by viewing progress and
 * rewrite the progress repository.
 */
package com.melvotec.consumer.feature.home

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import ui.button.ButtonState
import ui.button.DeeplinkButtonState
import ui.button.ServerDrivenStyle
import ui.button.TextSize
import ui.button.UiState
import app.banner.BannerState
import app.banner.ui.BannerItem
import app.cart.SyncSource
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import app.cart.model.Button
import app.cart.model.Category
import app.cart.model.CategoryDisplayMode
import app.cart.model.Product
import app.cart.model.ProductContext
import app.cart.model.Section
import app.cart.model.Story
import app.cart.model.SwimlaneType
import app.cart.model.getFirstCampaign
import app.home.CallToActionState
import app.home.ProductGroupCta
import app.home.ProductGroupState
import kotlinx.collections.immutable.toImmutableList
import app.navigation2.ProductDetail
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import app.stories.StoryProgressRepository
import app.ui2.StoryState
import subscription.SubscriptionStatusProvider
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
import app.agecheck.AppColors
import app.product2.ProductTileState
import app.tiles.HeroTileState
import app.tiles.PreviewSwimlaneState
import app.tiles.PreviewTileState

/**
 * Keeps no mutable state of its own. Cart counts, age checks, subscription status, tile mapping
 * and story progress all come from the injected sources, and story mapping also writes to the
 * progress repository.
 */
class DefaultItemAction(
    private val cartRepository: SyncSource,
    val ageRestrictionChecker: AgeRestrictionChecker,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
    private val productItemMapper: ProductItemMapper,
    private val storyRepository: StoryProgressRepository
) {
    /**
     * This is the public entry point; it only delegates to mapSections.
     */
    suspend fun toFeedSectionModel(
        sections: List<Section>,
    ) = mapSections(sections)

    private suspend fun mapSections(
        sections: List<Section>
    ): List<com.melvotec.consumer.feature.home.Section> {
        // mapIndexed keeps the count and order, so index is the section's position in the input
        // feed. It becomes listPosition or the tracking index, while subscription, category,
        // collection and feedback sections ignore it. Sections map one after another, so one
        // section's suspend lookups finish before the next section starts.
        return sections.mapIndexed { index, section ->
            when (section) {
                is Section.SubscriptionSection -> toSubscriptionSection(section)
                is Section.CategorySection -> toCategoriesSection(section)

                is Section.CollectionSliderSection ->
                    com.melvotec.consumer.feature.home.Section.CollectionSliderSection(
                        layoutTrackingId = section.layoutTrackingId,
                        title = section.title,
                        collections = section.collections,
                    )

                is Section.DeepLinkMarketingBanner ->
                    com.melvotec.consumer.feature.home.Section.DeepLinkMarketingBannerSlider(
                        listPosition = index,
                        layoutTrackingId = section.layoutTrackingId,
                        banners = section.banners
                    )

                is Section.SwimlaneSection -> toSwimlaneSection(
                    section = section,
                    index = index
                )

                is Section.PreviewSwimlaneSection -> toPreviewSwimlane(
                    section = section,
                    index = index
                )

                is Section.EnhancedSwimlane -> toEnhancedSwimlane(
                    section = section,
                    index = index
                )

                is Section.FeedbackSection ->
                    com.melvotec.consumer.feature.home.Section.FeedbackSection(
                        layoutTrackingId = section.layoutTrackingId,
                        title = section.title,
                        subtitle = section.subtitle,
                        callToActionState = section.callToAction?.let {
                            // The call to action is built only when the feedback section has one;
                            // otherwise callToActionState stays null.
                            CallToActionState(
                                title = it.title,
                                url = it.url
                            )
                        }
                    )

                is Section.StorySection -> toStorySection(
                    section = section,
                    index = index
                )
            }
        }
    }

    private fun toCategoriesSection(
        section: Section.CategorySection
    ): com.melvotec.consumer.feature.home.Section.CategoriesSection {
        val categories = section.categories
        val categoryDisplayMode = section.layoutKind

        // Without categories the section is an untitled, empty lane
        if (categories.isNullOrEmpty()) {
            return com.melvotec.consumer.feature.home.Section.CategoriesSection(
                layoutTrackingId = section.layoutTrackingId,
                title = null,
                layoutKind = CategoryDisplayMode.LANE,
                list = emptyList()
            )
        }

        // Picks the tile wrapper from the display mode. For example, SQUARISH_GRID gives
        // SquarishGridStateWrapper, SMALL_GRID and BIG_GRID both give GridStateWrapper, and LANE,
        // a null mode or any other mode gives BannerStateWrapper.
        val categoriesState = when (categoryDisplayMode) {
            CategoryDisplayMode.SQUARISH_GRID ->
                categories.map { BannerItem.SquarishGridStateWrapper(it.toCategoryTile()) }

            CategoryDisplayMode.SMALL_GRID,
            CategoryDisplayMode.BIG_GRID ->
                categories.map { BannerItem.GridStateWrapper(it.toCategoryTile()) }

            else ->
                categories.map { BannerItem.BannerStateWrapper(it.toCategoryTile()) }
        }

        return com.melvotec.consumer.feature.home.Section.CategoriesSection(
            layoutTrackingId = section.layoutTrackingId,
            title = section.title,
            layoutKind = categoryDisplayMode ?: CategoryDisplayMode.LANE,
            list = categoriesState
        )
    }

    /** A category tile: its name and image, opening the category's link. */
    private fun Category.toCategoryTile() = BannerState(id, title, image.orEmpty(), href)

    /**
     * The index counts positions in the already filtered list, so productIndex skips products that
     * refreshProducts dropped. Each product's age-restriction status is checked before
     * productItemMapper builds its tile with a Home tracking origin.
     */
    private suspend fun List<Pair<Product, ProductContext>>.buildProductItems(
        tracking: ProductPlacementTracking
    ): List<ProductTileState> = mapIndexed { index, (product, productContext) ->
        val deliveryState = ageRestrictionChecker.checkStatus(product)
        // Only the first campaign of a product's promotions is tracked; with no promotions, the
        // campaign id and name are null.
        val campaign = product.promotions?.getFirstCampaign()
        productItemMapper.verify(
            product = product,
            trackingOrigin = ProductDetail.Home(
                productPlacementTracking = tracking,
                productIndex = index,
                productContext = productContext,
                adInfo = product.adInfo,
                prismCampaignId = campaign?.id,
                prismCampaignName = campaign?.label
            ),
            deliveryState = deliveryState
        )
    }

    /**
     * A null list is treated as empty. Products without a productContext are dropped; the rest are
     * copied with count set from the cart's size for their sku. Example: three products, one of
     * them without a context, give two pairs, and this takes two sequential cart lookups.
     */
    private suspend fun List<Product>?.refreshProducts(): List<Pair<Product, ProductContext>> {
        return (this ?: emptyList())
            .mapNotNull { product ->
                product.productContext?.let { context ->
                    product.copy(count = cartRepository.fetchSize(product.sku)) to context
                }
            }
    }

    private suspend fun toEnhancedSwimlane(
        section: Section.EnhancedSwimlane,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.Swimlane.EnhancedSwimlane {
        // A missing title is tracked as an empty string; index is the section's feed position.
        val tracking = ProductPlacementTracking(
            id = section.id,
            title = section.title.orEmpty(),
            trackingId = section.layoutTrackingId,
            swimlaneName = section.swimlaneName,
            index = index
        )

        val highlighted = section.isHighlighted
        val textColor = section.titleColor.orDefaultTextColor()
        val subtitleColor = section.subtitleColor.orDefaultTextColor()
        // Example: no background color on a highlighted lane gives AppColors.HIGHLIGHT, and on a
        // plain lane gives Transparent.
        val backgroundColor = section.backgroundColor.toColorValueOrBackground(highlighted)

        // There is no heading button when the section has no button.
        val actionButtonState = section.button?.buildButtonState(highlighted)

        val headingState = createHeadingState(
            section = section,
            textColor = textColor,
            subtitleColor = subtitleColor,
            actionButtonState = actionButtonState
        )

        // Uses the same tracking for every product, so each tile differs only by its productIndex.
        val productItems = section.previewProducts
            .refreshProducts()
            .buildProductItems(tracking)

        return com.melvotec.consumer.feature.home.Section.Swimlane.EnhancedSwimlane(
            state = EnhancedSwimlaneState(
                headingState = headingState,
                products = productItems.toImmutableList(),
                isHighlighted = highlighted,
                backgroundColor = backgroundColor
            ),
            layoutTrackingId = section.layoutTrackingId,
            id = section.id,
            swimlaneName = section.swimlaneName
        )
    }

    /**
     * Color.parseColor takes strings such as "#RRGGBB"; a null string falls back to the app's
     * default text color.
     */
    private fun String?.orDefaultTextColor(): ComposeColor =
        this?.let { ComposeColor(Color.parseColor(it)) } ?: AppColors.DEFAULT_TEXT

    private fun String?.toColorValueOrBackground(highlighted: Boolean): ComposeColor =
        this?.let { ComposeColor(Color.parseColor(it)) }
            ?: if (highlighted) AppColors.HIGHLIGHT else ComposeColor.Transparent

    private fun Button.buildButtonState(
        highlighted: Boolean
    ): DeeplinkButtonState {
        // The button background contrasts with the lane: a highlighted lane gets HIGHLIGHT_BUTTON,
        // and a plain lane gets HIGHLIGHT, the color a highlighted lane uses as its background.
        val backgroundColor = if (highlighted) {
            AppColors.HIGHLIGHT_BUTTON
        } else {
            AppColors.HIGHLIGHT
        }

        return DeeplinkButtonState(
            deeplink = deeplink,
            state = ButtonState(
                label = text,
                type = ServerDrivenStyle(
                    colors = UiState(AppColors.BUTTON_LABEL, backgroundColor),
                ),
                size = TextSize.X_SMALL
            )
        )
    }

    private fun createHeadingState(
        section: Section.EnhancedSwimlane,
        textColor: ComposeColor,
        subtitleColor: ComposeColor,
        actionButtonState: DeeplinkButtonState?
    ): HeadingState {
        // The branches are checked in order, so the first match wins.
        return when {
            // An image heading needs both a non-blank thumbnail and a highlighted lane. With a
            // thumbnail but no highlight and a title such as "Deals", the result is Textual and
            // the thumbnail is ignored. The !! below holds because this condition already excludes
            // null.
            !section.thumbnailImageUrl.isNullOrBlank() && section.isHighlighted -> {
                HeadingState.Image(
                    title = section.title,
                    subtitle = section.subtitle,
                    titleColor = textColor,
                    subtitleColor = subtitleColor,
                    imageUrl = section.thumbnailImageUrl!!,
                    buttonState = actionButtonState
                )
            }

            !section.title.isNullOrBlank() -> {
                HeadingState.Textual(
                    title = section.title!!,
                    subtitle = section.subtitle,
                    titleColor = textColor,
                    subtitleColor = subtitleColor,
                    buttonState = actionButtonState
                )
            }

            // Without a usable title, a button alone still gets a heading; with neither, the
            // heading is Empty.
            actionButtonState != null -> HeadingState.ButtonOnly(actionButtonState)
            else -> HeadingState.Empty
        }
    }

    private suspend fun toPreviewSwimlane(
        section: Section.PreviewSwimlaneSection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.Swimlane.PreviewSwimlane {
        val previewSwimlane = section.previewSwimlane

        // The tracking id is the preview-swimlane type id, not the section's layoutTrackingId, and
        // the title comes from the hero tile, or is empty when there is none.
        val tracking = ProductPlacementTracking(
            id = previewSwimlane.id,
            title = previewSwimlane.heroTile?.title.orEmpty(),
            trackingId = SwimlaneType.PREVIEW_SWIMLANE.id,
            swimlaneName = previewSwimlane.swimlaneName,
            index = index
        )

        // A hero tile without a background color uses AppColors.HERO_TILE_BACKGROUND.
        val heroTile = previewSwimlane.heroTile?.let {
            HeroTileState(
                title = it.title,
                image = it.image,
                backgroundColor = it.backgroundColor?.let { color -> ComposeColor(Color.parseColor(color)) }
                    ?: AppColors.HERO_TILE_BACKGROUND,
                deeplink = it.deeplink
            )
        }

        // take(4) runs before refreshProducts, so dropped products are not replaced. For example,
        // six products with one lacking a context among the first four give three tiles. The
        // preview tile and the main list share tracking, and productIndex restarts at 0 in each
        // list.
        val previewTile = previewSwimlane.previewTile?.let {
            PreviewTileState(
                title = it.title,
                subtitle = it.subtitle,
                products = it.products
                    .take(4)
                    .refreshProducts()
                    .buildProductItems(tracking)
                    .toImmutableList(),
                buttonState = DeeplinkButtonState(
                    deeplink = it.button.deeplink,
                    state = ButtonState.secondary(
                        label = it.button.text,
                        size = TextSize.X_SMALL
                    )
                ),
                overrideProductCount = null
            )
        }

        // The main product list is not capped, unlike the preview tile.
        val productItems = previewSwimlane.products
            .refreshProducts()
            .buildProductItems(tracking)

        return com.melvotec.consumer.feature.home.Section.Swimlane.PreviewSwimlane(
            layoutTrackingId = section.layoutTrackingId,
            id = previewSwimlane.id,
            state = PreviewSwimlaneState(
                id = previewSwimlane.id,
                heroTile = heroTile,
                products = productItems.toImmutableList(),
                previewTile = previewTile
            ),
            swimlaneName = previewSwimlane.swimlaneName
        )
    }

    private suspend fun toStorySection(
        section: Section.StorySection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.StorySection {
        // Stories whose first slide was already seen move to the end
        val (viewedStories, activeStories) = section.stories.map { it as Story }.partition { story ->
            val lastViewedSlide = storyRepository.loadSlide(story.slug)
            lastViewedSlide != null && story.slides.firstOrNull()?.slug == lastViewedSlide
        }
        val sortedStories = activeStories + viewedStories
        // The repository is cleared and then refilled with the new order, so its stored progress
        // list follows the displayed order.
        storyRepository.clear()
        storyRepository.addAllProgress(ArrayList(sortedStories))

        // The viewed flag is read again from the repository after it was refilled. It uses the
        // same first-slide rule as the partition above.
        val updatedStories = sortedStories.map { story ->
            val lastViewedSlide = storyRepository.loadSlide(story.slug)
            val isViewed = if (lastViewedSlide != null) {
                story.slides.firstOrNull()?.slug == lastViewedSlide
            } else {
                false
            }

            StoryState(
                slug = story.slug,
                title = story.title,
                thumbnail = story.thumbnailUrl,
                viewed = isViewed,
                slides = story.slides.map { it.slug }.toImmutableList(),
                adId = story.adInfo?.adId,
                adGroupId = story.adInfo?.adGroupId
            )
        }

        val updatedStoryList = updatedStories.toImmutableList()

        return com.melvotec.consumer.feature.home.Section.StorySection(
            layoutTrackingId = section.layoutTrackingId,
            listPosition = index,
            stories = updatedStoryList
        )
    }

    private suspend fun toSubscriptionSection(
        section: Section.SubscriptionSection
    ): com.melvotec.consumer.feature.home.Section.SubscriptionSection {
        // The section is visible only when the cached status, fetched without a forced refresh, is
        // Unsubscribed. Any other status hides it.
        val isUnsubscribed = getSubscriptionStatus.getStatus(forceRefresh = false) ==
                SubscriptionStatusProvider.Unsubscribed

        return com.melvotec.consumer.feature.home.Section.SubscriptionSection(
            layoutTrackingId = section.layoutTrackingId,
            isVisible = isUnsubscribed,
            startingPrice = section.startingPrice,
            isFreeTrialAvailable = getSubscriptionStatus.isEligible()
        )
    }


    private suspend fun toSwimlaneSection(
        section: Section.SwimlaneSection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.Swimlane.ProductGroupSwimlane {
        // A missing id or title becomes an empty string here and in ProductGroupState, so both
        // always carry the same values.
        val tracking = ProductPlacementTracking(
            id = section.id.orEmpty(),
            title = section.title.orEmpty(),
            index = index,
            swimlaneName = section.swimlaneName
        )

        // Products are refreshed and then built in two steps, giving the same result as the
        // chained form used in the other lanes.
        val refreshedProducts = section.products.refreshProducts()

        val productItems = refreshedProducts.buildProductItems(tracking)

        return com.melvotec.consumer.feature.home.Section.Swimlane.ProductGroupSwimlane(
            layoutTrackingId = section.layoutTrackingId,
            productGroupState = ProductGroupState(
                id = section.id.orEmpty(),
                title = section.title.orEmpty(),
                productTileStates = productItems,
                productGroupCta = ProductGroupCta(),
                productPlacementTracking = tracking
            )
        )
    }
}
