/*
 * Decodes the image at uri on the IO dispatcher in two passes. The first pass reads only the
 * bounds to choose a power-of-two sample size, and the second decodes the scaled bitmap. A
 * non-null bitmap is appended to bitmaps. After that, onPhotoPicked receives the uri's last path
 * segment, even when decoding gave null. An IOException skips both the append and the callback.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun LoadBitmapTask(
    bitmaps: SnapshotStateList<Bitmap>,
    onPhotoPicked: (String?) -> Unit,
    uri: Uri,
    context: Context
) {
    try {
        val bitmap = withContext(Dispatchers.IO) {
            BitmapFactory.Options().apply { inJustDecodeBounds = true }.let { options ->
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, options)
                }

                var sampleSize = 1
                if (options.outWidth > 512 || options.outHeight > 512) {
                    // Doubles until both sides fit within 512 px. For example, 4000×3000 goes 1,
                    // 2, 4, 8 and decodes to about 500×375.
                    while (options.outWidth / sampleSize > 512 || options.outHeight / sampleSize > 512) {
                        sampleSize *= 2
                    }
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false

                // A second stream is opened because the bounds pass consumed and closed the first
                // one.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, options)
                }
            }
        }

        bitmap?.let {
            bitmaps.add(it)
        }

        val name = uri.lastPathSegment
        onPhotoPicked(name)
    } catch (e: IOException) {
        // Ignore
    }
}
