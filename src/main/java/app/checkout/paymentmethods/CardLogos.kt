/*
 * Builds an SVG logo URL by placing the given id into a fixed path.
 */
package app.checkout.paymentmethods

object CardLogos {
    fun logoUrl(logoId: String): String =
        "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/$logoId.svg"
}
