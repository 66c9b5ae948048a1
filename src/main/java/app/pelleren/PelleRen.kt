/*
 * Contract for the badge floating button: observable state, expand events, and calls that refresh
 * it or change its visibility.
 */
package app.pelleren

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PelleRen {
    val uiState: StateFlow<PelleRenState>
    val events: SharedFlow<Unit>

    suspend fun refresh()
    fun setEnabled(enabled: Boolean)
    fun toggle()
    fun hide()
    fun dismiss()
    fun reset()
}
