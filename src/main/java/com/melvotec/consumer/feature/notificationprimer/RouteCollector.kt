package com.melvotec.consumer.feature.notificationprimer

import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.FlowCollector
import app.compose.content.CaseInvoker1Arg

class RouteCollector(private val activity: NotificationPrimerActivity) : FlowCollector<Route> {

    /**
     * Every route navigates from the primer activity with the default intent callback.
     */
    override suspend fun emit(value: Route) {
        value.navigate(activity, CaseInvoker1Arg(0))
    }
}
