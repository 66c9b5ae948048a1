package com.melvotec.consumer.feature.deals

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SwipeTrackEvent
import app.compose.content.ConsumableEvent
import app.deals.ui.TopDealsDirection
import app.flow.PageDirection
import products.toSnapshot
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.update

internal suspend fun DealsViewModel.handleEvent(action: DealsAction) {
    when (action) {
        is DealsAction.LoadDeals -> loadDeals(action.reload, true)
        is DealsAction.ProductEventWrapper -> handleAction(action.uiEvent)
        DealsAction.AddressAlertSelectAddress -> this.navigate(Route.NavigationRequest(Screen.SelectAddressPopup))
        // Try again always forces a reload, unlike LoadDeals, which passes the action's own flag.
        DealsAction.TryAgainClick -> loadDeals(true, true)
        is DealsAction.ProductImpressions -> promotionsPreferences.processCandidates(action.visibleProducts.map { it.toSnapshot() }.toSet())
        is DealsAction.VoucherCardClick -> {
            dealsAnalytics.tracker.track(
                ClickTrackEvent(
                    componentName = "voucher_wallet_swimlane",
                    componentVariant = action.vouchersCount.toString(),
                    componentValue = action.index.toString(),
                    componentContent = action.voucherUiModel.code,
                    screenName = Screen.Deals.DealsTrackingSource
                )
            )
            // The card is wrapped in a ConsumableEvent so the selection is handled once, not again
            // on each recomposition.
            uiState.update { it.copy(selectedVoucherCard = ConsumableEvent(action.voucherUiModel)) }
        }

        is DealsAction.VouchersScroll -> {
            val scrollDirection =
                if (action.scrollDirection == PageDirection.NEXT) "next" else "back"
            dealsAnalytics.tracker.track(
                SwipeTrackEvent(
                    componentContent = scrollDirection,
                    componentName = "voucher_wallet_swimlane",
                    componentVariant = action.vouchersCount.toString(),
                    screenName = Screen.Deals.DealsTrackingSource
                )
            )
        }

        is DealsAction.VoucherFullyVisible -> {
            dealsAnalytics.tracker.track(
                SectionViewedTrackEvent(
                    componentName = "voucher_wallet_swimlane",
                    componentContent = action.voucherUiModel.code,
                    componentValue = action.vouchersCount.toString(),
                    componentPosition = action.index.toString(),
                    screenName = Screen.Deals.DealsTrackingSource
                )
            )
        }

        // Clears the collected impression candidates so a later resume starts from an empty set.
        DealsAction.ScreenPaused -> {
            promotionsPreferences.reset()
        }

        is DealsAction.TopSwimlaneSwiped -> {
            // A missing heading is tracked as an empty variant rather than dropping the event.
            val heading = action.state.headingState.text() ?: ""
            // A swipe to the left counts as NEXT, so it is tracked as "next".
            val directionToLeft =
                if (action.swipeToLeft) TopDealsDirection.NEXT else TopDealsDirection.BACK
            val scrollDirection =
                if (directionToLeft == TopDealsDirection.NEXT) "next" else "back"

            dealsAnalytics.tracker.track(
                SwipeTrackEvent(
                    componentContent = scrollDirection,
                    componentName = "top_deals",
                    componentVariant = heading,
                    screenName = Screen.Deals.DealsTrackingSource
                )
            )
        }

        is DealsAction.MdqAcknowledged -> loadProductDetails(action)
        is DealsAction.FeeAlertReceived -> {
            // The alert effect is sent before the banner view is tracked.
            sendEffect(ProductAlert.FeeAlert(action.feeAlert.text))
            dealsAnalytics.tracker.track(
                SectionViewedTrackEvent(
                    componentName = "fee_banner",
                    componentContent = action.feeAlert.text,
                    componentValue = action.feeAlert.key,
                    screenName = Screen.Deals.DealsTrackingSource
                )
            )
        }

        is DealsAction.VisibleIndexesChanged -> {
            val anchors = uiState.value.dealsUIData.anchors
            val tabs = uiState.value.dealsUIData.tabs
            val tabIndex = visibleTabIndexFinder.findVisibleTabIndex(
                firstVisibleIndex = action.firstVisibleIndex,
                lastVisibleIndex = action.lastVisibleIndex,
                anchors = anchors,
                tabs = tabs
            )
            // A null result leaves the current selection as it is instead of clearing it.
            if (tabIndex != null) {
                uiState.update { it.copy(selectedTabIndex = tabIndex) }
            }
        }

        is DealsAction.TabSelected -> {
            val uiData = uiState.value.dealsUIData
            // Throws if selectedTabIndex is outside tabs, so callers must pass an index from the
            // current tab list.
            val tabId = uiData.tabs[action.selectedTabIndex].id
            dealsAnalytics.tracker.track(
                ClickTrackEvent(
                    componentVariant = tabId,
                    componentName = "deals_top_navigation",
                    screenName = Screen.Deals.DealsTrackingSource,
                )
            )
            // The anchor is read from the state inside update rather than from uiData, so it
            // matches the tabs being written. Wrapping it in a ConsumableEvent lets the UI act on
            // it once.
            uiState.update {
                it.copy(
                    snackbarHost = ConsumableEvent(it.dealsUIData.tabs[action.selectedTabIndex].startAnchorIndex),
                    selectedTabIndex = action.selectedTabIndex,
                )
            }
        }

        DealsAction.NavTabsIntroBannerDismissed -> {
            navTabsIntroBannerHelper.markDismissed()
            // Reloads without a forced refresh so the dismissed banner drops out of the deals
            // data.
            loadDeals(false, false)
        }

        is DealsAction.SwimlaneActionButtonClick -> {
            // true marks the action button; a plain swimlane click passes false.
            handleDealsNavigation(action.action, true, action.title)
        }

        is DealsAction.SwimlaneClick -> {
            handleDealsNavigation(action.action, false, action.title)
        }
    }
}
