/*
 * Payload-free event marking that loading the user location has begun.
 */
package app.lorsavex

internal data object LoadUserLocationStarted : LorsaVexEvent
