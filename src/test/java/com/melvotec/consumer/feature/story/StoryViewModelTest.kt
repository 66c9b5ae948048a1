/*
 * Both tests start the stub server, save a Berlin address and let HomeViewModel load its feed
 * before building StoryViewModel, since the story screen reads the stories that feed stored. The
 * first test captures the route a story bubble emits. It then builds StoryViewModel with that slug
 * under StorySlugSupplier.KEY_STORY_SLUG, sends Fetch, moves on with Next, and closes. The second
 * test changes a story product tile's count. Each step waits with awaitMain until the view model's
 * state, routes or eventFlow shows the expected result.
 */
package com.melvotec.consumer.feature.story

import access.awaitMain
import access.viewModel
import address3.Address
import address3.Coordinate
import app.deferred.StorySlugSupplier
import app.product2.TrackingEvent
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeUiState
import com.melvotec.consumer.feature.home.HomeViewModel
import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * A home story bubble opens its story (Route.Story with the story's slug); the story screen's view
 * model, as the app's component builds it, shows that story's first slide from the stories the home
 * feed stored (its products slide, the tile priced by the stub backend), Next moves to its second
 * slide, and close pops the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class StoryViewModelTest {

    @Test
    fun aStoryBubbleOpensItsStoryAndNextShowsItsSecondSlide(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
            val home = viewModel(component, HomeViewModel::class.java)
            awaitMain { (home.homeUiState.value as? HomeUiState.Ready)?.homeContents?.isNotEmpty() == true }
            val bubble = (home.homeUiState.value as HomeUiState.Ready).homeContents
                .filterIsInstance<Section.StorySection>().single().stories.first()
            // Collection starts undispatched before the event, so the emitted route cannot be
            // missed.
            val opened = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { home.routes.first() }
            home.onEvent(HomeEvent2.Feed(HomeAction.StorySelected(bubble)))
            awaitMain { opened.isCompleted }
            // The first bubble's route carries the slug "breakfast", the same slug the story view
            // model is built with below.
            assertEquals(Route.Story("breakfast"), opened.await().route)

            val story = viewModel(component, StoryViewModel::class.java, StorySlugSupplier.KEY_STORY_SLUG to "breakfast")
            story.onEvent(StoryEvent.Fetch)
            // Both conditions must hold, so stories filled in while loading is still flagged are
            // not read early.
            awaitMain { story.state.value.storyStates.isNotEmpty() && !story.state.value.isLoading }
            // The story is read at storyIndex, the story the screen currently shows, and its slug
            // is checked to be the one requested.
            val breakfast = story.state.value.storyStates[story.state.value.storyIndex]
            assertEquals("breakfast", breakfast.slug)
            assertEquals(0, story.state.value.storySlideIndices["breakfast"])
            assertEquals(listOf("Sourdough Bread"), (breakfast.slideStates[0] as StoryItem.Product).products.map { it.title })
            // The third slide is an image, so the story has at least three slides.
            assertTrue(breakfast.slideStates[2] is StoryItem.Image)

            // Next moves the breakfast story's slide index from 0 to 1. The 0.5 is passed as the
            // test gives it.
            story.onEvent(StoryEvent.Next(0.5))
            awaitMain { story.state.value.storySlideIndices["breakfast"] == 1 }
            val products = story.state.value.storyStates[0].slideStates[1] as StoryItem.Product
            assertEquals(listOf("Organic Bananas", "Red Apples"), products.products.map { it.title })

            // The collector is subscribed before the close event, for the same reason as the route
            // collector above.
            val closed = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { story.eventFlow.first() }
            story.onEvent(StoryEvent.OnCloseClicked)
            awaitMain { closed.isCompleted }
            assertEquals(Route.Back, closed.await().route)
        }
    }

    @Test
    fun addingAProductFromAStoryShowsItsCountOnTheTile(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val home = viewModel(component, HomeViewModel::class.java)
            awaitMain { (home.homeUiState.value as? HomeUiState.Ready)?.homeContents?.isNotEmpty() == true }
            // Here the story view model is built from the slug directly, without going through a
            // bubble.
            val story = viewModel(component, StoryViewModel::class.java, StorySlugSupplier.KEY_STORY_SLUG to "breakfast")
            story.onEvent(StoryEvent.Fetch)
            awaitMain { story.state.value.storyStates.isNotEmpty() && !story.state.value.isLoading }
            // Each call reads the current state again, so the await below sees the updated tile.
            // single() requires exactly one product on the first slide.
            fun bread() = (story.state.value.storyStates[0].slideStates[0] as StoryItem.Product).products.single()
            assertEquals(0L, bread().count)

            // The sku and tracking origin come from the tile as shown, and the count goes from 0
            // to 1.
            story.onEvent(StoryEvent.OnProductTileAction(TrackingEvent.CountUpdated(bread().sku, 1, bread().trackingOrigin)))
            awaitMain { bread().count == 1L }
        }
    }
}
