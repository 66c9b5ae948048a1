/*
 * Both tests use the Moshi that the app component provides, so what they check is the adapters
 * registered there and not a Moshi built by hand. The first test parses a JSON string into
 * ProductDetailDto and checks the class chosen for each section. The second writes a route's
 * tracking origin out through its DTO and reads it back.
 */
package data

import android.app.Application
import app.cart.model.ProductContext
import app.di2.AppComponent
import app.di2.BaseApplication
import app.navigation2.ProductDetail
import app.navigation2.TrackingSection
import com.melvotec.consumer.api.internal.models.productdetail.ProductDetailDto
import com.melvotec.consumer.library.navawareroute.models.ProductTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.toProductTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.toTrackingOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's Moshi (AppComponent) reads product detail sections by their "type", nested ones too,
 * with an unknown type as UnknownComponentDto, and carries a product tracking origin (nested, with
 * its product contexts, one without payload as the catalogue's products have) through a route
 * argument and back unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CatalogJsonTest {

    /**
     * An empty BaseApplication subclass only serves the component's constructor. The test runs
     * under a plain Application, so the app's own start never runs.
     */
    private val moshi = AppComponent(object : BaseApplication() {}).moshiProvider.get()

    @Test
    fun productDetailSectionsByType() {
        // The paragraph's content is a list of sections, each with its own type. The carousel has
        // empty content.
        val json = """{"metadata":{"sku":"1","max_available_quantity":3,"product_title":"Milk","current_price":"1.19"},
            "sections":[{"type":"gallery","content":{"images":["a.png"]}},
            {"type":"paragraph","title":"About","content":[{"type":"text","content":{"text":"Fresh"}}]},
            {"type":"carousel","content":{}}]}"""
        val sections = moshi.adapter(ProductDetailDto::class.java).fromJson(json)!!.sections

        // Sections keep the order they have in the JSON array.
        assertEquals(listOf("a.png"), (sections[0] as ProductDetailDto.GalleryComponentDto).content.images)
        val paragraph = sections[1] as ProductDetailDto.ParagraphComponentDto
        assertEquals("Fresh", (paragraph.content.single() as ProductDetailDto.TextComponentDto).content.text)
        // The carousel type reads as UnknownComponentDto, and the parse still succeeds.
        assertTrue(sections[2] is ProductDetailDto.UnknownComponentDto)
    }

    @Test
    fun trackingOriginRoundTrip() {
        // The outer origin carries a context with a payload, and the nested one a null payload, so
        // both forms go through the round trip.
        val origin = ProductDetail.ProductDetail(
            trackingOrigin = ProductDetail.Deals(
                subCategoryId = "deals-fresh", subCategoryName = "Fresh deals", productIndex = 2,
                productContext = ProductContext(null), productPlacement = TrackingSection.entries.first(),
            ),
            productContext = ProductContext("ctx-2"),
        )
        val adapter = moshi.adapter(ProductTrackingOriginDto::class.java)

        val json = adapter.toJson(origin.toProductTrackingOriginDto())
        // The equality check means the route argument keeps every field, nulls included.
        assertEquals(origin, adapter.fromJson(json)!!.toTrackingOrigin())
    }
}
