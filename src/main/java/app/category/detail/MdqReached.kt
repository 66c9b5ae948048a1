/*
 * Result that carries the MdqReachedAlert. Equality, hashing and the text form depend only on that
 * alert, matching what a data class would generate.
 */
package app.category.detail

import ui2.MdqReachedAlert as MdqAlert

class MdqReached(val mdqAlert: MdqAlert) : CategoryDetailResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MdqReached) return false

        if (mdqAlert != other.mdqAlert) return false

        return true
    }

    override fun hashCode(): Int {
        return mdqAlert.hashCode()
    }

    override fun toString(): String {
        return "MdqReached(mdqAlert=$mdqAlert)"
    }
}
