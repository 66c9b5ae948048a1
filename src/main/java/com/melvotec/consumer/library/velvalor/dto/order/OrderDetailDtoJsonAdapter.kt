/*
 * Reads and writes OrderDetailDto as JSON with Moshi, mapping each snake_case key to its
 * constructor parameter. fromJson matches keys against a fixed options table, passes each value to
 * the delegate adapter built for that property's type, and gathers the results in local variables;
 * after the object closes it checks the required values and builds the DTO. A bit mask records
 * whether refundable arrived, and that decides between a direct constructor call and a reflective
 * call to Kotlin's default-argument constructor, which is cached in constructorRef. toJson writes
 * all twenty-two keys in the same order as the options table.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melvotec.consumer.api.internal.models.AddressDto
import com.melvotec.consumer.api.internal.models.OrderDetailHubInfoDto
import com.melvotec.consumer.api.internal.models.PriceDto
import java.lang.reflect.Constructor

public class OrderDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDetailDto>() {
  /**
   * Filled on the first decode that lacks refundable and reused afterwards; volatile so other
   * threads see the stored constructor, though threads racing on that first decode may each look
   * it up and store an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<OrderDetailDto>? = null

  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this exact order; for example "late_night" is index 10 and fills norleNor, and "lines" is
   * index 12 and fills productWrappers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "created",
      "tracking_client_id", "status", "subtotal", "discount", "rider_tip", "recycling_deposit",
      "storage_fee", "late_night", "total", "lines", "shipping_address", "hub_details",
      "delivery_state", "cancellation", "fees", "refundable", "small_order_fee_threshold",
      "discounted_delivery_fee", "info_banner")

  /**
   * One String adapter serves id, number, created, tracking_client_id, status and delivery_state;
   * the trailing name labels this lookup in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(),
      "subtotal")

  /**
   * Built by the same lookup as priceDtoAdapter; the non-null rule for subtotal, discount and
   * total comes from the throws in fromJson, while the fields read through this adapter keep a
   * JSON null as null.
   */
  private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java,
      emptySet(), "riderTip")

  /**
   * Parameterized as List<ProductWrapperDto> so Moshi builds a list adapter that decodes each
   * element with the element type's own adapter; fees below works the same way.
   */
  private val productWrappersAdapter: JsonAdapter<List<ProductWrapperDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductWrapperDto::class.java), emptySet(), "productWrappers")

  private val addressDtoAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.java,
      emptySet(), "shippingAddress")

  private val hubDetailsAdapter: JsonAdapter<OrderDetailHubInfoDto> =
      moshi.adapter(OrderDetailHubInfoDto::class.java, emptySet(), "hubDetails")

  private val cancellationAdapter: JsonAdapter<OrderCancellationDto?> =
      moshi.adapter(OrderCancellationDto::class.java, emptySet(), "cancellation")

  private val feesAdapter: JsonAdapter<List<OrderDetailFeeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDetailFeeDto::class.java), emptySet(), "fees")

  /**
   * Looked up with the primitive boolean type; the null check for refundable happens in fromJson,
   * not in this adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "refundable")

  private val infoBannerAdapter: JsonAdapter<InfoBannerDto?> = moshi.adapter(InfoBannerDto::class.java,
      emptySet(), "infoBanner")

  /**
   * A JSON null for a required key throws as soon as it is read, while an absent required key
   * throws only after the whole object is consumed. A repeated key overwrites the earlier value,
   * so the last one wins.
   */
  public override fun fromJson(reader: JsonReader): OrderDetailDto {
    // All bits start set, meaning every defaultable parameter counts as absent; bit 18 matches
    // refundable's zero-based position among the constructor parameters.
    var _mask0 = -1
    var id: String? = null
    var number: String? = null
    var created: String? = null
    var trackingClientID: String? = null
    var status: String? = null
    var subtotal: PriceDto? = null
    var discount: PriceDto? = null
    var riderTip: PriceDto? = null
    var recyclingDeposit: PriceDto? = null
    var storageFee: PriceDto? = null
    var norleNor: PriceDto? = null
    var total: PriceDto? = null
    var productWrappers: List<ProductWrapperDto>? = null
    var shippingAddress: AddressDto? = null
    var hubDetails: OrderDetailHubInfoDto? = null
    var deliveryState: String? = null
    var cancellation: OrderCancellationDto? = null
    var fees: List<OrderDetailFeeDto>? = null
    // Starts as false rather than null so the reflective call passes a real value into the
    // primitive boolean slot; the mask, not this value, tells the constructor to apply the
    // declared default.
    var refundable: Boolean? = false
    var smallOrderFeeThreshold: PriceDto? = null
    var discountedDeliveryFee: PriceDto? = null
    var infoBanner: InfoBannerDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed along with its whole value, so extra fields in the payload
          // do not break decoding.
          reader.skipValue()
        }
        // Each required field throws with its Kotlin name first and its JSON key second, as
        // trackingClientID and tracking_client_id show below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        2 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        3 -> trackingClientID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingClientID",
            "tracking_client_id", reader)
        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        5 -> subtotal = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
            "subtotal", reader)
        6 -> discount = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)
        // Optional prices end up null both for an explicit JSON null and for a missing key,
        // because the locals start as null; cancellation and info_banner follow the same rule.
        7 -> riderTip = nullablePriceDtoAdapter.fromJson(reader)
        8 -> recyclingDeposit = nullablePriceDtoAdapter.fromJson(reader)
        9 -> storageFee = nullablePriceDtoAdapter.fromJson(reader)
        10 -> norleNor = nullablePriceDtoAdapter.fromJson(reader)
        11 -> total = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        12 -> productWrappers = productWrappersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productWrappers", "lines", reader)
        13 -> shippingAddress = addressDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress",
            "shipping_address", reader)
        14 -> hubDetails = hubDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubDetails",
            "hub_details", reader)
        15 -> deliveryState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryState",
            "delivery_state", reader)
        16 -> cancellation = cancellationAdapter.fromJson(reader)
        17 -> fees = feesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees",
            "fees", reader)
        // Example: bit 18 is 0x40000, so ANDing -1 with 0xfffbffff clears only that bit and leaves
        // the mask equal to 0xfffbffff.
        18 -> {
          refundable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundable", "refundable", reader)

          // refundable was present, so clear its default bit
          _mask0 = _mask0 and 0xfffbffff.toInt()
        }
        19 -> smallOrderFeeThreshold = nullablePriceDtoAdapter.fromJson(reader)
        20 -> discountedDeliveryFee = nullablePriceDtoAdapter.fromJson(reader)
        21 -> infoBanner = infoBannerAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffbffff only when refundable was read, so every argument is known and the
    // constructor is called directly. Otherwise the mask is still -1, and the reflective branch
    // calls the synthetic constructor that takes the mask and a marker; its set bit 18 makes
    // Kotlin substitute false for refundable. Both branches check the required values in the same
    // way.
    if (_mask0 == 0xfffbffff.toInt()) {
      // All defaulted properties were present, call the constructor directly
      return OrderDetailDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        trackingClientID = trackingClientID ?: throw Util.missingProperty("trackingClientID", "tracking_client_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        productWrappers = productWrappers ?: throw Util.missingProperty("productWrappers", "lines", reader),
        shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress", "shipping_address", reader),
        hubDetails = hubDetails ?: throw Util.missingProperty("hubDetails", "hub_details", reader),
        deliveryState = deliveryState ?: throw Util.missingProperty("deliveryState", "delivery_state", reader),
        fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
        riderTip = riderTip,
        recyclingDeposit = recyclingDeposit,
        storageFee = storageFee,
        norleNor = norleNor,
        cancellation = cancellation,
        refundable = refundable as Boolean,
        smallOrderFeeThreshold = smallOrderFeeThreshold,
        discountedDeliveryFee = discountedDeliveryFee,
        infoBanner = infoBanner
      )
    } else {
      // Some properties were absent, use reflection instead
      return (this.constructorRef ?: OrderDetailDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, PriceDto::class.java, PriceDto::class.java, PriceDto::class.java, PriceDto::class.java, PriceDto::class.java, PriceDto::class.java, PriceDto::class.java, List::class.java, AddressDto::class.java, OrderDetailHubInfoDto::class.java, String::class.java, OrderCancellationDto::class.java, List::class.java, Boolean::class.javaPrimitiveType, PriceDto::class.java, PriceDto::class.java, InfoBannerDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
          /* number = */ number ?: throw Util.missingProperty("number", "number", reader),
          /* created = */ created ?: throw Util.missingProperty("created", "created", reader),
          /* trackingClientID = */ trackingClientID ?: throw Util.missingProperty("trackingClientID", "tracking_client_id", reader),
          /* status = */ status ?: throw Util.missingProperty("status", "status", reader),
          /* subtotal = */ subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
          /* discount = */ discount ?: throw Util.missingProperty("discount", "discount", reader),
          /* riderTip = */ riderTip,
          /* recyclingDeposit = */ recyclingDeposit,
          /* storageFee = */ storageFee,
          /* norleNor = */ norleNor,
          /* total = */ total ?: throw Util.missingProperty("total", "total", reader),
          /* productWrappers = */ productWrappers ?: throw Util.missingProperty("productWrappers", "lines", reader),
          /* shippingAddress = */ shippingAddress ?: throw Util.missingProperty("shippingAddress", "shipping_address", reader),
          /* hubDetails = */ hubDetails ?: throw Util.missingProperty("hubDetails", "hub_details", reader),
          /* deliveryState = */ deliveryState ?: throw Util.missingProperty("deliveryState", "delivery_state", reader),
          /* cancellation = */ cancellation,
          /* fees = */ fees ?: throw Util.missingProperty("fees", "fees", reader),
          /* refundable = */ refundable,
          /* smallOrderFeeThreshold = */ smallOrderFeeThreshold,
          /* discountedDeliveryFee = */ discountedDeliveryFee,
          /* infoBanner = */ infoBanner,
          /* mask0 = */ _mask0,
          /* DefaultConstructorMarker = */ null)
    }
  }

  /**
   * Writes every property, optional ones included, under the same keys fromJson reads, so the
   * output can be decoded again; Moshi's writer leaves out a key whose value is null unless
   * serializeNulls is enabled. Passing a null DTO throws, so nullable call sites need nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: OrderDetailDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("tracking_client_id")
    stringAdapter.toJson(writer, value_.trackingClientID)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("subtotal")
    priceDtoAdapter.toJson(writer, value_.subtotal)
    writer.name("discount")
    priceDtoAdapter.toJson(writer, value_.discount)
    writer.name("rider_tip")
    nullablePriceDtoAdapter.toJson(writer, value_.riderTip)
    writer.name("recycling_deposit")
    nullablePriceDtoAdapter.toJson(writer, value_.recyclingDeposit)
    writer.name("storage_fee")
    nullablePriceDtoAdapter.toJson(writer, value_.storageFee)
    // The norleNor value goes out under "late_night", matching index 10 in options.
    writer.name("late_night")
    nullablePriceDtoAdapter.toJson(writer, value_.norleNor)
    writer.name("total")
    priceDtoAdapter.toJson(writer, value_.total)
    writer.name("lines")
    productWrappersAdapter.toJson(writer, value_.productWrappers)
    writer.name("shipping_address")
    addressDtoAdapter.toJson(writer, value_.shippingAddress)
    writer.name("hub_details")
    hubDetailsAdapter.toJson(writer, value_.hubDetails)
    writer.name("delivery_state")
    stringAdapter.toJson(writer, value_.deliveryState)
    writer.name("cancellation")
    cancellationAdapter.toJson(writer, value_.cancellation)
    writer.name("fees")
    feesAdapter.toJson(writer, value_.fees)
    writer.name("refundable")
    // refundable is always written, so decoding this output takes the direct constructor path.
    booleanAdapter.toJson(writer, value_.refundable)
    writer.name("small_order_fee_threshold")
    nullablePriceDtoAdapter.toJson(writer, value_.smallOrderFeeThreshold)
    writer.name("discounted_delivery_fee")
    nullablePriceDtoAdapter.toJson(writer, value_.discountedDeliveryFee)
    writer.name("info_banner")
    infoBannerAdapter.toJson(writer, value_.infoBanner)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OrderDetailDto").append(')') }
}
