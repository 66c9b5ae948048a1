/*
 * Lists on/off feature flags, each carrying the key string that identifies it and a default value.
 * The key is kept apart from the entry name, so the two can differ, as with DELIVERY_TIERS_V2.
 * Entries are read through their key and defaultValue fields.
 */
package featureflags

enum class BooleanFeatureFlag(
	val key: String,
	val defaultValue: Boolean,
) {
	EMBEDDED_ADS("ord_torrevel_ads", false),
	OVERLAY_ADS("ord_torrevel_ads_overlay", false),
	GENERATE_PRODUCT_IMPRESSIONS("sd_and_generate_product_impressions", false),
	HIDE_DISCOUNT_LABELS("prx_and_hide_discount_labels", false),
	SOCIAL_LOGIN("prx_social_login", false),
	LARGE_PRODUCT_TILES("sd_and_large_tiles_on_grid", false),
	DEALS_NAV_TABS("prx_deals_navigation_tabs", false),

	TRIGGER_CUSTOMER_FEEDBACK("ord_trigger_customer_feedback",false),
	ADDRESS_LOCATION_MISMATCH_WARNING("csx_and_address_location_mismatch_warning_bottom_sheet", false),
	PRIME_FREE_TRIAL_CANCELLATION_MESSAGE("csx_prime_cancellation_text_update",false),

	NEW_FORCE_UPDATE("ord_force_update",false),
	FEATURE_FLAG_STORE("android_feature_flag_store",false),
	DELIVERY_TIERS_V2("backend-enable-shipping-setup-flow",false),
	/**
	 * This is the one entry here whose default is true; all others start false.
	 */
	HIDE_DETAILS_ON_CHECKOUT_BUTTON("checkout_fe_cart_cta", true),
	LOYALTY_BADGES("csx_loyalty_badges", false),



	ORDER_DETAILS_SDUI("ord_order_details_sdui", false),
	NEW_PRIME_CANCELLATION_FLOW("csx_new_subscription_cancellation_flow", false),

	CSX_FINGERPRINT_SDK_ENABLED("csx_fingerprint_sdk_enabled",false),

	BADGE_FAB("csx_badge_fab", false),
	CHECKOUT_UI_V2("checkout_ui_v2", false),
	CHECKOUT_HOME_TOP_BANNER("checkout_home_top_banner", false),
}
