/*
 * Groups a help-center title, subtitle, order, untyped sections and reasons, all nullable.
 */
package app.order

data class HelpCenterData(
    val title: String?,
    val subtitle: String?,
    val order: OrderDetail?,
    val sections: ArrayList<*>?,
    val reasons: List<ReasonWrapper>?
)
