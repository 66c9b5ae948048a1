package app.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import app.cart3.CartFee
import app.cart3.CartPrice
import com.adyen.checkout.components.core.Amount
import kotlinx.parcelize.Parcelize
import java.util.LinkedHashMap

/*
 * Payment Params for Dropin
 * @property adyenTotalAmount: total amount as an Adyen Amount
 * @property totalAmount: total amount to be paid
 */
@Parcelize
data class PaymentParams(
    val cartId: String,
    val adyenTotalAmount: Amount,
    val totalAmount: CartPrice,
    val fees: LinkedHashMap<String, CartFee>
) : Parcelable
