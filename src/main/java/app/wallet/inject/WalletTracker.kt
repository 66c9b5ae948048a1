/*
 * Wraps the analytics Tracker for wallet use and adds no behavior of its own.
 */
package app.wallet.inject

import app.analytics.Tracker

class WalletTracker(val trackerManager: Tracker)
