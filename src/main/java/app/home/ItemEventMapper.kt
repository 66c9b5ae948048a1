/*
 * Turns UI actions from the home screen's items into HomeEvent values and hands each one to the
 * host binder's callbacks. Because it is a Function1 of HomeAction, an instance can be passed
 * wherever a (HomeAction) -> Unit listener is expected. Each call maps one action through a single
 * when expression and then invokes host.callbacks once with the result. Most branches copy fields
 * across unchanged. A few convert nested enums or swipe directions. ImpressionEvent2 and
 * ImpressionEvent become TimedImpression and ViewedImpression, and SlideClickEvent becomes
 * ClickEvent. NoOpEvent produces no callback at all.
 */
package app.home

import home.events.CategorySelected
import home.events.ClickEvent2
import home.events.ImpressionEvent
import home.events.ImpressionEvent2
import home.events.NoOpEvent
import home.events.ProductTileSelectedEvent
import app.homeaction.SlideClickEvent
import app.homeaction.SwipeActionEvent
import home.events.SwimlaneSwipeEvent
import home.events.TileListItem
import home.events.VisibleIndicesChangedEvent
import app.product2.EventMapper
import com.melvotec.consumer.feature.home.ClickEvent
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeScreenBinder
import com.melvotec.consumer.feature.home.HomeTile
import com.melvotec.consumer.feature.home.toDirection
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupEvent

internal class `ItemEventMapper`(val host: HomeScreenBinder) : Function1<HomeAction, Unit> {
    override fun `invoke`(action: HomeAction) {
        // The when is the argument of this single call and has no else branch, so it must cover
        // every HomeAction subtype. Adding a subtype will not compile until a branch is added
        // here.
        host.callbacks.invoke(
            when (action) {
                is CategorySelected ->
                    HomeEvent.CategorySelected(id = action.categoryId, title = action.categoryTitle)

                is HomeAction.CollectionSelected ->
                    HomeEvent.CollectionSelected(
                        position = action.position,
                        id = action.collectionId,
                        collectionTitle = action.thumbnailTitle
                    )

                is `ClickEvent2` -> Click(
                    position = action.position,
                    listPosition = action.listPosition,
                    adDecisionId = action.adDecisionId,
                    trackingId = action.trackingId,
                    title = action.title,
                    deeplink = action.deeplink
                )

                is `ImpressionEvent2` -> TimedImpression(
                    position = action.position,
                    listPosition = action.listPosition,
                    entryTimestamp = action.entryTimestamp,
                    exitTimestamp = action.exitTimestamp,
                    adDecisionId = action.adDecisionId,
                    trackingId = action.trackingId,
                    title = action.title
                )

                is SwipeActionEvent -> SwipeEvent(direction = action.direction.toDirection())
                is HomeAction.FeedbackSelected ->
                    HomeEvent.FeedbackSelected(id = action.id)

                is `TileListItem` -> HomeTile(
                    id = action.id,
                    title = action.title,
                    detail = action.detail,
                    imageUrl = action.imageUrl,
                    position = action.position,
                    type = when (action.type) {
                        // Each TileListItem.Type maps to the HomeTile.Type of the same name.
                        // Because this when is used as a value, a new constant needs its own
                        // branch.
                        TileListItem.Type.BUTTON -> HomeTile.Type.BUTTON
                        TileListItem.Type.HERO -> HomeTile.Type.HERO
                        TileListItem.Type.PREVIEW -> HomeTile.Type.PREVIEW
                    }
                )

                is `VisibleIndicesChangedEvent` ->
                    VisibleIndicesChanged(
                        swimlaneVisibilityPercentage = action.swimlaneVisibilityPercentage,
                        products = action.products,
                        visibleIndices = action.visibleIndices,
                        isHeroTileVisible = action.isHeroTileVisible,
                        isPreviewTileVisible = action.isPreviewTileVisible
                    )

                // the products of this event are always null, so it is ignored
                is `NoOpEvent` -> return
                is `ProductTileSelectedEvent` -> {
                    // The nested productTileAction is converted by EventMapper before wrapping.
                    // ProductTileSelected therefore carries EventMapper's result, not the raw
                    // action.
                    val event = EventMapper.toEvent(action.productTileAction)
                    HomeEvent.ProductTileSelected(event = event)
                }

                is `SwimlaneSwipeEvent` -> HomeEvent.SwimlaneSwipe(
                    direction = action.direction.toDirection(),
                    swimlaneName = action.swimlaneName
                )

                is `ProductGroupEvent` -> {
                    // BUTTON and SWIMLANE map by name onto HomeEvent.ProductGroup.Type, while the
                    // remaining fields below are copied as they are.
                    val type =
                        when (action.type) {
                            ProductGroupEvent.Type.BUTTON -> HomeEvent.ProductGroup.Type.BUTTON
                            ProductGroupEvent.Type.SWIMLANE -> HomeEvent.ProductGroup.Type.SWIMLANE
                        }
                    HomeEvent.ProductGroup(
                        id = action.id,
                        title = action.title,
                        detail = action.detail,
                        imageUrl = action.imageUrl,
                        position = action.position,
                        type = type
                    )
                }

                is HomeAction.PromotionSelected ->
                    HomeEvent.PromotionSelected(bannerState = action.bannerState)

                // SearchSelected is matched by equality rather than by type, as are the two
                // subscription card actions at the end. It forwards the HomeEvent value of the
                // same name without copying any fields.
                HomeAction.SearchSelected -> HomeEvent.SearchSelected
                is SlideClickEvent -> ClickEvent(
                    adDecisionId = action.adDecisionId,
                    title = action.title,
                    position = action.position,
                    listPosition = action.listPosition,
                    slug = action.slug,
                    slideSlugs = action.slideSlugs,
                    isFullyViewed = action.isFullyViewed
                )

                is `ImpressionEvent` -> ViewedImpression(
                    position = action.position,
                    listPosition = action.listPosition,
                    entryTimestamp = action.entryTimestamp,
                    exitTimestamp = action.exitTimestamp,
                    adDecisionId = action.adDecisionId,
                    slug = action.slug,
                    title = action.title,
                    isFullyViewed = action.isFullyViewed
                )

                is HomeAction.StorySelected -> HomeEvent.StorySelected(story = action.story)
                // The subscription card click and view actions each forward a HomeEvent value of
                // the same name, used as it is with no fields copied.
                HomeAction.SubscriptionCardClick -> HomeEvent.SubscriptionCardClick
                HomeAction.SubscriptionCardViewed -> HomeEvent.SubscriptionCardViewed
            }
        )
    }
}
