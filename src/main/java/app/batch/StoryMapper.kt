/*
 * Builds story view states from stored story progress entries, turning each content block into an
 * image, product or video slide item in its original order. For a product block, each product stub
 * is looked up again by sku through the page source. It is then given a story-slide tracking event
 * and an age-restriction status and mapped to a product tile. Work runs one step after another,
 * with one page request per product stub.
 */
package app.batch

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.cart.model.ContentBlock
import app.cart.model.getFirstCampaign
import app.cart.model.Story
import app.cart.model.ProductStub
import app.cart4.PageSource
import app.cart4.itemsOrEmpty
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.stories.StoryProgressRepository
import app.story.StoryState
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import com.melvotec.consumer.feature.story.StoryItem

class StoryMapper(
    private val storyRepository: StoryProgressRepository,
    private val pageSource: PageSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val productItemMapper: ProductItemMapper,
) {
    /**
     * Stories keep the order that getAllProgress returns them in.
     */
    suspend fun mapStories(): ImmutableList<StoryState> = storyRepository
        .getAllProgress().map { mapStoryEntry(it) }
        .toImmutableList()

    /**
     * index is the slide's position in the story and i is the product's position within the slide.
     * For example, the second product on the fourth slide gets slidePosition 3 and productIndex 1.
     * Dropped products still use up their i, so the indices in the result can skip numbers.
     */
    private suspend fun mapSlides(
        slides: ArrayList<ProductStub>,
        slug: Story,
        index: Int
    ): ImmutableList<ProductTileState> = slides.mapIndexedNotNull { i, product ->
        // A product the catalogue no longer has is left out of the slide.
        val freshItem = pageSource.savePages(listOf(product.sku)).itemsOrEmpty().firstOrNull()
            ?: return@mapIndexedNotNull null
        // The tracking context comes from the story's own product; the rest from the fetched item
        val event = ProductDetail.StorySlideEvent(
            storyId = slug.slug,
            storyTitle = slug.title,
            slidePosition = index,
            productIndex = i,
            productContext = product.productContext,
            adInfo = freshItem.adInfo,
            prismCampaignId = freshItem.promotions?.getFirstCampaign()?.id,
            prismCampaignName = freshItem.promotions?.getFirstCampaign()?.label,
        )

        // The age restriction status is checked against the fetched item (the slide holds only
        // the sku and context).
        val status = ageRestrictionChecker.checkStatus(freshItem)
        // Whatever verify returns becomes this product's tile in the slide.
        productItemMapper.verify(product = freshItem, trackingOrigin = event, deliveryState = status)
    }.toImmutableList()

    /**
     * Because the when is used as an expression, it must cover every ContentBlock kind, so a new
     * kind needs a branch here. Only product blocks reach the page source.
     */
    private suspend fun mapStory(
        block: ContentBlock,
        slug: Story,
        index: Int
    ): StoryItem = when (block) {
        is ContentBlock.Image -> StoryItem.Image(
            slug = block.slug,
            url = block.url,
            button = block.button?.toProduct(),
        )

        is ContentBlock.Product -> StoryItem.Product(
            slug = block.slug,
            imageUrl = block.imageUrl,
            products = mapSlides(block.products, slug, index),
            button = block.button?.toProduct(),
        )

        is ContentBlock.Video -> StoryItem.Video(
            slug = block.slug,
            url = block.url,
            button = block.button?.toProduct(),
        )
    }

    /**
     * Each block's index in story.slides becomes slidePosition for its products. The whole story
     * is passed along so that events can carry its slug and title.
     */
    private suspend fun mapStoryEntry(story: Story): StoryState {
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
