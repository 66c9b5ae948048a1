/*
 * Builds the renewal status text by fetching plan pricing from the repository, formatting it as
 * currency and substituting it for the amount placeholder, with a fallback text when no price
 * exists.
 */
package app.subscription

import app.format.StringResources
import app.ui.extensions.formatCurrency

class SubscriptionTextLoader(
    val subscriptionsRepository: SubscriptionRepository,
    val resourceProvider: StringResources,
) {


    suspend fun loadStatusText(): String {

        // A null result from fetchPlans selects the price-not-available text.
        return subscriptionsRepository.fetchPlans()
            ?.let { price ->
                resourceProvider.replaceText(
                    R.string.renewal_status_text,
                    R.string.placeholder_amount,
                    price.getFormattedPrice()
                )
            }
            ?: resourceProvider.getText(R.string.renewal_status_price_not_available)
    }

    private fun SubscriptionPrice.getFormattedPrice(): String{
        // A null currency becomes an empty string before formatting.
        return this.amount.formatCurrency(currency.orEmpty(), false)
    }

}
