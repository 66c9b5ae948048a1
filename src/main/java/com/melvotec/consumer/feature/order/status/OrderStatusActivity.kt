/*
 * Hosts the order status screen by rendering Compose content from the shared view model and
 * forwarding back presses and start/stop lifecycle events to it as actions. It also holds optional
 * map handles, markers and coordinates. Markers are only created through the map controller, so
 * while no controller is set, addMarker returns null.
 */
package com.melvotec.consumer.feature.order.status

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.google.android.gms.maps.model.LatLng
import address3.Coordinate as Coordinates
import icons.IconFactory
import maps.MapController
import markers.Marker
import markers.MarkerOptions
import orders.ItemMapping
import orders.StatusStep
import ui2.BaseActivity
import orderstatus.OrderStatusAction
import app.tracking2.MapTracker
import ui.OrderStatusScreen

class OrderStatusActivity : BaseActivity() {
    private val viewModel: OrderStatusViewModel by
    viewModels()

    private var mapTracker: MapTracker? = null
    private var mapController: MapController? = null

    private var originMarker: Marker? = null
    private var destinationMarker: Marker? = null
    private var courierMarker: Marker? = null

    private var coordinates: Coordinates? = null
    private var isMapReady = false

    /**
     * The back press goes to the view model as a Back action, so the view model decides whether to
     * close the screen.
     */
    override fun onBackPressed() = viewModel.onAction(OrderStatusAction.Back)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OrderStatusScreen(
                viewModel = viewModel,
                callbacks = OrderStatusMapCallbacks(this)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Start and Stop are sent after the super calls, so the view model sees each visible
        // period begin and end.
        viewModel.onAction(OrderStatusAction.Start)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onAction(OrderStatusAction.Stop)
    }

    private fun addMarker(
        location: Coordinates,
        icon: Int,
        rotation: Float,
        anchored: Boolean
    ): Marker? =
        mapController?.addMarker(
            MarkerOptions().apply {
                this.icon = IconFactory.fromResource(icon)
                position(LatLng(location.latitude, location.longitude))
                this.rotation = rotation
                // An anchor of 0.5 on both axes centres the icon on the position. Without it, the
                // map's default anchor applies.
                if (anchored) {
                    anchorU = 0.5F
                    anchorV = 0.5F
                }
            }
        )

    // Steps are numbered starting at 1.
    private fun stepFromStatus(status: StatusStep): Int =
        when (status.step.mapping) {
            ItemMapping.REQUEST -> 1
            ItemMapping.PREPARE -> 2
            ItemMapping.DELIVERY -> 3
        }
}
