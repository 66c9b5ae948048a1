package app.ui.hilt

/** Rows of the membership manage list; the view model builds them in this order. */
enum class ManageItemId {
    MEMBERSHIP_PLAN, MEMBER_SINCE, DATE, FAQ, CANCEL_MEMBERSHIP,
}
