/*
 * Holds one order's fields as strings and can produce a copy with some of them JSON-escaped.
 */
package ads.config

data class TorrevelOrderData(
    val sessionId: String,
    val orderId: String,
    val currencyCode: String,
    val usedCouponCode: String,
    val trafficSourceNumber: String,
    val trafficMediumNumber: String,
    val orderUnixTime: String,
    val netOrderValue: String,
) {
    /**
     * Only the first four fields are escaped; the traffic numbers, unix time and net value pass
     * through unchanged.
     */
    fun escapedCopy() = TorrevelOrderData(
        sessionId.unquoteJson(),
        orderId.unquoteJson(),
        currencyCode.unquoteJson(),
        usedCouponCode.unquoteJson(),
        trafficSourceNumber,
        trafficMediumNumber,
        orderUnixTime,
        netOrderValue,
    )
}
