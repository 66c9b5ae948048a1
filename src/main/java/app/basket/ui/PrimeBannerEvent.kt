/*
 * Lists the events the prime banner can emit. Every object overrides equals to accept any instance
 * of its own type, returns a fixed hashCode and prints its bare name. As a result, comparisons,
 * hashing and logs do not depend on object identity. TrackingTriggered is the only event carrying
 * a payload.
 */
package app.basket.ui

import delivery.tiers.TrackingData

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed interface PrimeBannerEvent {
    object PelleRenActionClick : PrimeBannerEvent {
        /**
         * Matches by type rather than reference; together with the constant hashCode, any two
         * values of this type compare and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PelleRenActionClick
        }

        override fun hashCode(): Int = 153022373

        override fun toString(): String = "PelleRenActionClick"
    }

    object PelleRenClick : PrimeBannerEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PelleRenClick
        }

        override fun hashCode(): Int = 623947387

        override fun toString(): String = "PelleRenClick"
    }

    object PelleRenDismiss : PrimeBannerEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PelleRenDismiss
        }

        override fun hashCode(): Int = -870831427

        override fun toString(): String = "PelleRenDismiss"
    }

    object CheckoutClicked : PrimeBannerEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CheckoutClicked
        }

        override fun hashCode(): Int = 1924434232

        override fun toString(): String = "CheckoutClicked"
    }

    object DeliveryFeeInfoClicked : PrimeBannerEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DeliveryFeeInfoClicked
        }

        override fun hashCode(): Int = 1707145264

        override fun toString(): String = "DeliveryFeeInfoClicked"
    }

    object PrimeBannerClicked : PrimeBannerEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PrimeBannerClicked
        }

        override fun hashCode(): Int = 1092721285

        override fun toString(): String = "PrimeBannerClicked"
    }

    /**
     * A data class, so two instances are equal exactly when their data values are equal.
     */
    data class TrackingTriggered(val data: TrackingData.Triggered) : PrimeBannerEvent
}
