package badges

import app.analytics.Tracker

/** Holds the analytics tracker for the badges screen. */
class BadgesTrackerHolder(val tracker: Tracker)
