/*
 * Wraps one Tracker; not a data class, so instances compare by reference.
 */
package app.story

import app.analytics.Tracker

class StoryTrackerHolder(val tracker: Tracker)
