/*
 * Builds a suspend block that, only while shouldMove is true, centres the camera on latLng at zoom
 * 15, shifts it by half of the paddings, and then sets hasMoved. Neither flag is cleared here, so
 * every run repeats the move while shouldMove stays true.
 */
package app.delivery4

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.PaddingValues

internal fun cameraMoveLambda(
    latLng: LatLng,
    map: CameraPositionState,
    density: Density,
    shouldMove: MutableState<Boolean>,
    paddings: PaddingValues,
    hasMoved: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (shouldMove.value == true) {
        map.move(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        with(density) {
            // Example at density 2 with start 8dp and bottom 64dp: the scroll is 8px across and
            // -64px down.
            val bottomOffset = paddings.calculateBottomPadding().toPx()
            val leftOffset = paddings.calculateLeftPadding(LayoutDirection.Ltr).toPx() / 2f
            // Shifts the camera so the target sits in the area not covered by the paddings
            map.move(CameraUpdateFactory.scrollBy(leftOffset, -(bottomOffset / 2f)))
        }
        hasMoved.value = true
    }
}
