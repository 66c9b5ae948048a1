/*
 * Contract for checking the current delivery-options UI state, answering Valid, a Failure with
 * optional dialog texts, or a plain Invalid; the import alias keeps it apart from the package's
 * DeliveryOptionsState.
 */
package com.melvotec.consumer.checkout.usecase

import app.checkout.delivery.DeliveryOptionsState as DeliveryOptionsUiState

interface DeliveryOptionValidator {
    suspend fun validate(deliveryOptionsState: DeliveryOptionsUiState): ValidationResult

    sealed interface ValidationResult {
        object Valid : ValidationResult
        data class Failure(
            val title: String?,
            val subtitle: String?,
            val ctaTitle: String?
        ) : ValidationResult
        object Invalid : ValidationResult
    }
}
