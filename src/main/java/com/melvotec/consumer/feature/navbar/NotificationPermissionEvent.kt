/*
 * Lists the notification-permission outcomes and reminder choices that NavBarViewModel.handleEvent
 * receives as NavBarMarker events, each tracked or acted on against the PostOrder entry point.
 */
package com.melvotec.consumer.feature.navbar

import app.navbar.NavBarMarker

public sealed interface NotificationPermissionEvent : NavBarMarker {

    public data object PermissionRequested : NotificationPermissionEvent

    public data object PermissionGranted : NotificationPermissionEvent

    public data object PermissionPermanentlyDenied : NotificationPermissionEvent

    public data object PermissionDenied : NotificationPermissionEvent

    public data object NotNowSelected : NotificationPermissionEvent

    public data object Confirmed : NotificationPermissionEvent
}
