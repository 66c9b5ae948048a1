/*
 * Each call of the lambda returns the result of CameraPositionState.a().
 */
package app.delivery4

import com.google.maps.android.compose.CameraPositionState

internal val cameraPositionStateProvider = { CameraPositionState.a() }
