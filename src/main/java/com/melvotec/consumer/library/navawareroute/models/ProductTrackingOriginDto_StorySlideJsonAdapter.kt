/*
 * Converts ProductTrackingOriginDto.StorySlide to and from JSON objects with Moshi. Each property
 * is handed to a child adapter that is fetched from the Moshi instance when the adapter is built.
 * fromJson streams the object key by key into local variables and records in a bit mask which
 * defaulted parameters appeared. It then calls either the plain constructor or a cached reflective
 * default-arguments constructor. toJson writes the properties back in declaration order, and the
 * only mutable state shared across calls is the lazily cached constructor.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.cart.model.ProductContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.IntFieldBinder

class ProductTrackingOriginDto_StorySlideJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTrackingOriginDto.StorySlide>() {

 /**
  * Filled on the first use of the reflective path. Volatile makes the published constructor
  * visible to other threads, and a race between threads at worst repeats the lookup.
  */
 @Volatile
 private var constructorRef: Constructor<ProductTrackingOriginDto.StorySlide>? = null

 /**
  * The key order fixes the indices that selectName returns, and both the when branches and the
  * mask bit numbers depend on those indices, so reordering or renaming a key means updating both.
  */
 private val options = JsonReader.Options.of("storyId", "storyTitle", "slidePosition", "productIndex", "productContext", "prismCampaignId", "prismCampaignName", "adInfo")

 private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "storyId")

 private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "slidePosition")

 private val productContextAdapter = moshi.adapter<ProductContext?>(ProductContext::class.java, emptySet(), "productContext")

 private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "prismCampaignId")

 private val adInfoAdapter = moshi.adapter<AdInfoTrackingDto?>(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

 override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.StorySlide").append(')') }

 override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.StorySlide {
     var storyId: String? = null
     var storyTitle: String? = null
     var slidePosition: Int? = null
     var productIndex: Int? = null
     var productContext: ProductContext? = null
     var prismCampaignId: String? = null
     var prismCampaignName: String? = null
     var adInfo: AdInfoTrackingDto? = null
     // A cleared bit marks a defaulted parameter that was present in the JSON
     var mask0 = -1
     reader.beginObject()
     while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
             -1 -> {
                 // Unknown keys are dropped together with their values, so extra fields in the
                 // input do not fail parsing.
                 reader.skipName()
                 reader.skipValue()
             }
             // Required fields reject an explicit JSON null here, while a missing key is caught
             // later by missingProperty. If a key repeats, the last value wins.
             0 -> storyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId", "storyId", reader)
             1 -> storyTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyTitle", "storyTitle", reader)
             2 -> slidePosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slidePosition", "slidePosition", reader)
             3 -> productIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIndex", "productIndex", reader)
             // productContext clears no mask bit, so when it is absent it stays null and never
             // changes which constructor runs.
             4 -> productContext = productContextAdapter.fromJson(reader)
             5 -> {
                 prismCampaignId = nullableStringAdapter.fromJson(reader)
                 mask0 = mask0 and (1 shl 5).inv()
             }
             6 -> {
                 prismCampaignName = nullableStringAdapter.fromJson(reader)
                 mask0 = mask0 and (1 shl 6).inv()
             }
             7 -> {
                 adInfo = adInfoAdapter.fromJson(reader)
                 mask0 = mask0 and (1 shl 7).inv()
             }
         }
     }
     reader.endObject()
     // 0xffffff1f is -1 with bits 5, 6 and 7 cleared, which means prismCampaignId,
     // prismCampaignName and adInfo all appeared. If only prismCampaignId appeared, mask0 is
     // 0xffffffdf and the reflective path below supplies the other two defaults.
     if (mask0 == 0xffffff1f.toInt()) {
         // Every defaulted parameter was read, so the primary constructor is enough
         return ProductTrackingOriginDto.StorySlide(
             storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
             storyTitle = storyTitle ?: throw Util.missingProperty("storyTitle", "storyTitle", reader),
             slidePosition = slidePosition ?: throw Util.missingProperty("slidePosition", "slidePosition", reader),
             productIndex = productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
             productContext = productContext,
             prismCampaignId = prismCampaignId,
             prismCampaignName = prismCampaignName,
             adInfo = adInfo
         )
     }
     // Looks up Kotlin's synthetic defaults constructor. Its parameters are the declared ones,
     // then an Int mask whose set bits request the default value, then a marker argument that is
     // passed as null.
     val localConstructor: Constructor<ProductTrackingOriginDto.StorySlide> = this.constructorRef
         ?: ProductTrackingOriginDto.StorySlide::class.java.getDeclaredConstructor(
             String::class.java,
             String::class.java,
             Int::class.javaPrimitiveType,
             Int::class.javaPrimitiveType,
             ProductContext::class.java,
             String::class.java,
             String::class.java,
             AdInfoTrackingDto::class.java,
             Int::class.javaPrimitiveType,
             Util.DEFAULT_CONSTRUCTOR_MARKER
         ).also { this.constructorRef = it }
     // Required fields are checked again here, so a missing one throws before the reflective call
     // is made.
     return localConstructor.newInstance(
         storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
         storyTitle ?: throw Util.missingProperty("storyTitle", "storyTitle", reader),
         slidePosition ?: throw Util.missingProperty("slidePosition", "slidePosition", reader),
         productIndex ?: throw Util.missingProperty("productIndex", "productIndex", reader),
         productContext,
         prismCampaignId,
         prismCampaignName,
         adInfo,
         mask0,
         null
     )
 }

 override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.StorySlide?) {
     // Null is rejected rather than written as JSON null; callers that need nullable output must
     // use the nullSafe wrapper named in the message.
     if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
     }
     writer.beginObject()
     writer.name("storyId")
     stringAdapter.toJson(writer, value.storyId)
     writer.name("storyTitle")
     stringAdapter.toJson(writer, value.storyTitle)
     writer.name("slidePosition")
     IntFieldBinder.bind(value.slidePosition, intAdapter, writer, "productIndex")
     IntFieldBinder.bind(value.productIndex, intAdapter, writer, "productContext")
     productContextAdapter.toJson(writer, value.productContext)
     writer.name("prismCampaignId")
     nullableStringAdapter.toJson(writer, value.prismCampaignId)
     writer.name("prismCampaignName")
     nullableStringAdapter.toJson(writer, value.prismCampaignName)
     writer.name("adInfo")
     adInfoAdapter.toJson(writer, value.adInfo)
     writer.endObject()
 }
}
