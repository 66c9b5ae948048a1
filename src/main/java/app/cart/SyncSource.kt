package app.cart

import kotlinx.coroutines.flow.SharedFlow
import app.navigation2.ProductDetail
import java.io.Serializable

interface SyncSource {
    fun changes(): SharedFlow<CacheCommand>

    suspend fun fetchSize(name: String): Long

    /**
     * The offset gives the position of this chunk within the named entry.
     */
    suspend fun uploadChunk(name: String, offset: Long, body: ProductDetail): Any

    suspend fun fetchRevision(): Any

    suspend fun fetchLatest(): Any

    /**
     * May return null, so callers must handle an absent value.
     */
    suspend fun readCache(): Serializable?

    suspend fun syncAll(): Any

}
