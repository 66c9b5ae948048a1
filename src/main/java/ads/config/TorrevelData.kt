package ads.config

/**
 * Groups one order's Torrevel fields with the buyer's customer fields.
 */
data class TorrevelData(
    val orderData: TorrevelOrderData,
    val customerData: TorrevelCustomerData,
)
