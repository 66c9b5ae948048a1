/*
 * Singleton home event; any NewState instance compares equal, uses a fixed hash code and prints as
 * "New".
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent2

object NewState : HomeEvent2 {
    override fun equals(other: Any?): Boolean = this === other || other is NewState

    override fun hashCode(): Int = 635278361

    override fun toString(): String = "New"
}
