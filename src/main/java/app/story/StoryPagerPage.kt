/*
 * Composable content for one story page in a pager. It picks the page's story and current slide
 * from the view state and builds a volume listener along with per-page rotation and dimming
 * callbacks. These are then passed to StoryContent inside a full-size Box. The rotation and dim
 * callbacks read the pager's scroll position when they run, so the page's transform follows the
 * swipe.
 */
package app.story

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import com.melvotec.consumer.feature.story.StoryContent
import com.melvotec.consumer.feature.story.StoryEvent

internal class StoryPagerPage(
    private val pagerState: StoryViewState,
    private val pagerScrollState: PagerState,
    private val onStoryChanged: (StoryEvent) -> Unit,
    private val sharedState: MutableFloatState,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        val story = pagerState.storyStates[page]
        val isCurrent = page == pagerState.storyIndex

        // The slide index is looked up by story slug and defaults to 0. An out-of-range index
        // falls back to the first slide, and first() throws if the story has no slides.
        val currentSlide = story.slideStates
            .getOrNull(pagerState.storySlideIndices[story.slug] ?: 0)
            ?: story.slideStates.first()

        // Keyed on isCurrent so the listener is rebuilt when this page becomes, or stops being,
        // the current one.
        val onVolumeChanged = remember(isCurrent) {
            StoryVolumeListener(
                isCurrent,
                sharedState
            )
        }

        // Keyed on the pager state and page so the same callback objects survive recomposition.
        val chevronRotation = remember(pagerScrollState, page) { ChevronRotation(pagerScrollState, page) }
        val progressOverlay = remember(pagerScrollState, page) { ProgressOverlayDrawer(pagerScrollState, page) }

        // graphicsLayer comes before drawWithContent, so the dimming rectangle is drawn inside the
        // rotated layer and turns with the page.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(chevronRotation)
                .drawWithContent(progressOverlay),
            contentAlignment = Alignment.TopStart
        ) {
            StoryContent(
                story = story,
                currentSlide = currentSlide,
                slidePosition = pagerState.storySlideIndices[story.slug] ?: 0,
                isPaused = pagerState.isPaused,
                isCurrent = isCurrent,
                onEvent = onStoryChanged,
                onVolumeChanged = onVolumeChanged
            )
        }
    }
}
