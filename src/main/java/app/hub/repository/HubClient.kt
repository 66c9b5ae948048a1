/*
 * Declares hub operations: registering, enabling or disabling, updating the address, exposing a
 * shared flow of hub details, reading a session token and resetting.
 */
package app.hub.repository

import address3.Address
import app.cart.model.HubDetail
import kotlinx.coroutines.flow.MutableSharedFlow

interface HubClient {
    suspend fun register(hub: HubDetail, name: String): HubDetail?
    suspend fun setEnabled(enabled: Boolean): Result<HubDetail>
    suspend fun updateInfo(info: Address): HubDetail?
    val scope: MutableSharedFlow<HubDetail>
    fun getSessionToken(): String?
    fun reset()
}
