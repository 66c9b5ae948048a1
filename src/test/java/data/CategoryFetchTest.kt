/*
 * Runs the category repository's calls against the stub server through the app's HTTP client. Each
 * call the repository builds is wrapped in a Fetch call object, and invoking that object gives an
 * ApiResult: Success holds the mapped value and Error holds the error body. The Moshi used here is
 * built in the test with only the item list adapter factory, and the client decodes every response
 * with it.
 */
package data

import android.app.Application
import api.ApiResult
import app.cart.model.Product
import app.categories2.CategoryRepository
import app.categories2.CategoryService
import app.categories2.FetchCategoriesCall
import app.categories2.FetchCategoryDetailsCall
import app.di.AddressFormConfig
import app.json.adapter.ItemListAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * Browsing categories against the stub backend: the category list maps to the catalogue group,
 * one category's details carry its sub-categories with their products mapped in order, and an
 * unknown slug comes back as the error body's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CategoryFetchTest {

    @Test
    fun categoriesAndDetailsThroughTheClient() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            // The factory is what reads the product lists inside category details.
            val moshi = Moshi.Builder().add(ItemListAdapterFactory()).build()
            val client = stubClient(app, server.port, moshi = moshi)
            val repository = CategoryRepository(client.create(CategoryService::class.java), AddressFormConfig(), NoLogger)

            // The hub slug, locale and image argument are the same for every call in this test.
            val group = FetchCategoriesCall(repository.categoriesCall("berlin-mitte", "en-DE", "square-thumbnails"), NoLogger)()
            val categories = (group as ApiResult.Success).value.categories
            // The stub serves three categories.
            assertEquals(3, categories.size)
            assertEquals("Fruit & Vegetables", categories[0].name)
            assertEquals("fruit-vegetables", categories[0].slug)

            val details = FetchCategoryDetailsCall(
                repository.categoryDetailsCall("fruit-vegetables", "berlin-mitte", "en-DE", "square-thumbnails"), NoLogger)()
            val category = (details as ApiResult.Success).value
            assertEquals("Fruit & Vegetables", category.title)
            assertEquals(listOf("Fruit", "Vegetables"), category.subcategories.map { it.name })
            // productList can be null. Its items are read as Product, and the order of the skus
            // shows they are mapped in order.
            val fruit = category.subcategories[0].productList!!.products.map { (it as Product).sku }
            assertEquals(listOf("11000001", "11000002"), fruit)

            val missing = FetchCategoryDetailsCall(
                repository.categoryDetailsCall("no-such-category", "berlin-mitte", "en-DE", "square-thumbnails"), NoLogger)()
            // An unknown slug returns an Error rather than throwing, and its code comes from the
            // server's error body.
            assertEquals("category_not_found", (missing as ApiResult.Error).error.code)
        }
    }
}
