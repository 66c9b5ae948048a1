/*
 * Builds unexecuted Retrofit calls for the category list and for one category's details by handing
 * its arguments straight to CategoryService; nothing goes over the network until a caller executes
 * the returned Call.
 */
package app.categories2

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.category.impl.dto.CategoriesDto
import com.melvotec.consumer.api.category.impl.dto.CategoryDetailsDto
import retrofit2.Call

class CategoryRepository(
    private val service: CategoryService,
    addressFormConfig: AddressFormConfig,
    val logger: RemoteLogger,
) {
    /**
     * The returned Call fits FetchCategoriesCall, which executes it and maps the result.
     */
    fun categoriesCall(hubSlug: String, sessionId: String, imageRedux: String): Call<CategoriesDto> =
        service.fetchCategories(hubSlug, sessionId, imageRedux)

    fun categoryDetailsCall(parentSlug: String, hubSlug: String, sessionId: String, imageRedux: String): Call<CategoryDetailsDto> =
        service.fetchCategoryDetails(parentSlug, hubSlug, sessionId, imageRedux)
}
