/*
 * Wraps a Tracker and exposes it to code in this module.
 */
package app.substitutes2

import app.analytics.Tracker

class TrackerHolder(internal val trackerManager: Tracker) {}
