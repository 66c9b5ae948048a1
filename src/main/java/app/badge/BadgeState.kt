/*
 * Holds one badge's display text, image address, progress counts and optional voucher data, and
 * decides whether the badge is finished.
 */
package app.badge

public data class BadgeState(
    public val slug: String,
    public val imageUrl: String,
    public val title: String,
    public val description: String,
    public val descriptionShort: String,
    public val descriptionCompleted: String,
    public val progress: Int,
    public val target: Int,
    public val progressText: String,
    public val ctaLabels: CtaLabels,
    public val voucherCode: String?,
    public val voucherState: OfferStatus?,
) {
    /**
     * Fills ctaLabels with five empty strings and leaves both voucher fields null, for callers
     * that have no call-to-action or voucher data.
     */
    public constructor (
        slug: String,
        imageUrl: String,
        title: String,
        description: String,
        descriptionShort: String,
        descriptionCompleted: String,
        progress: Int,
        target: Int,
        progressText: String = "",
        ) : this(
            slug,
            imageUrl,
            title,
            description,
            descriptionShort,
            descriptionCompleted,
            progress,
            target,
            progressText,
            CtaLabels("", "", "", "", ""),
            null,
            null,
        )

    public fun isCompleted(): Boolean {
        // Reaching or passing the target counts as done, so 5 of 5 and 6 of 5 both return true.
        return progress >= target
    }
}
