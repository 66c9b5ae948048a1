/*
 * Fills in product counts on every story's product slides, using the cart source's fetchSize
 * result for each product's sku, and passes all other slides through unchanged. Each story is
 * rebuilt with its slug, title, thumbnail and ad info, and the view state is copied with the new
 * story list. Calls run one after another, with one fetchSize per product.
 */
package app.batch

import kotlinx.collections.immutable.toImmutableList
import app.cart.SyncSource
import app.story.StoryState
import app.story.StoryViewState
import com.melvotec.consumer.feature.story.StoryItem

internal class CartStoryLoader(
    private val cartRepository: SyncSource,
) {

    suspend fun attachCartPrices(storyViewState: StoryViewState): StoryViewState {
        val newStories = storyViewState.storyStates.map { story ->
            val newSlides = story.slideStates.map { slide ->
                when (slide) {
                    is StoryItem.Product -> priceProducts(slide)
                    else -> slide
                }
            }

            StoryState(
                slug = story.slug,
                title = story.title,
                thumbnailUrl = story.thumbnailUrl,
                slideStates = newSlides.toImmutableList(),
                adInfo = story.adInfo,
            )
        }

        return storyViewState.copy(storyStates = newStories.toImmutableList())
    }

    private suspend fun priceProducts(productItem: StoryItem.Product): StoryItem.Product = StoryItem.Product(
        slug = productItem.slug,
        imageUrl = productItem.imageUrl,
        products = productItem.products.map { product ->
            val pdp = cartRepository.fetchSize(product.sku)
            // The count is replaced with whatever fetchSize returns. All other product fields are
            // carried over by copy.
            product.copy(count = pdp)
        }.toImmutableList(),
        button = productItem.button,
    )
}
