/*
 * Payload-free event marking that the user location has finished loading.
 */
package app.lorsavex

data object UserLocationLoaded : LorsaVexEvent
