/*
 * Sends the shared fine-location permission request on the error channel.
 */
package ci

import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel

public suspend inline fun SelectOutdoorViewModel.checkLocationPermission() {
    errorChannel.send(LocationPermissionRequest.DEFAULT)
}
