package com.melvotec.consumer.feature.notificationprimer

import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.FlowCollector
import snackbar.SnackbarMessageDisplayer

class RouteCollector(private val activity: NotificationPrimerActivity) : FlowCollector<Route> {

    /**
     * Every route navigates from the primer activity with a new snackbar displayer.
     */
    override suspend fun emit(value: Route) {
        value.navigate(activity, snackbarMessageDisplayer = SnackbarMessageDisplayer(0))
    }
}
