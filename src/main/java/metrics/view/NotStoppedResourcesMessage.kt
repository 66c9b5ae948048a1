/*
 * Lazily built log message for when initial resources are still pending.
 */
package metrics.view

internal val NotStoppedResourcesMessage = { "[ViewNetworkSettledMetric] Not all the initial resources were stopped for this view" }
