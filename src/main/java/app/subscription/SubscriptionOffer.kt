/*
 * Models a subscription offer as a closed set of four kinds that share id, expiry, title and
 * terms, so a `when` over it can be exhaustive.
 */
package app.subscription

/**
 * Each subclass overrides all four shared properties and passes them to this constructor, so base
 * accessors return the subclass values.
 */
sealed class SubscriptionOffer(
    open val id: String?,
    open val expiresAt: String?,
    open val title: String?,
    open val terms: String?,
) {
    /**
     * Trial, Percentage and Extra each keep their value as a plain String.
     */
    data class Trial(
        override val id: String?,
        override val expiresAt: String?,
        override val title: String?,
        override val terms: String?,
        val value: String
    ) : SubscriptionOffer(id, expiresAt, title, terms)

    data class Percentage(
        override val id: String?,
        override val expiresAt: String?,
        override val title: String?,
        override val terms: String?,
        val value: String
    ) : SubscriptionOffer(id, expiresAt, title, terms)

    /**
     * The only kind that carries a structured price instead of a string value.
     */
    data class FixedAmount(
        override val id: String?,
        override val expiresAt: String?,
        override val title: String?,
        override val terms: String?,
        val price: SubscriptionPrice
    ) : SubscriptionOffer(id, expiresAt, title, terms)

    data class Extra(
        override val id: String?,
        override val expiresAt: String?,
        override val title: String?,
        override val terms: String?,
        val value: String
    ) : SubscriptionOffer(id, expiresAt, title, terms)
}
