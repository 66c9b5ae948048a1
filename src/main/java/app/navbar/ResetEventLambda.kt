/*
 * Emits only a RequestNotificationPermission event on the view model's event channel.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel

suspend fun resetEventLambda(viewModel: NavBarViewModel) {
    viewModel.eventChannel.emit(NavBarEventB.RequestNotificationPermission)
}
