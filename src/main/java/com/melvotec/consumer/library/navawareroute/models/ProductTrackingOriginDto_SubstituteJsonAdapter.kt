/*
 * Converts ProductTrackingOriginDto.Substitute to and from JSON with Moshi, in the same way as the
 * StorySlide adapter. fromJson collects the fields into locals plus a bit mask of the defaulted
 * parameters it saw, then calls either the plain constructor or a cached reflective one. toJson
 * writes every property in declaration order.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.cart.model.ProductContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductTrackingOriginDto_SubstituteJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTrackingOriginDto.Substitute>() {

 /**
  * Caches the synthetic constructor, which is published through the volatile field on the first
  * reflective use.
  */
 @Volatile
 private var constructorRef: Constructor<ProductTrackingOriginDto.Substitute>? = null

 /**
  * Indices 2 to 4 also serve as the mask bit numbers for the defaulted parameters.
  */
 private val options = JsonReader.Options.of("oosSku", "productContext", "prismCampaignId", "prismCampaignName", "adInfo")

 private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "oosSku")

 private val productContextAdapter = moshi.adapter<ProductContext?>(ProductContext::class.java, emptySet(), "productContext")

 private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "prismCampaignId")

 private val adInfoAdapter = moshi.adapter<AdInfoTrackingDto?>(AdInfoTrackingDto::class.java, emptySet(), "adInfo")

 override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(").append("ProductTrackingOriginDto.Substitute").append(')') }

 override fun fromJson(reader: JsonReader): ProductTrackingOriginDto.Substitute {
     var oosSku: String? = null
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
                 // Unrecognised keys and their values are skipped.
                 reader.skipName()
                 reader.skipValue()
             }
             // oosSku is the only required field: a JSON null throws here, and an absent key
             // throws at construction.
             0 -> oosSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oosSku", "oosSku", reader)
             // A missing productContext stays null without touching the mask.
             1 -> productContext = productContextAdapter.fromJson(reader)
             2 -> {
                 prismCampaignId = nullableStringAdapter.fromJson(reader)
                 mask0 = mask0 and (1 shl 2).inv()
             }
             3 -> {
                 prismCampaignName = nullableStringAdapter.fromJson(reader)
                 mask0 = mask0 and (1 shl 3).inv()
             }
             4 -> {
                 adInfo = adInfoAdapter.fromJson(reader)
                 mask0 = mask0 and (1 shl 4).inv()
             }
         }
     }
     reader.endObject()
     // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. JSON that holds only oosSku and adInfo
     // yields 0xffffffef, so the reflective constructor fills in the defaults for prismCampaignId
     // and prismCampaignName.
     if (mask0 == 0xffffffe3.toInt()) {
         // Every defaulted parameter was read, so the primary constructor is enough
         return ProductTrackingOriginDto.Substitute(
             oosSku = oosSku ?: throw Util.missingProperty("oosSku", "oosSku", reader),
             productContext = productContext,
             prismCampaignId = prismCampaignId,
             prismCampaignName = prismCampaignName,
             adInfo = adInfo
         )
     }
     // This parameter list must match the Substitute primary constructor followed by the mask Int
     // and the marker, so any change to the class's parameters needs the same change here.
     val localConstructor: Constructor<ProductTrackingOriginDto.Substitute> = this.constructorRef
         ?: ProductTrackingOriginDto.Substitute::class.java.getDeclaredConstructor(
             String::class.java,
             ProductContext::class.java,
             String::class.java,
             String::class.java,
             AdInfoTrackingDto::class.java,
             Int::class.javaPrimitiveType,
             Util.DEFAULT_CONSTRUCTOR_MARKER
         ).also { this.constructorRef = it }
     // mask0 tells the constructor which arguments to replace with defaults, and the trailing null
     // fills the marker slot.
     return localConstructor.newInstance(
         oosSku ?: throw Util.missingProperty("oosSku", "oosSku", reader),
         productContext,
         prismCampaignId,
         prismCampaignName,
         adInfo,
         mask0,
         null
     )
 }

 override fun toJson(writer: JsonWriter, value: ProductTrackingOriginDto.Substitute?) {
     // Null input throws instead of being written as JSON null.
     if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
     }
     writer.beginObject()
     writer.name("oosSku")
     stringAdapter.toJson(writer, value.oosSku)
     writer.name("productContext")
     productContextAdapter.toJson(writer, value.productContext)
     writer.name("prismCampaignId")
     nullableStringAdapter.toJson(writer, value.prismCampaignId)
     writer.name("prismCampaignName")
     nullableStringAdapter.toJson(writer, value.prismCampaignName)
     // Null properties still go through their adapters; whether a null is actually emitted depends
     // on the writer's serializeNulls setting.
     writer.name("adInfo")
     adInfoAdapter.toJson(writer, value.adInfo)
     writer.endObject()
 }
}
