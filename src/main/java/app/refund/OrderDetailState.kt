/*
 * Immutable refund state for one order: the current product selection plus a report per product.
 * Helpers derive a product-to-reason map or a new report map with an image id added, leaving this
 * state unchanged.
 */
package app.refund

data class OrderDetailState(
    val id: String,
    val number: String,
    val refundable: Boolean,
    val selection: ProductReasonSelection,
    val reports: ProductReportMap,
    val productList: ProductList,
    val reasonList: ReasonList
) {
    /**
     * Starting state: empty selection (no product, no reason, quantity 1) and no reports.
     */
    constructor(
        id: String,
        number: String,
        refundable: Boolean,
        productList: ProductList,
        reasonList: ReasonList
    ): this(
        id = id,
        number = number,
        refundable = refundable,
        selection = ProductReasonSelection(),
        reports = ProductReportMap(emptyMap()),
        productList = productList,
        reasonList = reasonList
    )

    /**
     * Keeps the same product keys but drops quantity and image ids.
     */
    fun toProductReasonMap() = ProductReasonMap(reports.items.mapValues { it.value.reason })

    // Appends the image id to the report of the currently selected product
    fun addImageId(id: String?) = ProductReportMap(
        reports.items.mapValues {
            // With no product selected, every entry passes through unchanged. If the selected
            // product has no report, nothing is added.
            if (it.key != selection.product) {
                it.value
            } else {
                ReportState(
                    reason = it.value.reason,
                    quantity = it.value.quantity,
                    imageIds = id?.let { imageId -> it.value.imageIds + imageId } ?: it.value.imageIds
                )
            }
        }
    )
}
