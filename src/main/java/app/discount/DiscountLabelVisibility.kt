/*
 * Contract for refreshing and querying whether discount labels are hidden.
 */
package app.discount

interface DiscountLabelVisibility {
    fun refresh()

    fun isDiscountLabelsHidden(): Boolean
}
