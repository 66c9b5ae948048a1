/*
 * Declares the two Retrofit GET endpoints for category discovery: one for the whole category list
 * and one for a single category chosen by slug. Each sends the hub-slug, locale and product-image
 * headers and returns an unexecuted Call.
 */
package app.categories2

import com.melvotec.consumer.api.category.impl.dto.CategoriesDto
import com.melvotec.consumer.api.category.impl.dto.CategoryDetailsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CategoryService {
    @GET("consumer-backend/discovery/v2/categories")
    fun fetchCategories(
        @Header(value = "hub-slug") hubSlug: String,
        @Header(value = "locale") locale: String,
        @Header(value = "flink-product-images") method: String,
    ): Call<CategoriesDto>

    /**
     * The slug argument replaces the {slug} path segment, and Retrofit URL-encodes it because
     * encoded is not set.
     */
    @GET("consumer-backend/discovery/v2/categories/{slug}")
    fun fetchCategoryDetails(
        @Path(value = "slug") slug: String,
        @Header(value = "hub-slug") hubSlug: String,
        @Header(value = "locale") locale: String,
        @Header(value = "flink-product-images") method: String,
    ): Call<CategoryDetailsDto>
}
