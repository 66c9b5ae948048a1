/*
 * Supplies Braze with images fetched through Coil's shared image loader. The two bitmap methods
 * block their calling thread with runBlocking until Coil finishes, then convert the drawable into
 * a Bitmap. On any failure they log it and return null. The two render methods instead queue an
 * asynchronous request that draws straight into the given ImageView. Every request crossfades and
 * reports to an ImageLoadListener.
 */
package app.braze

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.braze.enums.BrazeViewBounds
import com.braze.images.IBrazeImageLoader
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import app.crash.log
import app.crash.logException
import imageloading.ImageLoadListener
import kotlinx.coroutines.runBlocking
import logging.Logger

class BrazeImageLoader : IBrazeImageLoader {
    override fun getInAppMessageBitmapFromUrl(
        context: Context,
        inAppMessage: IInAppMessage,
        imageUrl: String,
        bounds: BrazeViewBounds?
    ): Bitmap? = runBlocking {
        // Coil's execute returns an ErrorResult rather than throwing when loading fails, so the
        // SuccessResult cast throws ClassCastException in that case and ends up in the catch
        // below.
        try {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data(imageUrl)
                .crossfade(true)
                .listener(ImageLoadListener())
                .build()

            (imageLoader.execute(request) as SuccessResult).drawable.toBitmap()
        } catch (e: Exception) {
            Logger.e("Failed to retrieve bitmap at url: $imageUrl", e)
            log("Failed to retrieve bitmap at url: $imageUrl")
            logException(e)
            null
        }
    }

    /**
     * Same blocking fetch and null-on-failure handling as getInAppMessageBitmapFromUrl.
     */
    override fun getPushBitmapFromUrl(
        context: Context,
        pushExtras: Bundle?,
        imageUrl: String,
        bounds: BrazeViewBounds?
    ): Bitmap? = runBlocking {
        try {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data(imageUrl)
                .crossfade(true)
                .listener(ImageLoadListener())
                .build()

            (imageLoader.execute(request) as SuccessResult).drawable.toBitmap()
        } catch (e: Exception) {
            Logger.e("Failed to retrieve bitmap at url: $imageUrl", e)
            log("Failed to retrieve bitmap at url: $imageUrl")
            logException(e)
            null
        }
    }

    override fun renderUrlIntoCardView(
        context: Context,
        card: Card,
        imageUrl: String,
        imageView: ImageView,
        bounds: BrazeViewBounds?
    ) {
        loadImageInto(imageView, imageUrl)
    }

    override fun renderUrlIntoInAppMessageView(
        context: Context,
        inAppMessage: IInAppMessage,
        imageUrl: String,
        imageView: ImageView,
        bounds: BrazeViewBounds?
    ) {
        loadImageInto(imageView, imageUrl)
    }

    override fun setOffline(offline: Boolean) {}

    /**
     * Returns at once: enqueue runs the load in the background, and the ImageView target receives
     * the drawable when it arrives, so callers get no result or error back here.
     */
    private fun loadImageInto(imageView: ImageView, imageUrl: String) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .crossfade(true)
            .listener(ImageLoadListener())
            .build()

        imageLoader.enqueue(request)
    }
}
