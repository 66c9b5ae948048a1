/*
 * Permission outcomes that are also PrimerEvents, so onEvent accepts them alongside button taps.
 */
package com.melvotec.consumer.feature.address.lorsavex

sealed interface PermissionStatus : PrimerEvent {
    data object PermissionRequested : PermissionStatus
    data object PermissionGranted : PermissionStatus
    data object PermissionDenied : PermissionStatus
}
