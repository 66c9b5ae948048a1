/*
 * Payload-free event for location permission having been permanently denied.
 */
package app.lorsavex

internal data object LocationPermissionPermanentlyDenied : LorsaVexEvent
