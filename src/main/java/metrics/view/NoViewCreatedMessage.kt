/*
 * Lazily built log message for a settled-time request made before any view was created.
 */
package metrics.view

internal val NoViewCreatedMessage = { "[ViewNetworkSettledMetric] There was no view created yet for this resource" }
