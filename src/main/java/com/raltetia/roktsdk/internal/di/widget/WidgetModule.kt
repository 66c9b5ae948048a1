/*
 * Registers the dependency bindings for one widget, scoped to a given activity and execute id.
 * Each provider is a lambda that resolves its inputs with get, which forms a chain: the execute id
 * selects a PlacementStateBag from ApplicationStateRepository, and the bag supplies the view data
 * and callbacks. The view data in turn supplies the session id and footer data. Shared helpers
 * such as NavigationManager and ViewErrorHandler feed the footer, link and widget view models, and
 * RoktWidgetViewModel sits at the top of the graph.
 */
package com.raltetia.roktsdk.internal.di.widget

import android.app.Activity
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.NavigationManager
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.util.ViewErrorHandler
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel
import com.raltetia.roktsdk.internal.viewmodel.LinkViewModel
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.PlacementStateBag
import qp.Module

class WidgetModule(private val activity: Activity, private val executeId: String) : Module() {
    init {
        provideModuleScoped<Activity> { activity }
        // Both String bindings carry a name ("ExecuteId", "SessionId"), so every String lookup
        // must pass the matching name.
        provideModuleScoped<String>(name = "ExecuteId") { executeId }
        // Every placement-specific binding below depends on this lookup, so it relies on the
        // repository holding a state bag for this execute id.
        provideModuleScoped<PlacementStateBag> {
            get(ApplicationStateRepository::class.java)
                .getPlacementStateBag(executeId)
        }
        provideModuleScoped<PlacementViewData> {
            get(PlacementStateBag::class.java).placementViewData
        }
        provideModuleScoped<PlacementViewCallBack> {
            get(PlacementStateBag::class.java).viewCallback
        }
        provideModuleScoped<RoktLegacy.RoktLegacyEventCallback> {
            get(PlacementStateBag::class.java).roktEventCallback
        }
        // Reads the key clientTimeoutMilliseconds from preferences and falls back to 9000 ms (nine
        // seconds) when nothing is stored.
        provideModuleScoped<Long>(name = "RequestTimeoutMillis") {
            get(PreferenceUtil::class.java)
                .getLong("clientTimeoutMilliseconds", 9000L)
        }
        // Follows the chain executeId → state bag → view data → sessionId, so all session-tagged
        // helpers share the placement's session.
        provideModuleScoped<String>(name = "SessionId") {
            get(PlacementViewData::class.java).sessionId
        }
        provideModuleScoped<FooterViewData> {
            get(PlacementViewData::class.java).footerViewData
        }
        // A single ViewErrorHandler binding is handed to both FooterViewModel and
        // RoktWidgetViewModel.
        provideModuleScoped<ViewErrorHandler> {
            ViewErrorHandler(
                diagnosticsRequestHandler = get(DiagnosticsRequestHandler::class.java),
                sessionId = get(String::class.java, "SessionId")
            )
        }
        // Built from the bound activity and execute id, and reused by the link, footer and widget
        // view models.
        provideModuleScoped<NavigationManager> {
            NavigationManager(
                get(Activity::class.java),
                get(Logger::class.java),
                get(String::class.java, "ExecuteId")
            )
        }
        provideModuleScoped<LinkViewModel> {
            LinkViewModel(
                navigationManager = get(NavigationManager::class.java),
                diagnosticsRequestHandler = get(DiagnosticsRequestHandler::class.java),
                sessionId = get(String::class.java, "SessionId")
            )
        }
        provideModuleScoped<FooterViewModel> {
            FooterViewModel(
                footerViewData = get(FooterViewData::class.java),
                navigationManager = get(NavigationManager::class.java),
                viewErrorHandler = get(ViewErrorHandler::class.java)
            )
        }
        provideModuleScoped<WidgetEventHandler> {
            WidgetEventHandler(
                sessionId = get(String::class.java, "SessionId"),
                eventRequestHandler = get(EventRequestHandler::class.java)
            )
        }
        // Resolving this pulls in nearly every other binding. Only the event callback is looked up
        // with getOrNull, while all other dependencies use get.
        provideModuleScoped<RoktWidgetViewModel> {
            RoktWidgetViewModel(
                placementViewData = get(PlacementViewData::class.java),
                applicationStateRepository = get(ApplicationStateRepository::class.java),
                footerViewModel = get(FooterViewModel::class.java),
                viewErrorHandler = get(ViewErrorHandler::class.java),
                widgetEventHandler = get(WidgetEventHandler::class.java),
                diagnosticsRequestHandler = get(DiagnosticsRequestHandler::class.java),
                placementViewCallback = get(PlacementViewCallBack::class.java),
                navigationManager = get(NavigationManager::class.java),
                // The event callback is optional
                roktLegacyEventCallback = getOrNull(RoktLegacy.RoktLegacyEventCallback::class.java)
            )
        }
        // Needs no other binding.
        provideModuleScoped<WidgetAnimator> {
            WidgetAnimator()
        }
    }
}
