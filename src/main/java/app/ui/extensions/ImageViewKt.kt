/*
 * Loads an image URL into the view through Coil's shared loader, sized by ImageSizeResolver and
 * with a placeholder; the request is enqueued, so loading is asynchronous.
 */
package app.ui.extensions

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.ImageRequest
import image.ImageSizeResolver
import widget.SoftwareImageView

fun ImageView.loadImage(imageUrl: String, @DrawableRes placeholder: Int?) {
    val uri = Uri.parse(imageUrl)

    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(uri)
        .target(this)
    // SoftwareImageView instances get software bitmaps.
    if (this is SoftwareImageView) {
        request.allowHardware(false)
    }
    request.size(ImageSizeResolver())
    request.placeholder(placeholder!!)
    imageLoader.enqueue(request.build())
}
