package app.account

import app.badge.BadgeState
import kotlinx.coroutines.CoroutineScope

// Effect body that hands the badge's slug to the callback.
class TextCallbackLambda(
    private val callback: (String) -> Unit,
    private val state: BadgeState
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused, and the callback runs once without suspending.
     */
    override suspend fun invoke(s: CoroutineScope) {
        callback(state.slug)
    }
}
