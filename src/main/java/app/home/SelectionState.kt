/*
 * Singleton home event; any SelectionState instance compares equal, uses a fixed hash code and
 * prints as "Selection".
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent2

object SelectionState : HomeEvent2 {
    override fun equals(other: Any?): Boolean = this === other || other is SelectionState

    override fun hashCode(): Int = 575593797

    override fun toString(): String = "Selection"
}
