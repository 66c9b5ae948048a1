/*
 * Re-encodes a bitmap as JPEG into a temporary file beside the target, then swaps it in once it is
 * small enough.
 */
package app.image

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class ImageCompressor {

    // Lowers the JPEG quality in steps of 10 until the output fits 1 MB, then replaces the target.
    fun compress(original: Bitmap, target: File) {
        var quality = 80
        var compressed: File? = null
        while (quality >= 10) {
            compressed = File.createTempFile(
                "img_compress_", ".jpg", target.parentFile
            )
            val succeeded = FileOutputStream(compressed).use { out ->
                original.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            // A failed encode deletes the temp file and returns, leaving the target untouched.
            if (!succeeded) {
                compressed.delete()
                return
            }
            if (compressed.length() <= 1_000_000L) break
            compressed.delete()
            compressed = null
            quality -= 10
        }
        // Qualities 80 down to 10 give eight tries; if none fits, compressed is null and the
        // target keeps its old bytes.
        compressed?.renameTo(target)
    }
}
