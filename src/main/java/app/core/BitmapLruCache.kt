/*
 * Caches bitmaps by string key, charging each entry its byte count against maxSize rather than
 * counting entries.
 */
package app.core

import android.graphics.Bitmap
import android.util.LruCache

internal class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, image: Bitmap): Int {
        return image.byteCount
    }
}
