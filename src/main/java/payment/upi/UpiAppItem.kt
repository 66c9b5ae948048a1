/*
 * Models one entry in a UPI app choice list: a generic app, a payment app tied to an Environment2,
 * or a manual input with an optional error resource, each carrying its own selection flag. Callers
 * compare an old and a new entry through isItemSame and isContentSame, ask for a change payload,
 * and read the flag through isItemSelected on any variant.
 */
package payment.upi

import environment.Environment2

/**
 * Every variant is a data class, so the equality used below compares all constructor values,
 * including isSelected.
 */
sealed class UpiAppItem {
    abstract fun isItemSame(newItem: UpiAppItem): Boolean
    abstract fun isContentSame(newItem: UpiAppItem): Boolean
    abstract fun getChangePayload(newItem: UpiAppItem): Any?
    abstract fun isItemSelected(): Boolean

    data class GenericApp(val isSelected: Boolean) : UpiAppItem() {
        override fun isItemSame(newItem: UpiAppItem): Boolean {
            // Full data-class equality applies, so the same entry with a flipped isSelected is not
            // the same item.
            return newItem is GenericApp && this == newItem
        }

        override fun isContentSame(newItem: UpiAppItem): Boolean {
            return newItem is GenericApp
        }

        override fun getChangePayload(newItem: UpiAppItem): Any? {
            return null
        }

        override fun isItemSelected(): Boolean {
            return isSelected
        }
    }

    data class PaymentApp(
        val id: String,
        val name: String,
        val environment: Environment2,
        val isSelected: Boolean,
    ) : UpiAppItem() {
        override fun isItemSame(newItem: UpiAppItem): Boolean {
            return newItem is PaymentApp && this == newItem
        }

        override fun isContentSame(newItem: UpiAppItem): Boolean {
            // Only the id is compared, so changes to name, environment or selection still count as
            // the same content.
            return newItem is PaymentApp && id == newItem.id
        }

        override fun getChangePayload(newItem: UpiAppItem): Any? {
            return null
        }

        override fun isItemSelected(): Boolean {
            return isSelected
        }
    }

    data class ManualInput(
        val errorMessageResource: Int?,
        val isSelected: Boolean,
    ) : UpiAppItem() {
        override fun isItemSame(newItem: UpiAppItem): Boolean {
            return newItem is ManualInput && this == newItem
        }

        override fun isContentSame(newItem: UpiAppItem): Boolean {
            return newItem is ManualInput
        }

        override fun getChangePayload(newItem: UpiAppItem): Any? {
            // Unlike the other two variants, this returns a non-null payload, so every ManualInput
            // change yields Unit rather than null.
            return Unit
        }

        override fun isItemSelected(): Boolean {
            return isSelected
        }
    }
}
