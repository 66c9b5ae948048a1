/*
 * Holds a Tracker for the category screen and declares no behaviour itself.
 */
package app.category.detail

import app.analytics.Tracker

class CategoryDetailAnalytics(val tracker: Tracker)
