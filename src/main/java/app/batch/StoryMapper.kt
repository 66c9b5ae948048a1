package app.batch

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.cart.model.ContentBlock
import content.getFirstCampaign
import app.cart.model.Story
import app.cart.model.Product
import app.cart.SyncSource
import app.cart.fetchItem
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.stories.StoryProgressRepository
import app.story.StoryState
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import ageverification2.map
import com.melvotec.consumer.feature.story.StoryItem

class StoryMapper(
    private val storyRepository: StoryProgressRepository,
    private val cartRepository: SyncSource,
    private val slideLoader: AgeRestrictionChecker,
    private val cartStoryLoader: ProductItemMapper,
) {
    /**
     * Entries are mapped one after another, in the order getAllProgress returns them, and each
     * entry's slides suspend on item fetches before the next entry starts.
     */
    suspend fun mapStories(): ImmutableList<StoryState> = storyRepository
        .getAllProgress().map { mapStoryEntry(it) }
        .toImmutableList()

    /**
     * index is the slide's position in the story and i is the product's position within that
     * slide. Both go into the tracking event.
     */
    private suspend fun mapSlides(
        slides: ArrayList<Product>,
        slug: Story,
        index: Int
    ): ImmutableList<ProductTileState> = slides.mapIndexed { i, product ->
        val freshItem = cartRepository.fetchItem(product)
        // Tracking data and the status are taken from the story's own product; only the tile uses the fetched item
        val event = ProductDetail.StorySlideEvent(
            storySlug = slug.slug,
            storyTitle = slug.title,
            slideIndex = index,
            productIndex = i,
            context = product.productContext,
            adInfo = product.adInfo,
            promotionId = product.promotions?.getFirstCampaign()?.id,
            promotionLabel = product.promotions?.getFirstCampaign()?.label,
        )

        // The age restriction status is checked against the story's product, not the freshly
        // fetched item.
        val status = slideLoader.checkStatus(product)
        cartStoryLoader.map(freshItem, event, status)
    }.toImmutableList()

    /**
     * This when has no else branch, so every new ContentBlock subtype needs a branch here. A null
     * button stays null on every item type.
     */
    private suspend fun mapStory(
        block: ContentBlock,
        slug: Story,
        index: Int
    ): StoryItem = when (block) {
        is ContentBlock.ImageBlock -> StoryItem.ImageItem(
            slug = block.slug,
            imageUrl = block.url,
            button = block.button?.toProduct(),
        )

        is ContentBlock.ProductBlock -> StoryItem.ProductItem(
            slug = block.slug,
            imageUrl = block.imageUrl,
            products = mapSlides(block.products, slug, index),
            button = block.button?.toProduct(),
        )

        is ContentBlock.VideoBlock -> StoryItem.VideoItem(
            slug = block.slug,
            videoUrl = block.url,
            button = block.button?.toProduct(),
        )
    }

    private suspend fun mapStoryEntry(story: Story): StoryState {
        // Slide order is kept, so slideIndex matches each slide's position in the story.
        val slideStates = story.slides
            .mapIndexed { index, item -> mapStory(item, story, index) }
            .toImmutableList()

        return StoryState(
            slug = story.slug,
            title = story.title,
            thumbnailUrl = story.thumbnailUrl,
            slideStates = slideStates,
            adInfo = story.adInfo,
        )
    }
}
