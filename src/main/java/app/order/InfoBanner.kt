/*
 * Pairs a banner message with a status; each status keeps its upper-case string form in value.
 */
package app.order

data class InfoBanner(val message: String, val status: BannerStatus) {
    enum class BannerStatus(val value: String) {
        Approved("APPROVED"),
        Rejected("REJECTED"),
        Pending("PENDING"),
        Unknown("UNKNOWN");

        companion object
    }
}
