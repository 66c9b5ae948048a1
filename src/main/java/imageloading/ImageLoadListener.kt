package imageloading

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageRequest.Listener
import logging.Logger

/**
 * Listens to the Braze image loads made through Coil: a failed load is logged with its URL.
 */
class ImageLoadListener : Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        Logger.e("Failed to load image at url: ${request.data}", result.throwable)
    }
}
