package app.fees

import android.os.Parcelable
import androidx.annotation.StringRes
import app.cart.model.Price
import kotlinx.parcelize.Parcelize

/**
 * Each fee type carries a title and a description string resource. The class is Parcelable so that
 * a list of fees can travel in fragment arguments.
 */
public sealed class DeliveryFee(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : Parcelable {
    @Parcelize
    public object ScheduledFee : DeliveryFee(titleRes = 2131952375, descriptionRes = 2131952362)

    @Parcelize
    public object RushFee : DeliveryFee(titleRes = 2131953416, descriptionRes = 2131953415)

    @Parcelize
    public data object ExpressFee : DeliveryFee(titleRes = 2131953326, descriptionRes = 2131953325)

    @Parcelize
    public data object NoRushFee : DeliveryFee(titleRes = 2131953328, descriptionRes = 2131953327)

    @Parcelize
    public object FreeDeliveryFee : DeliveryFee(titleRes = 2131952963, descriptionRes = 2131952966)

    @Parcelize
    public object NorleNor : DeliveryFee(titleRes = 2131951865, descriptionRes = 2131952364)

    @Parcelize
    public object ServiceFee : DeliveryFee(titleRes = R.string.fees_service_fee_title, descriptionRes = R.string.fees_service_fee_description)

    @Parcelize
    public object SupFee : DeliveryFee(titleRes = R.string.fees_sup_fee_title, descriptionRes = R.string.fees_sup_fee_description)

    @Parcelize
    public object SameDayFee : DeliveryFee(titleRes = 2131952365, descriptionRes = 2131952366)

    /**
     * threshold is kept as a String, unlike the Price held by PharmaFee and StorageFee.
     */
    @Parcelize
    public data class SmallOrderFee(
        public val threshold: String
    ) : DeliveryFee(titleRes = 2131952367, descriptionRes = 2131952368)

    @Parcelize
    public data class PharmaFee(
        public val price: Price
    ) : DeliveryFee(titleRes = 2131953390, descriptionRes = 2131953388)

    @Parcelize
    public data class StorageFee(
        public val price: Price
    ) : DeliveryFee(titleRes = 2131953597, descriptionRes = 2131952370)
}
