package app.hub.repository

import address3.Address2
import flow.ScopeFlow
import app.cart.model.HubDetail

interface HubClient {
    suspend fun register(clientDetail: HubDetail, documentUuid: String): Any?
    suspend fun setEnabled(enabled: Boolean): Result<Unit>
    suspend fun updateInfo(info: Address2): Any?
    fun getScope(): ScopeFlow
    /**
     * May return null, so callers must handle a missing session token.
     */
    fun getSessionToken(): String?
    fun reset()
}
