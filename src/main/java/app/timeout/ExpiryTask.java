/*
 * Timer callback for a TimeoutTask. It reads the task's clock and removes the entry's key from its
 * manager's pending collection. If the manager still holds the expected item, it sends a
 * BannerSelectedEvent with the elapsed time to the feature registered under the tracker's key.
 */
package app.timeout;

import app.rum.tasks.RumMonitorCallbacks;

import md.AnalyticsTracker;

import Y2.FeatureContext;

import jd.Feature;
import jd.FeatureRegistry;

/** Runs when a scheduled timeout expires and reports the elapsed time if the entry is still the current one. */
public final class ExpiryTask implements Runnable {
  public final TimeoutTask task;

  public ExpiryTask(final TimeoutTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    final TimeoutTask t = this.task;
    if (t.cancelled) return;
    final long now = ((Number) t.clock.invoke()).longValue();
    final ScheduledEntry entry = t.entry;
    final TimeoutManager manager = entry.manager;
    // The key is removed before the identity check, so an entry that is no longer current still
    // leaves pending.
    manager.pending.remove(entry.key);
    if (manager.current != entry.expected) return;
    // For example, a clock value of 1500 and a start of 1000 give 500, in the clock's units.
    final long elapsed = now - entry.expected.timing().startTime;
    final FeatureContext context = manager.context;
    final boolean hadUserInteraction = entry.isManual;
    final Feature feature = FeatureRegistry.lookup(((AnalyticsTracker) context.tracker).key);
    final RumMonitorCallbacks callbacks =
        feature instanceof RumMonitorCallbacks ? (RumMonitorCallbacks) feature : null;
    if (callbacks != null) {
      callbacks.onScopeUpdated(new BannerSelectedEvent(entry.expected, elapsed, hadUserInteraction));
    }
    manager.current = null;
  }
}
