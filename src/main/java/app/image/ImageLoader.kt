/*
 * Finds a named picture in the app's external pictures directory, shrinks it on the IO dispatcher
 * when it exceeds 1 MB, and uploads it for an order. Shrinking first reads only the bounds to pick
 * a power-of-two sample size, decodes at that size, then hands the bitmap to ImageCompressor,
 * which rewrites the same file. Upload results are mapped to RequestResult.
 */
package app.image

import android.graphics.BitmapFactory
import android.os.Environment
import api.ApiResult
import app.di.AddressFormConfig
import app.di2.BaseApplication
import app.network.api.VelvaLorRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.id.SessionIdSource

class ImageLoader(
    private val source: VelvaLorRepository,
    private val getLocale: SessionIdSource,
    private val context: BaseApplication,
    addressFormConfig: AddressFormConfig,
    private val compressor: ImageCompressor,
) {

    suspend fun loadImage(orderId: String, name: String): RequestResult<String> {
        // A missing directory, a failed listing or an absent name all fail before any work is
        // done.
        val imageFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.listFiles()?.firstOrNull { it.name == name }
            ?: return RequestResult.Failure("Image not found")

        // Large images are downsampled to at most 2048 px per side and recompressed in place.
        val compressedFile = withContext(Dispatchers.IO) {
            val maxBytes = 1_000_000L
            if (imageFile.length() > maxBytes) {
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(imageFile.absolutePath, options)

                val width = options.outWidth
                val height = options.outHeight
                val maxDimension = 2048
                var sampleSize = 1

                if (width > maxDimension || height > maxDimension) {
                    // The sample size doubles until both sides fit within 2048; for example,
                    // 5000×3000 gives 2500 at size 2, so the loop stops at 4, which yields
                    // 1250×750.
                    while (width / sampleSize > maxDimension || height / sampleSize > maxDimension) {
                        sampleSize *= 2
                    }
                }

                val decodeOptions = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                }
                val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, decodeOptions)

                if (bitmap != null) {
                    try {
                        compressor.compress(bitmap, imageFile)
                    } catch (_: IOException) {
                        // Not able to compress image
                    } finally {
                        bitmap.recycle()
                    }
                }
            }

            // The same File is returned either way; it holds recompressed bytes only if the
            // compressor's rename succeeded.
            imageFile
        }

        val locale = getLocale.getSessionId()
        return when (val result = source.uploadImage(locale, orderId, compressedFile)) {
            is ApiResult.Success -> RequestResult.Success(result.value)
            is ApiResult.Error -> RequestResult.Failure(result.error.message)
            is ApiResult.Exception -> RequestResult.Failure(result.exception.message)
        }
    }
}
