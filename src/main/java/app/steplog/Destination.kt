/*
 * Defines a closed set of navigation targets, each of whose path is its segment appended to a
 * shared root prefix. The plain entries are singletons with one fixed path. The data classes
 * override path to add an identifier after a slash, so one type stands for many paths.
 */
package app.steplog

/** A navigation destination identified by its [segment] beneath the [root] path. */
sealed class Destination(val segment: String) {

    /** The destination's path: the [root] path followed by the [segment]. */
    open val path: String
        get() = "$root$segment"

    private companion object {

        private const val root = "flink/consumer-android/"
    }

    data object Home : Destination("home")

    data object Deals : Destination("deals")

    data object Login : Destination("login")

    data object Registration : Destination("registration")

    data object SocialLogin : Destination("social-login")

    data object OrderDetails : Destination("order-details")

    data object OrderHistory : Destination("order-history")

    data object SubscriptionPayment : Destination("subscription-payment")

    /**
     * Unlike the data objects, these plain objects keep the default toString instead of printing
     * their name.
     */
    object AddressValidation : Destination("address-validation")

    object AddressSearch : Destination("address-search")

    data object PaymentConfirmationPolling : Destination("payment-confirmation-polling")

    data object SubscriptionRegistrationCheck : Destination("subscription-registration-check")

    data class Category(val categoryId: String) : Destination(segment = "category") {

        /**
         * For example, Category("42").path is the root followed by "category/42", and an empty id
         * leaves a trailing slash.
         */
        override val path: String
            get() = "${super.path}/$categoryId"
    }

    data class Collection(val collectionId: String) : Destination(segment = "collection") {

        override val path: String
            get() = "${super.path}/$collectionId"
    }

    data class ProductDetails(val sku: String) : Destination("pdp") {

        override val path: String
            get() = "${super.path}/$sku"
    }

    data class ApplyVoucher(val voucherCode: String) : Destination(segment = "voucher-apply") {

        override val path: String
            get() = "${super.path}/$voucherCode"
    }

    data class OosRecommendations(val sku: String) : Destination("oos-recommendations") {

        override val path: String
            get() = "${super.path}/$sku"
    }
}
