/*
 * Defines the closed set of delivery fee kinds that a fee breakdown can show. Each kind fixes a
 * pair of string resource ids for its title and description. All kinds are Parcelable, so a list
 * of them can be passed in fragment arguments. Most kinds are singletons. SmallOrderFee, PharmaFee
 * and StorageFee also carry a value, and as data classes they compare by that value.
 */
package app.fees

import android.os.Parcelable
import androidx.annotation.StringRes
import app.cart.model.Price
import kotlinx.parcelize.Parcelize

/**
 * The constructor call in each subtype fixes its resource ids, so callers read titleRes and
 * descriptionRes without branching. Because the class is sealed, an exhaustive when over it must
 * be updated whenever a kind is added.
 */
public sealed class DeliveryFee(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) : Parcelable {
    @Parcelize
    public object ScheduledFee : DeliveryFee(titleRes = R.string.fees_scheduled_title, descriptionRes = R.string.fees_scheduled_description)

    @Parcelize
    public object RushFee : DeliveryFee(titleRes = R.string.fees_rush_title, descriptionRes = R.string.fees_rush_description)

    @Parcelize
    public data object ExpressFee : DeliveryFee(titleRes = R.string.fees_express_title, descriptionRes = R.string.fees_express_description)

    @Parcelize
    public data object NoRushFee : DeliveryFee(titleRes = R.string.fees_no_rush_title, descriptionRes = R.string.fees_no_rush_description)

    @Parcelize
    public object FreeDeliveryFee : DeliveryFee(titleRes = R.string.fees_deposit_title, descriptionRes = R.string.fees_deposit_description)

    @Parcelize
    public object NorleNor : DeliveryFee(titleRes = R.string.fees_late_night_title, descriptionRes = R.string.fees_late_night_description)

    @Parcelize
    public object ServiceFee : DeliveryFee(titleRes = R.string.fees_service_fee_title, descriptionRes = R.string.fees_service_fee_description)

    @Parcelize
    public object SupFee : DeliveryFee(titleRes = R.string.fees_sup_fee_title, descriptionRes = R.string.fees_sup_fee_description)

    @Parcelize
    public object SameDayFee : DeliveryFee(titleRes = R.string.fees_same_day_title, descriptionRes = R.string.fees_same_day_description)

    /**
     * The threshold is held as a String, not a Price, so nothing here formats or checks it.
     */
    @Parcelize
    public data class SmallOrderFee(
        public val threshold: String
    ) : DeliveryFee(titleRes = R.string.fees_small_order_title, descriptionRes = R.string.fees_small_order_description)

    /**
     * Each instance keeps its own Price next to the fixed title and description ids.
     */
    @Parcelize
    public data class PharmaFee(
        public val price: Price
    ) : DeliveryFee(titleRes = R.string.fees_pharma_title, descriptionRes = R.string.fees_pharma_description)

    @Parcelize
    public data class StorageFee(
        public val price: Price
    ) : DeliveryFee(titleRes = R.string.fees_storage_title, descriptionRes = R.string.fees_storage_description)
}
