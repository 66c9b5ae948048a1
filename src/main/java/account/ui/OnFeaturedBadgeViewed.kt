/*
 * Account-screen event recording that the featured badge was shown, by its slug.
 */
package account.ui

data class OnFeaturedBadgeViewed(val badgeSlug: String) : ProductDetailTracking
