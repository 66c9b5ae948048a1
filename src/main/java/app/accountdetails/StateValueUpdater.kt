package app.accountdetails

import androidx.compose.runtime.MutableState
import com.melvotec.consumer.feature.accountdetails.AccountDetailsViewState
import kotlinx.coroutines.CoroutineScope

/**
 * Creates an effect that consumes the snack bar message of the given
 * [AccountDetailsViewState] and writes it into [state].
 */

fun createStateValueUpdater(
    viewState: AccountDetailsViewState,
    state: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    state.value = viewState.snackBarMessage?.consume()
}
