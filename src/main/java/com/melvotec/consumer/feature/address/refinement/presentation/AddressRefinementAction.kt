/*
 * Defines the closed set of user actions the address-refinement screen sends to
 * handleAddressRefinementAction. Actions without data are singleton objects with explicit equals,
 * hashCode and toString. Actions carrying a value are data classes compared by their field.
 * Because the interface is sealed, the handler's when can cover every case.
 */
package com.melvotec.consumer.feature.address.refinement.presentation

sealed interface AddressRefinementAction {
    object NotNow : AddressRefinementAction {
        /**
         * Equality accepts any NotNow instance, not only the same reference, so a second copy
         * still matches the handler's branch.
         */
        override fun equals(other: Any?): Boolean = this === other || other is NotNow

        /**
         * A fixed hash keeps hashCode consistent with the type-based equals above.
         */
        override fun hashCode(): Int = 226128186

        /**
         * The string adds an "On" prefix that the type name lacks, so logs show OnNotNow rather
         * than NotNow.
         */
        override fun toString(): String = "OnNotNow"
    }

    /**
     * Two clicks are equal when their email strings are equal, and the string may be blank; the
     * handler checks for that.
     */
    data class JoinWaitListClick(val email: String) : AddressRefinementAction {
        override fun toString(): String = "OnJoinWaitListClick(email=$email)"
    }

    object PrivacyPolicyClick : AddressRefinementAction {
        override fun equals(other: Any?): Boolean = this === other || other is PrivacyPolicyClick

        override fun hashCode(): Int = -474496379

        override fun toString(): String = "OnPrivacyPolicyClick"
    }

    object ConfirmAddressClick : AddressRefinementAction {
        override fun equals(other: Any?): Boolean = this === other || other is ConfirmAddressClick

        override fun hashCode(): Int = -944603139

        override fun toString(): String = "OnConfirmAddressClick"
    }

    /**
     * Carries the full current comment text, not a delta.
     */
    data class CommentChanged(val comment: String) : AddressRefinementAction {
        override fun toString(): String = "OnCommentChanged(comment=$comment)"
    }

    object CheckOutAppClick : AddressRefinementAction {
        override fun equals(other: Any?): Boolean = this === other || other is CheckOutAppClick

        override fun hashCode(): Int = -1809424220

        override fun toString(): String = "OnCheckOutAppClick"
    }

    object BackPressed : AddressRefinementAction {
        override fun equals(other: Any?): Boolean = this === other || other is BackPressed

        override fun hashCode(): Int = -1343010460

        override fun toString(): String = "OnBackPressed"
    }

    /**
     * EmptyAction is a plain class, so two instances are never equal; the handler matches it with
     * is instead of by equality.
     */
    class EmptyAction : AddressRefinementAction
}
