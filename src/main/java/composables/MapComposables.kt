/*
 * Draws custom map markers for delivery tracking. drawRiderMarker stacks a bordered label above a
 * marker image. drawCoordinateMarker places similar content on a Google Map at a given coordinate
 * through MarkerComposable, which renders composable content as the marker's icon. In both
 * functions, isDropOff picks the label and the image.
 */
package composables

import app.agecheck.AppColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberMarkerState

/**
 * The Column's Start alignment is overridden by each child's own CenterHorizontally modifier, so
 * the label and the image share a centre line.
 */
@Composable
fun drawRiderMarker(isDropOff: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = AppColors.markerLabelBackground,
            border = BorderStroke(width = 1.dp, color = AppColors.markerLabelBorder),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            CancelLabelContent(showCancelled = isDropOff)
        }

        // The resource is looked up on each recomposition, so flipping isDropOff swaps the image.
        val markerPainter = painterResource(
            if (isDropOff) R.drawable.delivery else R.drawable.delivery_marker
        )

        Image(
            painter = markerPainter,
            contentDescription = "Rider marker",
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

@Composable
fun drawCoordinateMarker(
    coordinate: LatLng,
    isDropOff: Boolean,
    // Anchors the marker at the bottom centre of its content
    markerAnchor: Offset = Offset(0.5f, 1.0f)
) {
    // MarkerComposable draws the content lambda as the marker icon and sets the anchor point,
    // bottom centre by default, on coordinate. Inside the lambda, isDropOff = true paints the
    // delivery drawable. With false, markerIcon is red_marker, and the painter uses it.
    MarkerComposable(
        state = rememberMarkerState(position = coordinate),
        alpha = 1f,
        anchor = markerAnchor,
        content = {
            val markerIcon = if (!isDropOff) R.drawable.red_marker else R.drawable.pickup_position
            val painter = painterResource(if (isDropOff) R.drawable.delivery else markerIcon)
            BooleanContent(enabled = isDropOff) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label bubble above the image uses the same shape, colours and border as
                    // the rider marker's label.
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = AppColors.markerLabelBackground,
                        border = BorderStroke(1.dp, AppColors.markerLabelBorder),
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        AddressLabelAnnotation()
                    }
                    // FillBounds stretches the drawable to the Image's bounds, so its aspect ratio
                    // is not kept if the two differ.
                    Image(
                        painter = painter,
                        contentDescription = "Customer Location",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }
            }
        }
    )
}
