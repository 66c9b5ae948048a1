/*
 * One-shot effects the view model sends to the fragment: close the screen, open a product page
 * from a route, or ask for age verification using the cart status and its tracking origin.
 */
package com.melvotec.consumer.feature.substitutes.ui

import ageverification2.CartStatusProvider.CartStatus
import app.navigation2.ProductDetail
import com.melvotec.consumer.commonsui.base.Route

internal sealed interface SubstitutesEffect {
    data object NavigateBack : SubstitutesEffect

    data class AgeVerificationRequired(
        val result: CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail,
    ) : SubstitutesEffect

    data class NavigateToPDP(val route: Route.Product) : SubstitutesEffect
}
