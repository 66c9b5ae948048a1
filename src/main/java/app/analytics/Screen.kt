/*
 * Models each analytics screen as its own class nested in the abstract Screen, each with a shared
 * instance whose route is read from a matching Screen2 title. Callers reach a screen as, for
 * example, Screen.Cart.instance or Screen.Address2.AddressEdit.instance. They read route for the
 * string, and toString gives a fixed per-class label. Equality, hashing and labels depend on the
 * class alone, so an instance built with any other route still matches the shared one in
 * comparisons, sets and map keys. Screen is abstract rather than sealed, so code outside this file
 * may add subclasses, and a when over Screen needs an else branch.
 */
package app.analytics

/**
 * Base for analytics screens; route is fixed at construction and never reassigned. Subclasses
 * compare by type only, so route takes no part in equality, hashing or toString.
 */
abstract class Screen(val route: String) {
    /**
     * The route parameter is not stored again here. It goes straight to Screen's route, which is
     * the only state an AccountDetails carries.
     */
    class AccountDetails(route: String): Screen(route) {
        /**
         * Shared instance, built when the companion is first used. The constructor stays public,
         * so other instances can exist, but they all compare equal to this one.
         */
        companion object {
            /**
             * Screen2.ACCOUNT_DETAILS.title is read once, when the companion is initialized.
             * Because route is a val, this instance keeps that value even if the title would later
             * return something else.
             */
            val instance = AccountDetails(Screen2.ACCOUNT_DETAILS.title)
        }

        /**
         * Equality is by type alone: any two AccountDetails are equal even when their routes
         * differ. The same rule holds in every screen class below.
         */
        override fun equals(other: Any?): Boolean {
            // This identity test is a shortcut only. Without it the result is the same, because
            // the type check below also passes when other is this.
            if (this === other) return true
            // The class is final, so this type check matches only AccountDetails itself and equals
            // stays symmetric.
            if (other !is AccountDetails) return false
            // Route is never read here. AccountDetails("a") == AccountDetails("b") is true, and so
            // is AccountDetails("a") == AccountDetails.instance.
            return true
        }

        /**
         * A constant hash fits an equals that ignores route, since every equal instance gets the
         * same value. Hash sets and map keys hold at most one entry per screen type.
         */
        override fun hashCode(): Int {
            // Both instances from the equality example hash to 1696374459, which keeps hashCode
            // consistent with equals for them.
            return 1696374459
        }

        /**
         * A fixed label, not the route. Code that needs the route must read route directly.
         */
        override fun toString(): String {
            return "AccountDetails"
        }
    }

    /**
     * AccountManagement repeats the AccountDetails pattern. Only its Screen2 title, its hash
     * constant and its label differ.
     */
    class AccountManagement(route: String): Screen(route) {
        companion object {
            /**
             * The JVM runs class initialization once per class, so every read of
             * AccountManagement.instance sees the same object. If reading
             * Screen2.ACCOUNT_MANAGEMENT.title threw, the first access would fail with an
             * initialization error, and later accesses would fail too.
             */
            val instance = AccountManagement(Screen2.ACCOUNT_MANAGEMENT.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // AccountDetails.instance fails this check, so the result is false, even if both
            // objects hold the same route string.
            if (other !is AccountManagement) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: setOf(AccountManagement.instance, AccountManagement("x")) has size 1,
            // because both hash to 1341803818 and compare equal.
            return 1341803818
        }

        override fun toString(): String {
            return "AccountManagement"
        }
    }

    /**
     * Abstract and open, but only AddressLocation extends it. The other nested classes extend
     * Screen directly, so "is Address2" matches AddressLocation alone and no other address screen.
     */
    abstract class Address2(route: String) : Screen(route) {
        /**
         * Nested in Address2 for grouping only. Its supertype is Screen, not Address2.
         */
        class AddressConfirmMeetingPoint(route: String) : Screen(route) {
            /**
             * From outside Screen this companion is reached through the full nesting path,
             * Screen.Address2.AddressConfirmMeetingPoint.instance.
             */
            companion object {
                /**
                 * Route comes from Screen2.ADDRESS_CONFIRM_MEETING_POINT.title, read when the
                 * companion is first used.
                 */
                val instance = AddressConfirmMeetingPoint(Screen2.ADDRESS_CONFIRM_MEETING_POINT.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // AddressSelectMeetingPoint.instance fails this check. The confirm and select
                // meeting-point screens never compare equal, although both sit inside Address2.
                if (other !is AddressConfirmMeetingPoint) return false
                return true
            }

            override fun hashCode(): Int {
                // Every AddressConfirmMeetingPoint returns -1090714571 whatever its route.
                // Negative constants hash as well as positive ones.
                return -1090714571
            }

            /**
             * The label drops the "Address" prefix that the class name carries. It differs from
             * the class name, so the two can't be used in place of each other.
             */
            override fun toString(): String {
                return "ConfirmMeetingPoint"
            }
        }

        /**
         * The route comes from Screen2.ADDRESS_CONFIRMATION.title, while the class is named
         * SelmeZo and its label is "Confirmation". All three names differ, so a search by one of
         * them won't find the others.
         */
        class SelmeZo(route: String) : Screen(route) {
            companion object {
                /**
                 * If Screen2.ADDRESS_CONFIRMATION.title could not be read, SelmeZo would fail to
                 * initialize, and every later use of the class would fail as well.
                 */
                val instance = SelmeZo(Screen2.ADDRESS_CONFIRMATION.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Only a SelmeZo passes. Neither the route nor the "Confirmation" label takes
                // part, so SelmeZo("p") == SelmeZo.instance is true.
                if (other !is SelmeZo) return false
                return true
            }

            override fun hashCode(): Int {
                return -1207840011
            }

            /**
             * The label drops the "Address" prefix.
             */
            override fun toString(): String {
                return "Confirmation"
            }
        }

        /**
         * AddressEdit extends Screen directly. Its instance is a Screen but not an Address2,
         * although the class is declared inside Address2.
         */
        class AddressEdit(route: String) : Screen(route) {
            companion object {
                /**
                 * The route is read from Screen2.ADDRESS_EDIT.title. It is the only source of the
                 * string logged for this screen, because toString gives "Edit".
                 */
                val instance = AddressEdit(Screen2.ADDRESS_EDIT.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddressEdit) return false
                return true
            }

            override fun hashCode(): Int {
                // -1020955446 is shared by every AddressEdit, so any number of them collapse to
                // one key in a HashMap.
                return -1020955446
            }

            /**
             * The label drops the "Address" prefix.
             */
            override fun toString(): String {
                return "Edit"
            }
        }

        /**
         * Route comes from the ADDRESS_ENTRANCE_EDIT entry, whose name differs from the class
         * name.
         */
        class AddressEntrance(route: String) : Screen(route) {
            /**
             * The shared instance's route comes from the ADDRESS_ENTRANCE_EDIT title, not from a
             * plain ADDRESS_ENTRANCE one.
             */
            companion object {
                val instance = AddressEntrance(Screen2.ADDRESS_ENTRANCE_EDIT.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // An AddressEdit is not an AddressEntrance, so comparing AddressEdit.instance with
                // AddressEntrance.instance returns false, even though both relate to editing.
                if (other !is AddressEntrance) return false
                return true
            }

            override fun hashCode(): Int {
                return 977219958
            }

            /**
             * The label drops the "Address" prefix.
             */
            override fun toString(): String {
                return "Entrance"
            }
        }

        /**
         * The only nested class that extends Address2, so it is both an Address2 and a Screen.
         */
        class AddressLocation(route: String) : Address2(route) {
            companion object {
                /**
                 * AddressLocation extends Address2, which extends Screen. The route passes through
                 * Address2's constructor before reaching Screen's route.
                 */
                val instance = AddressLocation(Screen2.ADDRESS_LOCATION.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The check names the concrete class, not Address2. Any other class that extended
                // Address2 would still not compare equal to an AddressLocation.
                if (other !is AddressLocation) return false
                return true
            }

            override fun hashCode(): Int {
                return 677660277
            }

            /**
             * The label drops the "Address" prefix.
             */
            override fun toString(): String {
                return "Location"
            }
        }

        /**
         * AddressRefinement extends Screen directly and has no relation to AddressLocation beyond
         * being nested in the same Address2 body.
         */
        class AddressRefinement(route: String) : Screen(route) {
            companion object {
                val instance = AddressRefinement(Screen2.ADDRESS_REFINEMENT.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddressRefinement) return false
                return true
            }

            override fun hashCode(): Int {
                // Example: AddressRefinement("a").hashCode() and
                // AddressRefinement.instance.hashCode() both give 1675083787.
                return 1675083787
            }

            /**
             * The label drops the "Address" prefix.
             */
            override fun toString(): String {
                return "Refinement"
            }
        }

        class AddressSearch(route: String) : Screen(route) {
            companion object {
                /**
                 * The route is Screen2.ADDRESS_SEARCH.title, a separate title from the
                 * Screen2.SEARCH one used by Screen.Search.
                 */
                val instance = AddressSearch(Screen2.ADDRESS_SEARCH.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddressSearch) return false
                return true
            }

            override fun hashCode(): Int {
                // -1484145560 differs from Search's 1367353102. The two screens are unequal and
                // also land in separate hash buckets.
                return -1484145560
            }

            /**
             * "Search" is also the label of Screen.Search, so the label alone can't tell the two
             * apart. equals and the type still do, since each checks its own class.
             */
            override fun toString(): String {
                return "Search"
            }
        }

        class AddressSelectMeetingPoint(route: String) : Screen(route) {
            companion object {
                /**
                 * The route is Screen2.ADDRESS_SELECT_MEETING_POINT.title. It is the sibling of
                 * AddressConfirmMeetingPoint, which reads ADDRESS_CONFIRM_MEETING_POINT.
                 */
                val instance = AddressSelectMeetingPoint(Screen2.ADDRESS_SELECT_MEETING_POINT.title)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Only an AddressSelectMeetingPoint passes. A null other fails the is-check, so
                // equals(null) returns false.
                if (other !is AddressSelectMeetingPoint) return false
                return true
            }

            override fun hashCode(): Int {
                return -1197773327
            }

            /**
             * The label drops the "Address" prefix.
             */
            override fun toString(): String {
                return "SelectMeetingPoint"
            }
        }
    }

    /**
     * Badges("x").route is "x", while Badges.instance.route is Screen2.BADGES.title, yet the two
     * compare equal. The route must be read from the object actually in hand.
     */
    class Badges(route: String): Screen(route) {
        companion object {
            val instance = Badges(Screen2.BADGES.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Badges) return false
            return true
        }

        override fun hashCode(): Int {
            return 877042326
        }

        override fun toString(): String {
            return "Badges"
        }
    }

    /**
     * BundleDetail and CollectionDetail are separate classes, so their instances never compare
     * equal, although equals in each ignores route.
     */
    class BundleDetail(route: String): Screen(route) {
        companion object {
            val instance = BundleDetail(Screen2.BUNDLE_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BundleDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return -1029642151
        }

        override fun toString(): String {
            return "BundleDetail"
        }
    }

    /**
     * Cart("x") and Cart.instance can stand in for each other as set members and map keys. Their
     * route values still differ.
     */
    class Cart(route: String): Screen(route) {
        companion object {
            val instance = Cart(Screen2.CART.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cart) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: map[Cart("x")] finds an entry stored under Cart.instance, because both hash
            // to -387883514 and equals returns true.
            return -387883514
        }

        override fun toString(): String {
            return "Cart"
        }
    }

    class Category(route: String):Screen(route) {
        companion object {
            val instance = Category(Screen2.CATEGORY.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // null is not a Category, so this check also handles a null other and returns false.
            if (other !is Category) return false
            return true
        }

        override fun hashCode(): Int {
            return -1071792924
        }

        override fun toString(): String {
            return "Category"
        }
    }

    class Checkout(route: String):Screen(route) {
        companion object {
            /**
             * The constructor accepts any string without checks. Only this shared instance is tied
             * to Screen2.CHECKOUT.title.
             */
            val instance = Checkout(Screen2.CHECKOUT.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Checkout) return false
            return true
        }

        override fun hashCode(): Int {
            return 414600492
        }

        override fun toString(): String {
            return "Checkout"
        }
    }

    class CollectionCardDetail(route: String):Screen(route) {
        companion object {
            val instance = CollectionCardDetail(Screen2.COLLECTION_CARD_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A CollectionDetail is not a CollectionCardDetail, so comparing the two returns false
            // here, even with similar names.
            if (other !is CollectionCardDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return 655468453
        }

        override fun toString(): String {
            return "CollectionCardDetail"
        }
    }

    class CollectionDetail(route: String):Screen(route) {
        companion object {
            /**
             * The route is read from Screen2.COLLECTION_DETAIL.title, the collection-level title,
             * not the COLLECTION_CARD_DETAIL one used above.
             */
            val instance = CollectionDetail(Screen2.COLLECTION_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CollectionDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return -607486347
        }

        override fun toString(): String {
            return "CollectionDetail"
        }
    }

    class Deals(route: String):Screen(route) {
        companion object {
            val instance = Deals(Screen2.DEALS.title)
        }

        override fun equals(other: Any?): Boolean {
            // When other is this very object, as in Deals.instance == Deals.instance, the identity
            // test returns true before the type check runs.
            if (this === other) return true
            if (other !is Deals) return false
            return true
        }

        override fun hashCode(): Int {
            return 861539169
        }

        override fun toString(): String {
            return "Deals"
        }
    }

    /**
     * Compares and hashes like the other screens. Route comes from Screen2.DEEPLINK.title.
     */
    class DeepLink(route: String): Screen(route) {
        companion object {
            val instance = DeepLink(Screen2.DEEPLINK.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A DeepLink built with any route string equals DeepLink.instance. Comparing screens
            // alone can't tell two DeepLink routes apart, so read route for that.
            if (other !is DeepLink) return false
            return true
        }

        override fun hashCode(): Int {
            return -494023956
        }

        override fun toString(): String {
            return "DeepLink"
        }
    }

    /**
     * The class name uses the spelling "Favourites" while the Screen2 entry is FAVORITES.
     * Searching for one spelling won't find the other.
     */
    class Favourites(route: String):Screen(route) {
        companion object {
            val instance = Favourites(Screen2.FAVORITES.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality is by class only. The spelling mismatch with Screen2.FAVORITES has no
            // effect on comparisons or hashing.
            if (other !is Favourites) return false
            return true
        }

        override fun hashCode(): Int {
            return 88675152
        }

        override fun toString(): String {
            // The label keeps the class-name spelling "Favourites", not the Screen2 entry's
            // spelling.
            return "Favourites"
        }
    }


    class HelpCenter(route: String):Screen(route) {
        companion object {
            /**
             * HelpCenter.instance's route is Screen2.HELP_CENTER.title. A HelpCenter built
             * elsewhere compares equal to it whatever route it was given.
             */
            val instance = HelpCenter(Screen2.HELP_CENTER.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HelpCenter) return false
            return true
        }

        override fun hashCode(): Int {
            return 251720028
        }

        override fun toString(): String {
            return "HelpCenter"
        }
    }

    class Home(route: String):Screen(route) {
        companion object {
            val instance = Home(Screen2.HOME.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Home) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: listOf(Home.instance, Home("a"), Home("b")).distinct() keeps one element,
            // the first, because distinct relies on the shared hash -387721275 and type-only
            // equals.
            return -387721275
        }

        override fun toString(): String {
            return "Home"
        }
    }

    class LastBoughtDetail(route: String):Screen(route) {
        companion object {
            /**
             * The route is Screen2.LAST_BOUGHT_DETAIL.title. The class name and the label both
             * keep the same LastBoughtDetail wording.
             */
            val instance = LastBoughtDetail(Screen2.LAST_BOUGHT_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastBoughtDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return -1602177864
        }

        override fun toString(): String {
            // String templates and log lines that print this screen show "LastBoughtDetail", not
            // the route, since toString returns this literal.
            return "LastBoughtDetail"
        }
    }

    class LorsaVex(route: String):Screen(route) {
        companion object {
            /**
             * The route is Screen2.LOCATION_PRIMER.title. The class name and its label "LorsaVex"
             * don't match that title's name, so search by the title to find this screen.
             */
            val instance = LorsaVex(Screen2.LOCATION_PRIMER.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LorsaVex) return false
            return true
        }

        override fun hashCode(): Int {
            return -870790834
        }

        override fun toString(): String {
            return "LorsaVex"
        }
    }

    class Login(route: String):Screen(route) {
        companion object {
            val instance = Login(Screen2.LOGIN.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Login.instance compared with OtpVerification.instance or Registration2.instance
            // returns false here, since each check names only its own class.
            if (other !is Login) return false
            return true
        }

        override fun hashCode(): Int {
            return 869230915
        }

        override fun toString(): String {
            return "Login"
        }
    }

    class MarketingBannerDetail(route: String): Screen(route) {
        companion object {
            /**
             * MarketingBannerDetail.instance takes Screen2.MARKETING_BANNER_DETAIL.title. No other
             * class here reads that title.
             */
            val instance = MarketingBannerDetail(Screen2.MARKETING_BANNER_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketingBannerDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return -1774121539
        }

        override fun toString(): String {
            return "MarketingBannerDetail"
        }
    }

    class NotificationPrimer(route: String): Screen(route) {
        companion object {
            /**
             * NotificationPrimer and PrivacySettingsPrimer share the Primer suffix, but they are
             * unrelated classes. Each equals accepts only its own type.
             */
            val instance = NotificationPrimer(Screen2.NOTIFICATION_PRIMER.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationPrimer) return false
            return true
        }

        override fun hashCode(): Int {
            return -974565628
        }

        override fun toString(): String {
            return "NotificationPrimer"
        }
    }

    /**
     * The label is the class name, acronym included: "OOSSubstitutes".
     */
    class OOSSubstitutes(route: String): Screen(route) {
        companion object {
            val instance = OOSSubstitutes(Screen2.OOS_SUBSTITUTES.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OOSSubstitutes) return false
            return true
        }

        override fun hashCode(): Int {
            // -271278612 is returned for every OOSSubstitutes, so the route never changes which
            // hash bucket it lands in.
            return -271278612
        }

        override fun toString(): String {
            return "OOSSubstitutes"
        }
    }

    class OrderDetails(route: String): Screen(route) {
        companion object {
            val instance = OrderDetails(Screen2.ORDER_DETAILS.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // OrderDetailCancelled.instance fails this check, so the two never compare equal
            // despite their similar names.
            if (other !is OrderDetails) return false
            return true
        }

        override fun hashCode(): Int {
            return 1209166842
        }

        override fun toString(): String {
            return "OrderDetails"
        }
    }

    /**
     * The class name uses "OrderDetail" in the singular, while the Screen2 entry is
     * ORDER_DETAILS_CANCELLED.
     */
    class OrderDetailCancelled(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.ORDER_DETAILS_CANCELLED.title. It keeps the plural DETAILS that
             * the class name drops.
             */
            val instance = OrderDetailCancelled(Screen2.ORDER_DETAILS_CANCELLED.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderDetailCancelled) return false
            return true
        }

        override fun hashCode(): Int {
            return 1952988600
        }

        override fun toString(): String {
            // The label follows the class name, so it reads "OrderDetailCancelled", not the
            // Screen2 entry name.
            return "OrderDetailCancelled"
        }
    }

    class OrderHistory(route: String): Screen(route) {
        companion object {
            /**
             * OrderHistory.instance reads Screen2.ORDER_HISTORY.title. Any OrderHistory built
             * elsewhere equals it and hashes to 578379340.
             */
            val instance = OrderHistory(Screen2.ORDER_HISTORY.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderHistory) return false
            return true
        }

        override fun hashCode(): Int {
            return 578379340
        }

        override fun toString(): String {
            return "OrderHistory"
        }
    }

    class OrderStatus(route: String): Screen(route) {
        companion object {
            val instance = OrderStatus(Screen2.ORDER_STATUS.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An OrderDetails or OrderHistory fails this check, so screens in the order group
            // compare equal only within their own class.
            if (other !is OrderStatus) return false
            return true
        }

        override fun hashCode(): Int {
            return -903725254
        }

        override fun toString(): String {
            return "OrderStatus"
        }
    }

    class Onboarding(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.ONBOARDING.title. Onboarding is declared after OrderStatus
             * here, and that order has no effect on behaviour.
             */
            val instance = Onboarding(Screen2.ONBOARDING.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Onboarding) return false
            return true
        }

        override fun hashCode(): Int {
            return -476261247
        }

        override fun toString(): String {
            return "Onboarding"
        }
    }

    class OtpVerification(route: String): Screen(route) {
        companion object {
            val instance = OtpVerification(Screen2.OTP_VERIFICATION.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // OtpVerification("a") == OtpVerification("b") is true. Code that needs the two routes
            // kept apart must compare route itself.
            if (other !is OtpVerification) return false
            return true
        }

        override fun hashCode(): Int {
            return 720167488
        }

        override fun toString(): String {
            return "OtpVerification"
        }
    }

    class OutsideDeliveryArea(route: String): Screen(route) {
        companion object {
            /**
             * OutsideDeliveryArea.instance takes Screen2.OUTSIDE_DELIVERY_AREA.title. The label
             * repeats the class name exactly.
             */
            val instance = OutsideDeliveryArea(Screen2.OUTSIDE_DELIVERY_AREA.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OutsideDeliveryArea) return false
            return true
        }

        override fun hashCode(): Int {
            return 314684736
        }

        override fun toString(): String {
            return "OutsideDeliveryArea"
        }
    }

    class ValvoLix(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.PLANNED_ORDERS.title, and the label is "ValvoLix", the class
             * name. Neither matches the title's name.
             */
            val instance = ValvoLix(Screen2.PLANNED_ORDERS.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValvoLix) return false
            return true
        }

        override fun hashCode(): Int {
            return -229388893
        }

        override fun toString(): String {
            return "ValvoLix"
        }
    }

    class PreferenceQuestionnaire(route: String): Screen(route) {
        companion object {
            /**
             * PreferenceQuestionnaire.instance reads Screen2.PREFERENCE_QUESTIONNAIRE.title. Other
             * instances may carry any route and still compare equal to it.
             */
            val instance = PreferenceQuestionnaire(Screen2.PREFERENCE_QUESTIONNAIRE.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreferenceQuestionnaire) return false
            return true
        }

        override fun hashCode(): Int {
            return -50007070
        }

        override fun toString(): String {
            return "PreferenceQuestionnaire"
        }
    }

    class PrivacySettingsManagement(route: String): Screen(route) {
        companion object {
            val instance = PrivacySettingsManagement(Screen2.PRIVACY_SETTINGS_MANAGEMENT.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // PrivacySettingsPrimer fails this check, so the management and primer privacy screens
            // are never equal.
            if (other !is PrivacySettingsManagement) return false
            return true
        }

        override fun hashCode(): Int {
            return 1965987656
        }

        override fun toString(): String {
            return "PrivacySettingsManagement"
        }
    }

    class PrivacySettingsPrimer(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.PRIVACY_SETTINGS_PRIMER.title, separate from the
             * PRIVACY_SETTINGS_MANAGEMENT title used by the class above.
             */
            val instance = PrivacySettingsPrimer(Screen2.PRIVACY_SETTINGS_PRIMER.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrivacySettingsPrimer) return false
            return true
        }

        override fun hashCode(): Int {
            return -401012904
        }

        override fun toString(): String {
            return "PrivacySettingsPrimer"
        }
    }

    class ProductDetail(route: String): Screen(route) {
        companion object {
            val instance = ProductDetail(Screen2.PRODUCT_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A ProductList fails this check, so ProductDetail and ProductList stay distinct in
            // sets even when built with one shared route.
            if (other !is ProductDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return 858530298
        }

        override fun toString(): String {
            return "ProductDetail"
        }
    }

    class ProductList(route: String): Screen(route) {
        companion object {
            val instance = ProductList(Screen2.PRODUCT_LIST.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductList) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: ProductList("a").hashCode() == ProductList.instance.hashCode() gives
            // 269291655 on both sides.
            return 269291655
        }

        override fun toString(): String {
            return "ProductList"
        }
    }

    class ReferFriend(route: String): Screen(route) {
        companion object {
            /**
             * ReferFriend.instance reads Screen2.REFER_FRIEND.title. Nothing else in this file
             * reads that title.
             */
            val instance = ReferFriend(Screen2.REFER_FRIEND.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferFriend) return false
            return true
        }

        override fun hashCode(): Int {
            return 861319576
        }

        override fun toString(): String {
            return "ReferFriend"
        }
    }

    /**
     * The Screen2 entry is REGISTRATION, without the trailing 2 in the class name.
     */
    class Registration2(route: String): Screen(route) {
        companion object {
            val instance = Registration2(Screen2.REGISTRATION.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only a Registration2 passes. Any class named without the 2 would be a different type
            // and fail here.
            if (other !is Registration2) return false
            return true
        }

        override fun hashCode(): Int {
            return 1706067359
        }

        /**
         * The label is "Registration", without the trailing 2, so it differs from the class name.
         */
        override fun toString(): String {
            return "Registration"
        }
    }

    class RequestInvoice(route: String): Screen(route) {
        companion object {
            /**
             * RequestInvoice.instance takes Screen2.REQUEST_INVOICE.title, and the label repeats
             * the class name.
             */
            val instance = RequestInvoice(Screen2.REQUEST_INVOICE.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestInvoice) return false
            return true
        }

        override fun hashCode(): Int {
            return -475220732
        }

        override fun toString(): String {
            return "RequestInvoice"
        }
    }

    /**
     * Only equal to other Search instances. AddressSearch is a different class even though its
     * label is also "Search".
     */
    class Search(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.SEARCH.title. It is reached as Screen.Search.instance, while
             * the address search lives at Screen.Address2.AddressSearch.instance.
             */
            val instance = Search(Screen2.SEARCH.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Search) return false
            return true
        }

        override fun hashCode(): Int {
            return 1367353102
        }

        /**
         * The label is shared with Address2.AddressSearch.
         */
        override fun toString(): String {
            return "Search"
        }
    }

    class SelectAddressPopup(route: String): Screen(route) {
        companion object {
            /**
             * SelectAddressPopup is not nested in Address2, so it is reached as
             * Screen.SelectAddressPopup.instance, although it shares the address wording.
             */
            val instance = SelectAddressPopup(Screen2.SELECT_ADDRESS_POPUP.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectAddressPopup) return false
            return true
        }

        override fun hashCode(): Int {
            return 2057503898
        }

        override fun toString(): String {
            return "SelectAddressPopup"
        }
    }

    class Splash(route: String): Screen(route) {
        companion object {
            /**
             * Splash.instance reads Screen2.SPLASH.title. Splash("x") still equals it, and both
             * hash to 1377823693.
             */
            val instance = Splash(Screen2.SPLASH.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Splash) return false
            return true
        }

        override fun hashCode(): Int {
            return 1377823693
        }

        override fun toString(): String {
            return "Splash"
        }
    }

    class StoryDetail(route: String): Screen(route) {
        companion object {
            /**
             * StoryDetail and StorySlide are separate classes with their own titles, STORY_DETAIL
             * and STORY_SLIDE, and they never compare equal.
             */
            val instance = StoryDetail(Screen2.STORY_DETAIL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoryDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return 59760640
        }

        override fun toString(): String {
            return "StoryDetail"
        }
    }

    class StorySlide(route: String): Screen(route) {
        companion object {
            val instance = StorySlide(Screen2.STORY_SLIDE.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only a StorySlide passes. A StoryDetail, although related by name, returns false
            // here.
            if (other !is StorySlide) return false
            return true
        }

        override fun hashCode(): Int {
            return 985809954
        }

        override fun toString(): String {
            return "StorySlide"
        }
    }

    class SubscriptionCancel(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.SUBSCRIPTION_CANCEL.title. SubscriptionCancelReasons below
             * reads the separate SUBSCRIPTION_CANCEL_REASONS title.
             */
            val instance = SubscriptionCancel(Screen2.SUBSCRIPTION_CANCEL.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionCancel) return false
            return true
        }

        override fun hashCode(): Int {
            return -1266400675
        }

        override fun toString(): String {
            return "SubscriptionCancel"
        }
    }

    class SubscriptionCancelReasons(route: String): Screen(route) {
        companion object {
            val instance = SubscriptionCancelReasons(Screen2.SUBSCRIPTION_CANCEL_REASONS.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // SubscriptionCancel.instance fails this check, so the cancel and cancel-reasons
            // screens stay unequal despite the shared prefix.
            if (other !is SubscriptionCancelReasons) return false
            return true
        }

        override fun hashCode(): Int {
            return 1560287634
        }

        override fun toString(): String {
            return "SubscriptionCancelReasons"
        }
    }

    class SubscriptionConfirmation(route: String): Screen(route) {
        companion object {
            /**
             * SubscriptionConfirmation.instance reads Screen2.SUBSCRIPTION_CONFIRMATION.title, a
             * different title from the address confirmation one used by SelmeZo.
             */
            val instance = SubscriptionConfirmation(Screen2.SUBSCRIPTION_CONFIRMATION.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionConfirmation) return false
            return true
        }

        override fun hashCode(): Int {
            return 1379199448
        }

        override fun toString(): String {
            return "SubscriptionConfirmation"
        }
    }

    class SubscriptionLanding(route: String): Screen(route) {
        companion object {
            /**
             * SubscriptionLanding.instance takes Screen2.SUBSCRIPTION_LANDING.title, and its label
             * repeats the class name.
             */
            val instance = SubscriptionLanding(Screen2.SUBSCRIPTION_LANDING.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionLanding) return false
            return true
        }

        override fun hashCode(): Int {
            return -1206082924
        }

        override fun toString(): String {
            return "SubscriptionLanding"
        }
    }

    class ZenteRio(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.SUBSCRIPTION_MANAGE.title, and the label is "ZenteRio", the
             * class name. Neither follows the title's name.
             */
            val instance = ZenteRio(Screen2.SUBSCRIPTION_MANAGE.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZenteRio) return false
            return true
        }

        override fun hashCode(): Int {
            return -980111032
        }

        override fun toString(): String {
            return "ZenteRio"
        }
    }

    class SubscriptionPlans(route: String):Screen(route) {
        companion object {
            /**
             * SubscriptionPlans.instance reads Screen2.SUBSCRIPTION_PLANS.title. It is unequal to
             * every other Subscription class, since each checks its own type.
             */
            val instance = SubscriptionPlans(Screen2.SUBSCRIPTION_PLANS.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionPlans) return false
            return true
        }

        override fun hashCode(): Int {
            return 1218395687
        }

        override fun toString(): String {
            return "SubscriptionPlans"
        }
    }

    class UserProfile(route: String): Screen(route) {
        companion object {
            /**
             * UserProfile.instance takes Screen2.USER_PROFILE.title. The two UserUpdate classes
             * below read their own titles.
             */
            val instance = UserProfile(Screen2.USER_PROFILE.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserProfile) return false
            return true
        }

        override fun hashCode(): Int {
            return 1149868472
        }

        override fun toString(): String {
            return "UserProfile"
        }
    }

    class UserUpdateName(route: String): Screen(route) {
        companion object {
            val instance = UserUpdateName(Screen2.USER_UPDATE_NAME.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A UserUpdatePhone fails this check, so the name and phone update screens never
            // compare equal.
            if (other !is UserUpdateName) return false
            return true
        }

        override fun hashCode(): Int {
            return -120890235
        }

        override fun toString(): String {
            return "UserUpdateName"
        }
    }

    class UserUpdatePhone(route: String): Screen(route) {
        companion object {
            val instance = UserUpdatePhone(Screen2.USER_UPDATE_PHONE.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserUpdatePhone) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: UserUpdatePhone("a") and UserUpdatePhone("b") both hash to 549427892 and
            // compare equal.
            return 549427892
        }

        override fun toString(): String {
            return "UserUpdatePhone"
        }
    }

    class WellaRia(route: String): Screen(route) {
        companion object {
            /**
             * The route is Screen2.VOUCHER_WALLET.title, and the label is "WellaRia". The class is
             * unrelated to Wallet and WalletAddCreditCard, which compare only within their own
             * classes.
             */
            val instance = WellaRia(Screen2.VOUCHER_WALLET.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WellaRia) return false
            return true
        }

        override fun hashCode(): Int {
            return 988320801
        }

        override fun toString(): String {
            return "WellaRia"
        }
    }

    /**
     * Route comes from Screen2.WALLET.title.
     */
    class Wallet(route: String): Screen(route) {
        companion object {
            val instance = Wallet(Screen2.WALLET.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A WalletAddCreditCard or WellaRia fails this check, so only Wallet instances match
            // here.
            if (other !is Wallet) return false
            return true
        }

        override fun hashCode(): Int {
            return 1478497631
        }

        override fun toString(): String {
            return "Wallet"
        }
    }

    /**
     * A route of its own, apart from Wallet.instance's. equals, hashCode and toString are per
     * class.
     */
    class WalletAddCreditCard(route: String): Screen(route) {
        companion object {
            /**
             * The route is read from the WALLET_ADD_CREDIT_CARD entry.
             */
            val instance = WalletAddCreditCard(Screen2.WALLET_ADD_CREDIT_CARD.title)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Wallet.instance fails this check, so the card screen and the wallet screen are never
            // equal.
            if (other !is WalletAddCreditCard) return false
            return true
        }

        /**
         * This constant differs from Wallet's, so the two screens fall into separate hash buckets.
         */
        override fun hashCode(): Int {
            return -304201205
        }

        override fun toString(): String {
            return "WalletAddCreditCard"
        }
    }

    /**
     * Every screen class has the same shape: a shared instance, type-only equals, a constant
     * hashCode and a fixed label. A new screen must add all four, or it falls back to identity
     * equality from Any.
     */
    class Welcome(route: String): Screen(route) {
        companion object {
            /**
             * Welcome.instance reads Screen2.WELCOME.title, like every other companion here that
             * reads one Screen2 title.
             */
            val instance = Welcome(Screen2.WELCOME.title)
        }

        /**
         * Without this override, two Welcome objects built with the same route would compare
         * unequal. Only the shared instance would then match itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Together with the identity test above, this returns false for null and for any other
            // screen class, Welcome.instance included only when other is a Welcome.
            if (other !is Welcome) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: Welcome("a").hashCode() and Welcome.instance.hashCode() are both
            // -1296955716, consistent with their equality.
            return -1296955716
        }

        override fun toString(): String {
            return "Welcome"
        }
    }
}
