/*
 * Bundles what checkout needs to show payment options (API key, payment methods response, campaign
 * flag, optional express method, optional wallet) into a Parcelable, so it can travel through a
 * Bundle or Intent.
 */
package com.melvotec.consumer.checkout.usecase

import android.os.Parcelable
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import kotlinx.parcelize.Parcelize
import app.voucher.model.PaymentMethod
import app.voucher.model.TokenizedPaymentMethod

@Parcelize
data class CheckoutPaymentMethods(
    val apiKey: String,
    val apiResponse: PaymentMethodsApiResponse,
    val isMasterCardCampaignActive: Boolean,
    val expressPaymentMethod: SavedPaymentMethod?,
    val wallet: Wallet?,
) : Parcelable {

    @Parcelize
    data class Wallet(
        val paymentMethods: ArrayList<PaymentMethod>,
        val tokenizedPaymentMethods: ArrayList<TokenizedPaymentMethod>,
    ) : Parcelable {

        /**
         * Matches on hashCode, not equality, so instanceId must come from hashCode() of an element
         * in the list; the first match wins, and null means no match.
         */
        fun findPaymentMethod(instanceId: Int): PaymentMethod? {
            return paymentMethods.firstOrNull { it.hashCode() == instanceId }
        }

        fun findTokenizedPaymentMethod(instanceId: Int): TokenizedPaymentMethod? {
            return tokenizedPaymentMethods.firstOrNull { it.hashCode() == instanceId }
        }
    }
}
