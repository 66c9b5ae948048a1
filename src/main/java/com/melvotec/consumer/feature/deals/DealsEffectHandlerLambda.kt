/*
 * Routes each DealsAction from the deals screen to a DealsViewModel side effect: loading data,
 * navigating, updating uiState, sending an effect or tracking an analytics event. The single
 * extension function handleEvent branches on the action type. Most branches either call another
 * view model member or build a tracking event tagged with the Deals screen route. State changes go
 * through uiState.update, so each copy is built from the latest value, and one-shot UI signals
 * such as the selected voucher or the scroll target are wrapped in ConsumableEvent.
 */
package com.melvotec.consumer.feature.deals

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SwipeTrackEvent
import app.compose.content.ConsumableEvent
import app.home.NavigationDirection
import app.flow.PageDirection
import app.layout.toSnapshot
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.update

internal suspend fun DealsViewModel.handleEvent(action: DealsAction) {
    when (action) {
        is DealsAction.LoadDeals -> loadDeals(action.reload, true)
        is DealsAction.ProductEventWrapper -> handleAction(action.uiEvent)
        DealsAction.AddressAlertSelectAddress -> this.navigate(Route.NavigationRequest(Screen.SelectAddressPopup.instance))
        // Retry passes true for both loadDeals arguments, the same call a LoadDeals action with
        // reload set to true makes.
        DealsAction.TryAgainClick -> loadDeals(true, true)
        is DealsAction.ProductImpressions -> candidateProcessor.processCandidates(action.visibleProducts.map { it.toSnapshot() })
        is DealsAction.VoucherCardClick -> {
            dealsAnalytics.tracker.track(
                ClickTrackEvent(
                    componentName = "voucher_wallet_swimlane",
                    componentVariant = action.vouchersCount.toString(),
                    componentValue = action.index.toString(),
                    componentContent = action.voucherUiModel.code,
                    screenName = Screen.Deals.instance.route
                )
            )
            // The voucher is stored only after the click is tracked, and wrapping it in
            // ConsumableEvent lets the UI handle this selection once.
            uiState.update { it.copy(selectedVoucherCard = ConsumableEvent(action.voucherUiModel)) }
        }

        is DealsAction.VouchersScroll -> {
            // Any direction other than PageDirection.NEXT is tracked as "back".
            val scrollDirection =
                if (action.scrollDirection == PageDirection.NEXT) "next" else "back"
            dealsAnalytics.tracker.track(
                SwipeTrackEvent(
                    componentContent = scrollDirection,
                    componentName = "voucher_wallet_swimlane",
                    componentVariant = action.vouchersCount.toString(),
                    screenName = Screen.Deals.instance.route
                )
            )
        }

        is DealsAction.VoucherFullyVisible -> {
            dealsAnalytics.tracker.track(
                SectionViewedTrackEvent(
                    componentName = "voucher_wallet_swimlane",
                    componentContent = action.voucherUiModel.code,
                    componentValue = action.vouchersCount.toString(),
                    componentPosition = action.index,
                    screenName = Screen.Deals.instance.route
                )
            )
        }

        // Resets candidateProcessor, the same processor that receives the visible-product
        // snapshots from ProductImpressions.
        DealsAction.ScreenPaused -> {
            candidateProcessor.reset()
        }

        is DealsAction.TopSwimlaneSwiped -> {
            // A null heading title is tracked as an empty componentVariant.
            val heading = action.state.headingState.title ?: ""
            // A swipe to the left counts as next, so it is tracked as "next".
            val scrollDirection =
                (if (action.swipeToLeft) NavigationDirection.LEFT else NavigationDirection.RIGHT).title

            dealsAnalytics.tracker.track(
                SwipeTrackEvent(
                    componentContent = scrollDirection,
                    componentName = "top_deals",
                    componentVariant = heading,
                    screenName = Screen.Deals.instance.route
                )
            )
        }

        is DealsAction.MdqAcknowledged -> loadProductDetails(action)
        is DealsAction.FeeAlertReceived -> {
            // The fee alert effect is sent first, then the banner view is tracked with the alert
            // text as content and its key as value.
            sendEffect(ProductAlert.FeeAlert(action.feeAlert.text))
            dealsAnalytics.tracker.track(
                SectionViewedTrackEvent(
                    componentName = "fee_banner",
                    componentContent = action.feeAlert.text,
                    componentValue = action.feeAlert.key,
                    screenName = Screen.Deals.instance.route
                )
            )
        }

        is DealsAction.VisibleIndexesChanged -> {
            // Both lists are read from a single snapshot of uiState.value and are not updated
            // here.
            val anchors = uiState.value.dealsUIData.listingItems
            val tabs = uiState.value.dealsUIData.tabRows
            val tabIndex = visibleTabIndexFinder.findVisibleTabIndex(
                firstVisibleItem = action.firstVisibleIndex,
                lastVisibleItem = action.lastVisibleIndex,
                listingItems = anchors,
                tabRows = tabs
            )
            // A null result from the finder leaves selectedTabIndex unchanged, so the highlighted
            // tab only moves when a tab index is found.
            if (tabIndex != null) {
                uiState.update { it.copy(selectedTabIndex = tabIndex) }
            }
        }

        is DealsAction.TabSelected -> {
            val uiData = uiState.value.dealsUIData
            // selectedTabIndex indexes tabRows directly, so it must lie within the current
            // tabRows.
            val tabId = uiData.tabRows[action.selectedTabIndex].id
            dealsAnalytics.tracker.track(
                ClickTrackEvent(
                    componentVariant = tabId,
                    componentName = "deals_top_navigation",
                    screenName = Screen.Deals.instance.route,
                )
            )
            // Inside update, the tab row is read again from the latest state; for example,
            // selecting tab 2 whose startAnchorIndex is 14 emits a scroll event to item 14 and
            // sets selectedTabIndex to 2 in one copy.
            uiState.update {
                it.copy(
                    scrollToIndexEvent = ConsumableEvent(it.dealsUIData.tabRows[action.selectedTabIndex].startAnchorIndex),
                    selectedTabIndex = action.selectedTabIndex,
                )
            }
        }

        DealsAction.NavTabsIntroBannerDismissed -> {
            navTabsIntroBannerHelper.dismissIntroBanner()
            // After the banner is dismissed, deals are loaded again with both flags false.
            loadDeals(false, false)
        }

        is DealsAction.SwimlaneActionButtonClick -> {
            // True marks a click on the swimlane's action button, while SwimlaneClick below passes
            // false for the same navigation.
            handleDealsNavigation(action.action, true, action.title)
        }

        is DealsAction.SwimlaneClick -> {
            handleDealsNavigation(action.action, false, action.title)
        }
    }
}
