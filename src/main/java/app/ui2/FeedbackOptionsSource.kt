/*
 * Supplies ten sample feedback states to Compose previews, so a preview using this provider
 * renders once per title. The getter builds a new sequence on each access, always in the listed
 * order.
 */
package app.ui2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FeedbackOptionsSource : PreviewParameterProvider<CustomerFeedbackState> {
    override val values: Sequence<CustomerFeedbackState>
        get() = sequenceOf(
            CustomerFeedbackState("Value for Money"),
            CustomerFeedbackState("Relevant deals"),
            CustomerFeedbackState("Assortment"),
            CustomerFeedbackState("Delivery estimate"),
            CustomerFeedbackState("Late delivery"),
            CustomerFeedbackState("Rider professionalism"),
            CustomerFeedbackState("Quality of Products"),
            CustomerFeedbackState("App experience"),
            CustomerFeedbackState("Wrong delivery"),
            CustomerFeedbackState("Product availability")
        )
}
