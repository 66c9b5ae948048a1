/*
 * Maps each screen constant to a fixed lowercase snake_case string held in title. The enum holds
 * no other state or logic, so code that reports a screen reads title rather than the constant
 * name. Every title in the list is distinct, so a title identifies exactly one constant.
 */
package app.analytics

/**
 * Screen enum for Analytics, containing all routes/pages.
 * [title] is the route string.
 */
enum class Screen2(val title: String) {
    // Account
    ACCOUNT_DETAILS("account_details"),
    ACCOUNT_MANAGEMENT("account_management"),

    // Address
    ADDRESS_SEARCH("address_search"),
    /**
     * Titles need not echo constant names: ADDRESS_LOCATION reports "current_location", so
     * searching for the constant name will not find the string that is sent.
     */
    ADDRESS_LOCATION("current_location"),
    ADDRESS_REFINEMENT("address_refinement"),
    ADDRESS_CONFIRMATION("address_confirmation"),
    ADDRESS_EDIT("edit_address"),
    ADDRESS_ENTRANCE_EDIT("edit_entrance"),
    ADDRESS_SELECT_MEETING_POINT("select_meeting_point"),
    ADDRESS_CONFIRM_MEETING_POINT("confirm_meeting_point"),

    BUNDLE_DETAIL("bundle_detail"),
    CART("cart"),
    CATEGORY("category"),
    CHECKOUT("checkout"),
    COLLECTION_CARD_DETAIL("collection_card_detail"),
    COLLECTION_DETAIL("collection_detail"),
    DEALS("deals"),
    DEEPLINK("deep_link"),
    /**
     * The title is spelled "favourites" while the constant is FAVORITES, so anything matching on
     * the title must use that spelling.
     */
    FAVORITES("favourites"),
    HELP_CENTER("help_center"),
    HOME("home"),

    LOCATION_PRIMER("location_permission"),
    LOGIN("account_login"),
    MARKETING_BANNER_DETAIL("marketing_banner_detail"),
    NOTIFICATION_PRIMER("notification_permission"),
    ONBOARDING("onboarding"),

    ORDER_DETAILS("order_details"),
    REQUEST_INVOICE("request_invoice"),
    REFER_FRIEND("invite_friends"),
    ORDER_DETAILS_CANCELLED("order_details_cancelled"),
    ORDER_HISTORY("order_history"),
    ORDER_STATUS("order_tracking"),
    OUTSIDE_DELIVERY_AREA("outside_delivery_area"),
    PRODUCT_DETAIL("product_detail"),
    /**
     * PLANNED_ORDERS reports "delivery_time_selection", which names the screen shown rather than
     * the constant.
     */
    PLANNED_ORDERS("delivery_time_selection"),
    PREFERENCE_QUESTIONNAIRE("preference_questionnaire"),
    PRIVACY_SETTINGS_PRIMER("consent_management"),
    PRIVACY_SETTINGS_MANAGEMENT("manage_cookies"),
    REGISTRATION("account_registration"),
    SEARCH("product_search"),
    SELECT_ADDRESS_POPUP("select_address_popup"),
    SPLASH("splash"),

    // Subscriptions
    SUBSCRIPTION_CANCEL("subscription_cancellation"),
    SUBSCRIPTION_CANCEL_REASONS("subscription_exit_poll"),
    SUBSCRIPTION_CONFIRMATION("subscription_confirmation"),
    SUBSCRIPTION_LANDING("subscription_landing"),
    SUBSCRIPTION_MANAGE("subscription_management"),
    SUBSCRIPTION_PLANS("subscription_plans"),

    // Update user profile
    USER_PROFILE("profile_overview"),
    USER_UPDATE_NAME("name_update"),
    USER_UPDATE_PHONE("phone_update"),

    OTP_VERIFICATION("otp_verification"),

    LAST_BOUGHT_DETAIL("last_bought_detail"),
    OOS_SUBSTITUTES("oos_substitutes"),
    VOUCHER_WALLET("voucher_wallet"),
    BADGES("badges"),
    WALLET("wallet"),
    WALLET_ADD_CREDIT_CARD("add_payment_method"),
    WELCOME("welcome"),
    PRODUCT_LIST("product_list"),
    STORY_DETAIL("story_detail"),
    /**
     * The last entry has no trailing semicolon because the enum has no body, so adding members
     * after the constants needs one. Inserting entries earlier in the list shifts the ordinals of
     * every later entry.
     */
    STORY_SLIDE("story_slide")

}
