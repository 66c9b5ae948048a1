/*
 * Contract for fetching substitutes for a store's cart, wrapped in ApiResult.
 */
package app.substitutes

import api.ApiResult

interface SubstituteRepository {

    suspend fun fetchSubstitutes(
        storeId: String,
        cartId: String,
        queries: ArrayList<SubstituteQuery>
    ): ApiResult<FetchSubstitutesResult>
}
