/*
 * Declares a Retrofit GET for one collection by ID, with locale, hub slug and product image format
 * sent as headers. It returns an unexecuted Call that the caller must run.
 */
package app.collection

import com.melvotec.consumer.library.collection.FetchCollectionResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface CollectionService {

    @GET("consumer-backend/discovery/v1/collections/{id}")
    fun fetchCollection(
        @Path("id") id: String,
        @Header("locale") locale: String,
        @Header("hub-slug") hubSlug: String,
        @Header("flink-product-images") productImages: String
    ): Call<FetchCollectionResponseDto>

}
