/*
 * Holds one analytics Tracker as a public read-only property.
 */
package app.preorder.outofstock

import app.analytics.Tracker

class ProductImpressionTrackerHolder(val tracker: Tracker)
