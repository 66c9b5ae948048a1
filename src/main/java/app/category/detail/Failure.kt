/*
 * A result that carries the static header to show as the empty state. Equality and hashing use
 * only that header, so two failures with equal headers match.
 */
package app.category.detail

import app.ui2.HeaderModel

class Failure(val emptyState: HeaderModel.Static) : CategoryDetailResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        if (emptyState != other.emptyState) return false

        return true
    }

    override fun hashCode(): Int {
        return emptyState.hashCode()
    }

    override fun toString(): String {
        return "Failure(emptyState=$emptyState)"
    }
}
