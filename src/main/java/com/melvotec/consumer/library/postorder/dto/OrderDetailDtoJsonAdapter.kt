/*
 * Converts OrderDetailDto to and from JSON with Moshi under 21 snake_case keys. fromJson reads the
 * object in one pass, matches each key through the options table, hands its value to a typed child
 * adapter, and builds the DTO once endObject succeeds. toJson writes every property back under the
 * same keys in one fixed order. The child adapters are built once from the Moshi instance at
 * construction. The only mutable shared state is the cached reflective constructor, which the
 * first parse whose input has no refundable key fills.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.AddressDto
import com.melvotec.consumer.api.internal.models.OrderDetailHubInfoDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.ProductWrapperDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrderDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDetailDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. Inserting a name in the middle shifts every later branch, and
   * refundable's position 18 is also the bit cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "created",
      "tracking_client_id", "status", "subtotal", "discount", "rider_tip", "recycling_deposit",
      "storage_fee", "late_night", "total", "lines", "shipping_address", "hub_details",
      "delivery_state", "cancellation", "fees", "refundable", "small_order_fee_threshold",
      "discounted_delivery_fee")

  /**
   * Reused for every string field despite its name: id, number, created, tracking_client_id,
   * status and delivery_state.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Reused for the required prices subtotal, discount and total. Each use is followed by an
   * unexpectedNull check, so a JSON null for these is rejected.
   */
  private val subtotalAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
      emptySet(), "subtotal")

  /**
   * Typed nullable and reused for every optional price: rider_tip, recycling_deposit, storage_fee,
   * late_night, small_order_fee_threshold and discounted_delivery_fee. A JSON null for these is
   * stored as null without any check.
   */
  private val riderTipAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java,
      emptySet(), "riderTip")

  private val productWrappersAdapter: JsonAdapter<List<ProductWrapperDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductWrapperDto::class.java),
      emptySet(), "productWrappers")

  private val shippingAddressAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.java,
      emptySet(), "shippingAddress")

  private val hubDetailsAdapter: JsonAdapter<OrderDetailHubInfoDto> =
      moshi.adapter(OrderDetailHubInfoDto::class.java, emptySet(), "hubDetails")

  private val cancellationAdapter: JsonAdapter<OrderCancellationDto?> =
      moshi.adapter(OrderCancellationDto::class.java, emptySet(), "cancellation")

  private val feesAdapter: JsonAdapter<List<OrderDetailFeeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDetailFeeDto::class.java),
      emptySet(), "fees")

  /**
   * Reads refundable, the only field whose absence is settled by the constructor default instead
   * of an error.
   */
  private val refundableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "refundable")

  @Volatile
  private var constructorRef: Constructor<OrderDetailDto>? = null

  /**
   * Every local starts as null, except refundable as false, so after the loop a null means the key
   * never appeared. A key that appears twice keeps its last value because each branch simply
   * reassigns.
   */
  override fun fromJson(reader: JsonReader): OrderDetailDto {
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
    var lateNight: PriceDto? = null
    var total: PriceDto? = null
    var productWrappers: List<ProductWrapperDto>? = null
    var shippingAddress: AddressDto? = null
    var hubDetails: OrderDetailHubInfoDto? = null
    var deliveryState: String? = null
    var cancellation: OrderCancellationDto? = null
    var fees: List<OrderDetailFeeDto>? = null
    // This false is only a placeholder: when the key is absent, the synthetic constructor ignores
    // it because mask bit 18 stays set.
    var refundable: Boolean = false
    var smallOrderFeeThreshold: PriceDto? = null
    var discountedDeliveryFee: PriceDto? = null
    reader.beginObject()
    // Bit i set means constructor parameter i takes its declared default. Starting from -1 (all 32
    // bits set), only bit 18, for refundable, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      // Returns -1 for keys outside options; both the key and its whole value, nested objects
      // included, are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here at once. An absent key is
          // reported only after the loop, by missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          number = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
        }
        2 -> {
          created = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
              reader)
        }
        3 -> {
          trackingClientID = idAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackingClientID", "tracking_client_id", reader)
        }
        4 -> {
          status = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        5 -> {
          subtotal = subtotalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
              "subtotal", reader)
        }
        6 -> {
          discount = subtotalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
              "discount", reader)
        }
        7 -> {
          riderTip = riderTipAdapter.fromJson(reader)
        }
        8 -> {
          recyclingDeposit = riderTipAdapter.fromJson(reader)
        }
        9 -> {
          storageFee = riderTipAdapter.fromJson(reader)
        }
        10 -> {
          lateNight = riderTipAdapter.fromJson(reader)
        }
        11 -> {
          total = subtotalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        12 -> {
          // The JSON key lines fills productWrappers, so the error names both the property and the
          // JSON key.
          productWrappers = productWrappersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productWrappers", "lines", reader)
        }
        13 -> {
          shippingAddress = shippingAddressAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shippingAddress", "shipping_address", reader)
        }
        14 -> {
          hubDetails = hubDetailsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hubDetails", "hub_details", reader)
        }
        15 -> {
          deliveryState = idAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryState", "delivery_state", reader)
        }
        16 -> {
          cancellation = cancellationAdapter.fromJson(reader)
        }
        17 -> {
          fees = feesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees", reader)
        }
        18 -> {
          refundable = refundableAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refundable", "refundable", reader)

          // Clears bit 18 (0x40000): -1 and 0xfffbffff gives 0xfffbffff, recording that refundable
          // was supplied and its default must not be used.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          smallOrderFeeThreshold = riderTipAdapter.fromJson(reader)
        }
        20 -> {
          discountedDeliveryFee = riderTipAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffbffff only when refundable was read, and then the ordinary constructor can
    // take every value. Otherwise refundable must come from its declared default, which only the
    // synthetic constructor applies.
    if (mask0 == 0xfffbffff.toInt()) {
      // Required fields are checked in argument order, so when several keys are absent the first
      // one in this list is reported. The late_night value goes into the parameter norleNor.
      return OrderDetailDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        trackingClientID = trackingClientID ?: throw Util.missingProperty("trackingClientID",
            "tracking_client_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        riderTip = riderTip,
        recyclingDeposit = recyclingDeposit,
        storageFee = storageFee,
        norleNor = lateNight,
        total = total ?: throw Util.missingProperty("total", "total", reader),
        productWrappers = productWrappers ?: throw Util.missingProperty("productWrappers",
            "lines", reader),
        shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress",
            "shipping_address", reader),
        hubDetails = hubDetails ?: throw Util.missingProperty("hubDetails", "hub_details", reader),
        deliveryState = deliveryState ?: throw Util.missingProperty("deliveryState",
            "delivery_state", reader),
        cancellation = cancellation,
        fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
        refundable = refundable,
        smallOrderFeeThreshold = smallOrderFeeThreshold,
        discountedDeliveryFee = discountedDeliveryFee
      )
    } else {
      // Finds Kotlin's synthetic constructor: the 21 property types followed by an Int bitmask and
      // the DefaultConstructorMarker. The types must match the DTO's declaration exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<OrderDetailDto>? = constructorRef
          ?: OrderDetailDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, PriceDto::class.java,
          PriceDto::class.java, PriceDto::class.java, PriceDto::class.java, 
              PriceDto::class.java, PriceDto::class.java, PriceDto::class.java,
          List::class.java, AddressDto::class.java, OrderDetailHubInfoDto::class.java, String::class.java,
          OrderCancellationDto::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          PriceDto::class.java, PriceDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // With mask0 still -1, bit 18 is set and the constructor replaces the placeholder false with
      // refundable's default. The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          number ?: throw Util.missingProperty("number", "number", reader),
          created ?: throw Util.missingProperty("created", "created", reader),
          trackingClientID ?: throw Util.missingProperty("trackingClientID", "tracking_client_id", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
          discount ?: throw Util.missingProperty("discount", "discount", reader),
          riderTip,
          recyclingDeposit,
          storageFee,
          lateNight,
          total ?: throw Util.missingProperty("total", "total", reader),
          productWrappers ?: throw Util.missingProperty("productWrappers", "lines", reader),
          shippingAddress ?: throw Util.missingProperty("shippingAddress", "shipping_address", reader),
          hubDetails ?: throw Util.missingProperty("hubDetails", "hub_details", reader),
          deliveryState ?: throw Util.missingProperty("deliveryState", "delivery_state", reader),
          cancellation,
          fees ?: throw Util.missingProperty("fees", "fees", reader),
          refundable,
          smallOrderFeeThreshold,
          discountedDeliveryFee,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 21 keys in options order whatever their values. For the nullable properties, the
   * writer's serializeNulls setting decides whether a null shows up as null or is dropped with its
   * key.
   */
  override fun toJson(writer: JsonWriter, value: OrderDetailDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("number")
    idAdapter.toJson(writer, value.number)
    writer.name("created")
    idAdapter.toJson(writer, value.created)
    writer.name("tracking_client_id")
    idAdapter.toJson(writer, value.trackingClientID)
    writer.name("status")
    idAdapter.toJson(writer, value.status)
    writer.name("subtotal")
    subtotalAdapter.toJson(writer, value.subtotal)
    writer.name("discount")
    subtotalAdapter.toJson(writer, value.discount)
    writer.name("rider_tip")
    riderTipAdapter.toJson(writer, value.riderTip)
    writer.name("recycling_deposit")
    riderTipAdapter.toJson(writer, value.recyclingDeposit)
    writer.name("storage_fee")
    riderTipAdapter.toJson(writer, value.storageFee)
    writer.name("late_night")
    // The late_night key is written from norleNor, mirroring fromJson, so a round trip keeps the
    // value.
    riderTipAdapter.toJson(writer, value.norleNor)
    writer.name("total")
    subtotalAdapter.toJson(writer, value.total)
    writer.name("lines")
    productWrappersAdapter.toJson(writer, value.productWrappers)
    writer.name("shipping_address")
    shippingAddressAdapter.toJson(writer, value.shippingAddress)
    writer.name("hub_details")
    hubDetailsAdapter.toJson(writer, value.hubDetails)
    writer.name("delivery_state")
    idAdapter.toJson(writer, value.deliveryState)
    writer.name("cancellation")
    cancellationAdapter.toJson(writer, value.cancellation)
    writer.name("fees")
    feesAdapter.toJson(writer, value.fees)
    writer.name("refundable")
    refundableAdapter.toJson(writer, value.refundable)
    writer.name("small_order_fee_threshold")
    riderTipAdapter.toJson(writer, value.smallOrderFeeThreshold)
    writer.name("discounted_delivery_fee")
    riderTipAdapter.toJson(writer, value.discountedDeliveryFee)
    writer.endObject()
  }

  /**
   * Capacity 36 fits the result exactly: 21 characters for GeneratedJsonAdapter(, 14 for
   * OrderDetailDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("OrderDetailDto").append(')')
  }
}
