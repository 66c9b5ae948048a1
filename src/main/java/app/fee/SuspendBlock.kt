/*
 * Suspend block for CoroutineScope.launch that shows the modal bottom sheet it was built with; the
 * receiving scope is not used.
 */
package app.fee

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SuspendBlock(
    private val sheetState: ModalBottomSheetState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
