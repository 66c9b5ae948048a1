/*
 * Calls the repository's addressesSearch with getLocale's session id and both nullable keys
 * unchanged, and returns the outcome as a Kotlin Result.
 */
package app.voucher.lookup

import api.ApiResult
import app.network.api.VelvaLorRepository
import com.melvotec.consumer.library.velvalor.dto.ConversationDto
import session.id.SessionIdSource

internal class VoucherLookup(
    val repository: VelvaLorRepository,
    val getLocale: SessionIdSource
) {
    suspend fun lookupLabel(stateKey: String?, stateTag: String?): Result<ConversationDto> =
        repository.addressesSearch(
            getLocale.getSessionId(),
            stateKey,
            stateTag
        ).let {
            // Error keeps only its message text in a new Exception; Exception passes the original
            // throwable through.
            when (it) {
                is ApiResult.Success -> Result.success(it.value)
                is ApiResult.Error -> Result.failure(Exception(it.error.message.toString()))
                is ApiResult.Exception -> Result.failure(it.exception)
            }
        }
}
