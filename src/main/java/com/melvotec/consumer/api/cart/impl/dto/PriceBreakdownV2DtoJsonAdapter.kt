/*
 * Converts PriceBreakdownV2Dto to and from a JSON object of eight price entries, each handled by
 * the CartPriceDto adapter from the supplied Moshi. The five entries shipping, discount, subTotal,
 * total and riderTip are required and throw on null or absence; recyclingDeposit, storageFee and
 * lateNight are optional. Unknown keys are skipped, and toJson writes all eight names in the order
 * listed in options.
 */
package com.melvotec.consumer.api.cart.impl.dto

internal class PriceBreakdownV2DtoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PriceBreakdownV2Dto>() {
  /**
   * The index in this list selects the when-branch in fromJson: 0 to 4 are the required prices, 5
   * to 7 the optional ones, so adding a name needs a matching branch at the same index.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("shipping", "discount", "subTotal", "total", "riderTip",
      "recyclingDeposit", "storageFee", "lateNight")

  /**
   * One instance serves all five required fields; the adapter can still return null for a JSON
   * null, so fromJson checks the result after each call.
   */
  private val cartPriceAdapter: com.squareup.moshi.JsonAdapter<CartPriceDto> =
      moshi.adapter(CartPriceDto::class.java, kotlin.collections.emptySet(), "shipping")

  /**
   * Same lookup as cartPriceAdapter; only the declared nullability differs, letting optional
   * fields take a JSON null without error.
   */
  private val nullableCartPriceAdapter: com.squareup.moshi.JsonAdapter<CartPriceDto?> =
      moshi.adapter(CartPriceDto::class.java, kotlin.collections.emptySet(),
      "recyclingDeposit")

  /**
   * 41 = 21 for the prefix, 19 for "PriceBreakdownV2Dto" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PriceBreakdownV2Dto").append(')') }

  override
      fun fromJson(reader: com.squareup.moshi.JsonReader): PriceBreakdownV2Dto {
    var shipping: CartPriceDto? = null
    var discount: CartPriceDto? = null
    var subTotal: CartPriceDto? = null
    var total: CartPriceDto? = null
    var riderTip: CartPriceDto? = null
    var recyclingDeposit: CartPriceDto? = null
    var storageFee: CartPriceDto? = null
    var lateNight: CartPriceDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: "shipping": null throws unexpectedNull at once, naming shipping, whereas a
        // missing shipping key is only caught after endObject.
        0 -> shipping = cartPriceAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("shipping",
            "shipping", reader)
        1 -> discount = cartPriceAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("discount",
            "discount", reader)
        2 -> subTotal = cartPriceAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("subTotal",
            "subTotal", reader)
        3 -> total = cartPriceAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("total",
            "total", reader)
        4 -> riderTip = cartPriceAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("riderTip",
            "riderTip", reader)
        // Optional prices accept JSON null; a later null for the same key replaces an earlier
        // non-null value.
        5 -> recyclingDeposit = nullableCartPriceAdapter.fromJson(reader)
        6 -> storageFee = nullableCartPriceAdapter.fromJson(reader)
        7 -> lateNight = nullableCartPriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so when several are missing the error
    // names the first: with no shipping and no total, shipping is reported.
    return PriceBreakdownV2Dto(
        shipping = shipping ?: throw com.squareup.moshi.internal.Util.missingProperty("shipping", "shipping", reader),
        discount = discount ?: throw com.squareup.moshi.internal.Util.missingProperty("discount", "discount", reader),
        subTotal = subTotal ?: throw com.squareup.moshi.internal.Util.missingProperty("subTotal", "subTotal", reader),
        total = total ?: throw com.squareup.moshi.internal.Util.missingProperty("total", "total", reader),
        riderTip = riderTip ?: throw com.squareup.moshi.internal.Util.missingProperty("riderTip", "riderTip", reader),
        recyclingDeposit = recyclingDeposit,
        storageFee = storageFee,
        lateNight = lateNight
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PriceBreakdownV2Dto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping")
    cartPriceAdapter.toJson(writer, value_.shipping)
    writer.name("discount")
    cartPriceAdapter.toJson(writer, value_.discount)
    writer.name("subTotal")
    cartPriceAdapter.toJson(writer, value_.subTotal)
    writer.name("total")
    cartPriceAdapter.toJson(writer, value_.total)
    writer.name("riderTip")
    cartPriceAdapter.toJson(writer, value_.riderTip)
    writer.name("recyclingDeposit")
    nullableCartPriceAdapter.toJson(writer, value_.recyclingDeposit)
    writer.name("storageFee")
    nullableCartPriceAdapter.toJson(writer, value_.storageFee)
    writer.name("lateNight")
    nullableCartPriceAdapter.toJson(writer, value_.lateNight)
    writer.endObject()
  }
}
