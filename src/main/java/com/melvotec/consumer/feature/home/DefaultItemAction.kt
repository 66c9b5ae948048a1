package com.melvotec.consumer.feature.home

import android.graphics.Color
import applier.CartApplier
import ui.button.ButtonState
import ui.button.DeeplinkButtonState
import ui.button.ServerDrivenStyle
import ui.button.TextSize
import ui.button.UiState
import app.cart.ItemRefresher
import app.cart.SyncSource
import categories.CategoriesState
import categorytiles.toCategoryTile
import checkout.CheckoutUseCase
import colors.Color2
import colors.toColorValue
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import feed.Button
import app.cart.model.CategoryDisplayMode
import app.cart.model.Product
import app.cart.model.ProductContext
import feed.Section
import app.cart.model.SwimlaneType
import feed.getFirstCampaign
import app.home.CallToActionState
import app.home.ProductGroupCta
import app.home.ProductGroupState
import kotlinx.collections.immutable.toImmutableList
import immutable.toImmutableList2
import app.navigation2.ProductDetail
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import productitems.verify
import app.stories.StoryProgressRepository
import app.ui2.StoryState
import subscription.SubscriptionStatusProvider
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
import app.agecheck.AppColors
import app.tiles.HeroTileState
import app.tiles.PreviewSwimlaneState
import app.tiles.PreviewTileState

class DefaultItemAction(
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
    private val productItemMapper: ProductItemMapper,
    private val storyRepository: StoryProgressRepository
) {
    suspend fun toFeedSectionModel(
        cartApplier: CartApplier?,
        sections: List<Section>,
        checkoutUseCase: CheckoutUseCase?,
    ) = AddressSync.FeedSectionModel(
        cartApplier = cartApplier,
        sections = mapSections(sections),
        checkoutUseCase = checkoutUseCase
    )

    private suspend fun mapSections(
        sections: List<Section>
    ): List<com.melvotec.consumer.feature.home.Section> {
        // The index is the section's position in the whole feed, not among sections of the same
        // type. It is passed to tracking and section models. Sections are converted one after
        // another in feed order.
        return sections.mapIndexed { index, section ->
            when (section) {
                is Section.SubscriptionSection -> toSubscriptionSection(section)
                is Section.CategorySection -> toCategoriesSection(section)

                is Section.CollectionSliderSection ->
                    com.melvotec.consumer.feature.home.Section.CollectionSliderSection(
                        layoutTracking = section.layoutTracking,
                        sectionTitle = section.title,
                        collections = section.collections,
                    )

                is Section.DeepLinkMarketingBannerSection ->
                    com.melvotec.consumer.feature.home.Section.DeepLinkMarketingBannerSlider(
                        index = index,
                        layoutTracking = section.layoutTracking,
                        deeplinkMarketingBanner = section.banners
                    )

                is Section.SwimlaneSection -> toSwimlaneSection(
                    section = section,
                    index = index
                )

                is Section.PreviewSwimlaneSection -> toPreviewSwimlane(
                    section = section,
                    index = index
                )

                is Section.EnhancedSwimlaneSection -> toEnhancedSwimlane(
                    section = section,
                    index = index
                )

                is Section.FeedbackSection ->
                    com.melvotec.consumer.feature.home.Section.FeedbackSection(
                        layoutTracking = section.layoutTracking,
                        title = section.title,
                        subtitle = section.subtitle,
                        feedbackCallToAction = CallToActionState(
                            title = section.callToAction.title,
                            url = section.callToAction.url
                        )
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
        val categoryDisplayMode = section.categoryDisplayMode

        // Without categories the section is an untitled, empty lane
        if (categories.isNullOrEmpty()) {
            // The server's title and display mode are ignored here; an empty section is always an
            // untitled LANE.
            return com.melvotec.consumer.feature.home.Section.CategoriesSection(
                layoutTracking = section.layoutTracking,
                title = null,
                categoryDisplayMode = CategoryDisplayMode.LANE,
                categories = emptyList()
            )
        }

        val categoriesState = when (categoryDisplayMode) {
            CategoryDisplayMode.SQUARISH_GRID ->
                categories.map { CategoriesState.SquarishGrid(it.toCategoryTile()) }

            CategoryDisplayMode.SMALL_GRID,
            CategoryDisplayMode.BIG_GRID ->
                categories.map { CategoriesState.Grid(it.toCategoryTile()) }

            else ->
                categories.map { CategoriesState.Banner(it.toCategoryTile()) }
        }

        return com.melvotec.consumer.feature.home.Section.CategoriesSection(
            layoutTracking = section.layoutTracking,
            title = section.title,
            categoryDisplayMode = categoryDisplayMode ?: CategoryDisplayMode.LANE,
            categories = categoriesState
        )
    }

    /**
     * The index is the position in the list after products without a context were dropped, so
     * tracking indices have no gaps. Each call restarts at 0.
     */
    private suspend fun List<Pair<Product, ProductContext>>.buildProductItems(
        tracking: ProductPlacementTracking
    ): List<Any> = mapIndexed { index, (product, productContext) ->
        val deliveryState = ageRestrictionChecker.checkStatus(product)
        val campaign = product.promotions?.getFirstCampaign()
        productItemMapper.verify(
            item = product,
            productFeature = ProductDetail.Home(
                placementTracking = tracking,
                index = index,
                productContext = productContext,
                adInfo = product.adInfo,
                campaignId = campaign?.id,
                campaignLabel = campaign?.label
            ),
            deliveryState = deliveryState
        )
    }

    /**
     * A null list counts as empty. Products without a productContext are dropped, so the result
     * can be shorter than the input.
     */
    private suspend fun List<Product>?.refreshProducts(): List<Pair<Product, ProductContext>> {
        return (this ?: emptyList())
            .mapNotNull { product ->
                product.productContext?.let { context ->
                    ItemRefresher.refreshItem(repository = cartRepository, item = product) to context
                }
            }
    }

    private suspend fun toEnhancedSwimlane(
        section: Section.EnhancedSwimlaneSection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.Swimlane.EnhancedSwimlane {
        // The section's layoutTracking is reused as the tracking categoryId.
        val tracking = ProductPlacementTracking(
            id = section.swimlaneId,
            title = section.title.orEmpty(),
            categoryId = section.layoutTracking,
            swimlaneName = section.swimlaneName,
            index = index
        )

        val highlighted = section.highlighted
        val textColor = section.titleColor.orDefaultTextColor()
        val subtitleColor = section.subtitleColor.orDefaultTextColor()
        val backgroundColor = section.backgroundColor.toColorValueOrBackground(highlighted)

        // With no button from the feed, the heading gets no button state.
        val actionButtonState = section.button?.buildButtonState(highlighted)

        val headingState = createHeadingState(
            section = section,
            textColor = textColor,
            subtitleColor = subtitleColor,
            actionButtonState = actionButtonState
        )

        // The previewProducts list may be null. refreshProducts treats null as empty.
        val productItems = section.previewProducts
            .refreshProducts()
            .buildProductItems(tracking)

        return com.melvotec.consumer.feature.home.Section.Swimlane.EnhancedSwimlane(
            swimlaneState = EnhancedSwimlaneState(
                heading = headingState,
                products = productItems.toImmutableList(),
                highlighted = highlighted,
                backgroundColor = backgroundColor
            ),
            layoutTracking = section.layoutTracking,
            swimlaneId = section.swimlaneId,
            name = section.swimlaneName
        )
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed colour string. Only a null
     * value falls back to the default.
     */
    private fun String?.orDefaultTextColor(): Color2 =
        this?.let { toColorValue(Color.parseColor(it)) } ?: AppColors.DEFAULT_TEXT

    /**
     * If no colour is given, highlighted lanes get HIGHLIGHT and all other lanes get the default
     * background.
     */
    private fun String?.toColorValueOrBackground(highlighted: Boolean): Color2 =
        this?.let { toColorValue(Color.parseColor(it)) }
            ?: if (highlighted) AppColors.HIGHLIGHT else Color2.DEFAULT_BACKGROUND

    private fun Button.buildButtonState(
        highlighted: Boolean
    ): DeeplinkButtonState {
        // The two button colours are the reverse of the lane defaults in toColorValueOrBackground.
        // A highlighted lane with no colour has a HIGHLIGHT background, so its button uses
        // HIGHLIGHT_BUTTON instead.
        val backgroundColor = if (highlighted) {
            AppColors.HIGHLIGHT_BUTTON
        } else {
            AppColors.HIGHLIGHT
        }

        return DeeplinkButtonState(
            deeplink = deeplink,
            buttonState = ButtonState(
                text = text,
                style = ServerDrivenStyle(
                    uiState = UiState(AppColors.BUTTON_LABEL, backgroundColor),
                ),
                textSize = TextSize.X_SMALL
            )
        )
    }

    private fun createHeadingState(
        section: Section.EnhancedSwimlaneSection,
        textColor: Color2,
        subtitleColor: Color2,
        actionButtonState: DeeplinkButtonState?
    ): HeadingState {
        return when {
            // A thumbnail is used only on highlighted lanes. A non-highlighted lane with a
            // thumbnail falls through to the text or button heading. The !! below cannot fail
            // because the blank check comes first.
            !section.thumbnailImageUrl.isNullOrBlank() && section.highlighted -> {
                HeadingState.Image(
                    title = section.title,
                    subtitle = section.subtitle,
                    color = textColor,
                    backgroundColor = subtitleColor,
                    url = section.thumbnailImageUrl!!,
                    buttonState = actionButtonState
                )
            }

            !section.title.isNullOrBlank() -> {
                HeadingState.Textual(
                    title = section.title!!,
                    subtitle = section.subtitle,
                    color = textColor,
                    backgroundColor = subtitleColor,
                    buttonState = actionButtonState
                )
            }

            // A lane with no usable title still shows its button on its own. With neither title
            // nor button, the heading is Empty.
            actionButtonState != null -> HeadingState.ButtonOnly(actionButtonState)
            else -> HeadingState.Empty.EMPTY
        }
    }

    private suspend fun toPreviewSwimlane(
        section: Section.PreviewSwimlaneSection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.Swimlane.PreviewSwimlane {
        val previewSwimlane = section.previewSwimlane

        // The tracking title comes from the hero tile and is empty when there is none. categoryId
        // is the fixed PREVIEW_SWIMLANE id, not a layout id from the feed.
        val tracking = ProductPlacementTracking(
            id = previewSwimlane.id,
            title = previewSwimlane.heroTile?.title.orEmpty(),
            categoryId = SwimlaneType.PREVIEW_SWIMLANE.id,
            swimlaneName = previewSwimlane.swimlaneName,
            index = index
        )

        val heroTile = previewSwimlane.heroTile?.let {
            HeroTileState(
                title = it.title,
                image = it.image,
                backgroundColor = it.backgroundColor?.let { color -> toColorValue(Color.parseColor(color)) }
                    ?: AppColors.HERO_TILE_BACKGROUND,
                deeplink = it.deeplink
            )
        }

        // Only the first four products are taken, and this cap is applied before products without
        // a context are removed, so the tile can show fewer than four. It shares its tracking with
        // the main product list, so both lists count their indices from 0.
        val previewTile = previewSwimlane.previewTile?.let {
            PreviewTileState(
                title = it.title,
                subtitle = it.subtitle,
                items = it.products
                    .take(4)
                    .refreshProducts()
                    .buildProductItems(tracking)
                    .toImmutableList(),
                button = DeeplinkButtonState(
                    deeplink = it.button.deeplink,
                    buttonState = ButtonState.ButtonStateFactory.secondary(
                        text = it.button.text,
                        textSize = TextSize.X_SMALL
                    )
                )
            )
        }

        val productItems = previewSwimlane.products
            .refreshProducts()
            .buildProductItems(tracking)

        return com.melvotec.consumer.feature.home.Section.Swimlane.PreviewSwimlane(
            layoutTracking = section.layoutTrackingId,
            previewSwimlaneId = previewSwimlane.id,
            previewSwimlaneState = PreviewSwimlaneState(
                id = previewSwimlane.id,
                heroTile = heroTile,
                items = productItems.toImmutableList(),
                previewTile = previewTile
            ),
            name = previewSwimlane.swimlaneName
        )
    }

    private suspend fun toStorySection(
        section: Section.StorySection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.StorySection {
        // Stories whose first slide was already seen move to the end
        val (viewedStories, activeStories) = section.stories.partition { story ->
            val lastViewedSlide = storyRepository.loadSlide(story.slug)
            lastViewedSlide != null && story.slides.firstOrNull()?.slug == lastViewedSlide
        }
        // Unviewed stories come first; partition keeps the feed order within each group.
        val sortedStories = activeStories + viewedStories
        // The store is emptied before it is refilled, so progress for stories that are no longer
        // in this section is dropped.
        storyRepository.clear()
        storyRepository.addAllProgress(sortedStories)

        // isViewed is read again after the store was cleared and refilled from sortedStories, so
        // it reflects what addAllProgress saved rather than the result of the partition above.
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
                slides = story.slides.map { it.slug }.toImmutableList2(),
                adId = story.adInfo?.adId,
                adGroupId = story.adInfo?.adGroupId
            )
        }

        val updatedStoryList = updatedStories.toImmutableList2()

        return com.melvotec.consumer.feature.home.Section.StorySection(
            layoutTracking = section.layoutTracking,
            index = index,
            stories = updatedStoryList
        )
    }

    private suspend fun toSubscriptionSection(
        section: Section.SubscriptionSection
    ): com.melvotec.consumer.feature.home.Section.SubscriptionSection {
        // local = false asks for the status without relying on a local value. The PDP banner is
        // enabled only when the user is unsubscribed.
        val isUnsubscribed = getSubscriptionStatus.getStatus(local = false) ==
                SubscriptionStatusProvider.Unsubscribed

        return com.melvotec.consumer.feature.home.Section.SubscriptionSection(
            layoutTracking = section.layoutTracking,
            isPdpBannerEnabled = isUnsubscribed,
            startingPrice = section.startingPrice,
            isShoppingListSubscriber = getSubscriptionStatus.isEligible()
        )
    }


    private suspend fun toSwimlaneSection(
        section: Section.SwimlaneSection,
        index: Int
    ): com.melvotec.consumer.feature.home.Section.Swimlane.ProductGroupSwimlane {
        // No categoryId is set here, unlike the enhanced and preview lanes. A missing id or title
        // becomes an empty string, both in tracking and in the state.
        val tracking = ProductPlacementTracking(
            id = section.swimlaneId.orEmpty(),
            title = section.title.orEmpty(),
            index = index,
            swimlaneName = section.swimlaneName
        )

        val refreshedProducts = section.products.refreshProducts()

        val productItems = refreshedProducts.buildProductItems(tracking)

        return com.melvotec.consumer.feature.home.Section.Swimlane.ProductGroupSwimlane(
            layoutTracking = section.layoutTracking,
            swimlaneState = ProductGroupState(
                id = section.swimlaneId.orEmpty(),
                title = section.title.orEmpty(),
                products = productItems,
                cta = ProductGroupCta(),
                tracking = tracking
            )
        )
    }
}
