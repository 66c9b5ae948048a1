/*
 * Maps each wallet payment method DTO to a model. Null default or tokenized flags become false,
 * while a null defaultEligible counts as eligible.
 */
package welrario

import app.voucher.model.WalletPaymentMethod
import com.melvotec.consumer.library.payments.model.WalletPaymentMethodsResponseDto

fun WalletPaymentMethodsResponseDto.toWalletPaymentMethods(): List<WalletPaymentMethod> =
    paymentMethods.map { m ->
        WalletPaymentMethod(
            name = m.name,
            type = m.type,
            id = m.id,
            brand = m.brand,
            cardLastFourDigits = m.cardLastFourDigits,
            subtitle = m.subtitle,
            isDefault = m.default == true,
            isDefaultEligible = m.defaultEligible != false,
            tokenized = m.tokenized == true,
        )
    }
