package location

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.tasks.await

/**
 * The device's location for the location screens (select outdoor), through Play Services' fused
 * location provider. The screens ask for the location permission before they call it.
 */
class LocationRepository(context: Context) {

    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * A fresh fix, else the last known one; fails when the device has neither.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): LatLng {
        val location = client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null).await()
            ?: client.lastLocation.await()
            ?: throw IllegalStateException("No device location")
        return LatLng(location.latitude, location.longitude)
    }
}
