/*
 * One product's refund report: chosen reason, quantity and attached image ids, which addImageId
 * extends.
 */
package app.refund

import app.order.ReasonWrapper

data class ReportState(
    val reason: ReasonWrapper,
    val quantity: Int,
    val imageIds: List<String>
)
