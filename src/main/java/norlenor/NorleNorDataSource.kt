/*
 * Contract for loading a hub's config, by hub slug, as an ApiResult.
 */
package norlenor

import api.ApiResult
import app.address5.NorleNorConfig

interface NorleNorDataSource {
    suspend fun fetchConfig(hubSlug: String): ApiResult<NorleNorConfig>
}
