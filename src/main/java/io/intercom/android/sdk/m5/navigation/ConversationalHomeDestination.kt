/*
 * Adds the conversational home screen to a Compose navigation graph. It builds the screen's view
 * model and turns each screen callback into a navigation call on the shared controller.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeScreen
import io.intercom.android.sdk.m5.conversational.home.ConversationalHomeViewModel

import kotlinx.coroutines.CoroutineScope

internal fun NavGraphBuilder.conversationalHome(
    navController: NavHostController,
    rootActivity: ComponentActivity,
    scope: CoroutineScope
) {
    // Both pop transitions are None, so popping back to this route or away from it runs no
    // animation.
    composable(
        route = "CONVERSATIONAL_HOME",
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        // Falls back to the hosting activity when no owner is provided by composition
        val owner = LocalViewModelStoreOwner.current ?: rootActivity
        val conversationalHomeViewModel = ConversationalHomeViewModel.create(owner)
        // Opening a chat or a conversation pops home before navigating, so back then skips home
        // and returns to the entry below it. The help center is pushed on top, so back returns to
        // home.
        ConversationalHomeScreen(
            conversationalHomeViewModel = conversationalHomeViewModel,
            onOpenChat = {
                navController.popBackStack()
                navController.navigate("CONVERSATION")
            },
            onOpenHelpCenter = {
                navController.navigate("HELP_CENTER")
            },
            onConversationClicked = { conversationId ->
                navController.popBackStack()
                openConversation(navController, conversationId)
            }
        )
    }
}
