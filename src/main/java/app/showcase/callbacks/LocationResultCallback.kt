/*
 * Reads latitude and longitude extras from an activity result. When both are present, it shows
 * them in a long toast and stores them as the coordinate of the activity's headquartersAddress,
 * keeping the address's other fields through copy.
 */
package app.showcase.callbacks

import address3.Coordinate
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.showcase.DebugScreenActivity

class LocationResultCallback(private val activity: DebugScreenActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        // Double.MIN_VALUE is the smallest positive double, not a negative one, and here it marks
        // a missing extra. Null result data, or either key being absent, leaves the address
        // unchanged and shows no toast.
        val latitude = data?.getDoubleExtra("KEY_LATITUDE", Double.MIN_VALUE)
        val longitude = data?.getDoubleExtra("KEY_LONGITUDE", Double.MIN_VALUE)
        val coordinate =
            if (latitude != null && longitude != null &&
                latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE
            ) {
                Coordinate(latitude = latitude, longitude = longitude)
            } else null

        coordinate?.let {
            Toast.makeText(
                activity,
                "New coordinates: ${coordinate.latitude}, ${coordinate.longitude} ",
                Toast.LENGTH_LONG
            ).show()

            activity.headquartersAddress = activity.headquartersAddress.copy(
                coordinate = Coordinate(
                    latitude = coordinate.latitude,
                    longitude = coordinate.longitude
                )
            )
        }
    }
}
