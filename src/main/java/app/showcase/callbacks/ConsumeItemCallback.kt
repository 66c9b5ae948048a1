/*
 * Function object that takes a BadgeState and does nothing with it.
 */
package app.showcase.callbacks

import app.badge.BadgeState

class ConsumeItemCallback : (BadgeState) -> Unit {
    override fun invoke(badge: BadgeState) {}
}
