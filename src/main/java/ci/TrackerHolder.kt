/*
 * Wraps one analytics tracker in a holder with no other behaviour.
 */
package ci

import app.analytics.Tracker

public class TrackerHolder constructor(
  public val tracker: Tracker,
)
