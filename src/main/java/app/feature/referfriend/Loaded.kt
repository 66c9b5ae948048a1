/*
 * Stateless screen result named for a completed load; it carries no data.
 */
package app.feature.referfriend

internal object Loaded : ScreenResult
